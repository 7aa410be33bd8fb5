/*
 * Named states for the create-class flow; the enum itself holds no data or transitions.
 */
package com.fenvevex.classroomcreate.ui.viewModel

enum class CreateClassState {
    FIND_SCHOOL,
    ADD_SCHOOL,
    SEARCH_SCHOOL,
    ADD_CLASS_CODE,
    EMPTY_CLASS,
    CREATE_CLASS,
    JOIN_CLASS,
    SELECT_SUBJECT,
    SHARE_CLASS,
    FINISH
}
