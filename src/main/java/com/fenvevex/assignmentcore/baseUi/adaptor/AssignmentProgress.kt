/*
 * Plain record of one assignment's question count and how many were answered.
 */
package com.fenvevex.assignmentcore.baseUi.adaptor

data class AssignmentProgress(
    val assignmentId: Long,
    val totalQuestions: Int,
    val attendedQuestions: Int
)
