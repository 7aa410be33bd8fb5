/*
 * Declares the callback fired when the user picks an assignment.
 */
package com.fenvevex.assignmentcore.baseUi.pojo

import com.fenvevex.core.dao.AssignmentEntry

interface IAssignmentDetailSelectListener {
    fun onAssignDetailSelect(assignment: AssignmentEntry)
}
