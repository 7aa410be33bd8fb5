/*
 * Holds a user's school and class placement; only userId is required.
 */
package com.fenvevex.core.model

data class TeacherClassData(
    val userId: Long,
    val schoolId: Long?,
    val classId: Long?,
    val grade: String?,
    val section: String?,
    val subject: String?
)
