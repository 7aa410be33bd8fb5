/*
 * Models an assignment summary with its class, subject, dates and submission counts.
 */
package com.fenvevex.core.model

/**
 * Only assignmentId and name lack defaults. The dates and counts are mutable vars, and
 * totalQuestions is nullable yet defaults to 0.
 */
data class AssignmentContent(
    val assignmentId: Long,
    val name: String,
    val classId: Long = 0,
    val grade: String? = null,
    val section: String? = null,
    val subject: String? = null,
    val questionInfo: String? = null,
    var dueDate: Long = 0,
    var submissionDate: Long = 0,
    var totalSubmission: Long = 0,
    var totalStudents: Long = 0,
    var totalQuestions: Long? = 0,
    val createdAt: Long = 0
)
