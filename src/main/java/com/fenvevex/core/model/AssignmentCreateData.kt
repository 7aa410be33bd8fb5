/*
 * Bundles assignment creation input, where only userId, dueDate and content are non-null and
 * dueDate defaults to 0.
 */
package com.fenvevex.core.model

data class AssignmentCreateData(
    val userId: Long,
    val name: String?,
    val classId: Long?,
    val subject: String?,
    val questionInfo: String?,
    val dueDate: Long = 0,
    val content: List<AssignmentContentData>
)
