/*
 * Pairs a submission from the core model with an attended flag.
 */
package com.fenvevex.assignmentstudent.submitUi.viewModel

import com.fenvevex.core.model.StudentAssignSubmission

data class SubmissionStatus(val isAttended : Boolean, val submission : StudentAssignSubmission.Submission)
