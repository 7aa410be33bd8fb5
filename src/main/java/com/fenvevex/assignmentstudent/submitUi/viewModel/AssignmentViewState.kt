/*
 * Closed set of screen states: loading, preview, start, stepping forward or back, jumping to a
 * question, submitting and finishing.
 */
package com.fenvevex.assignmentstudent.submitUi.viewModel

sealed class AssignmentViewState {
    object Loading : AssignmentViewState()
    object PreviewState : AssignmentViewState()
    object StartState : AssignmentViewState()
    /**
     * Moving forward carries a flag telling whether the question is skipped.
     */
    data class NextState(val skipQuestion : Boolean) : AssignmentViewState()
    object PreviousState : AssignmentViewState()
    data class SetCurrentQuestionState(val questionIndex : Int) : AssignmentViewState()
    object SubmitState : AssignmentViewState()
    object Finish : AssignmentViewState()
}
