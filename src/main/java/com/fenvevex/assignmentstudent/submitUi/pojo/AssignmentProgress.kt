/*
 * Records one assignment's progress: total and attended question counts, plus a submission status
 * for each Long key.
 */
package com.fenvevex.assignmentstudent.submitUi.pojo

import com.fenvevex.assignmentstudent.submitUi.viewModel.SubmissionStatus

data class AssignmentProgress(
        val assignmentId: Long,
        val totalQuestions: Int,
        val attendedQuestions: Int,
        val questionSubmissions: MutableMap<Long, SubmissionStatus>
)
