/*
 * Seven constants, declared SELECT_TEXTBOOK through FINISH, that name the stages of creating an
 * assignment.
 */
package com.fenvevex.assignmentteacher.createUi.viewModel

enum class CreateAssignmentState {
    SELECT_TEXTBOOK,
    SELECT_CHAPTER,
    SELECT_QUESTION,
    SUBMIT_DEADLINE,
    PREVIEW_SUBMIT,
    SHARE_ON_SUCCESS,
    FINISH
}
