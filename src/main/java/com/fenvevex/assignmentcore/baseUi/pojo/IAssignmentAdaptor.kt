/*
 * Declares how an assignment list adapter receives its entries.
 */
package com.fenvevex.assignmentcore.baseUi.pojo

import com.fenvevex.core.dao.AssignmentEntry

interface IAssignmentAdaptor {
    fun setContent(assignments: List<AssignmentEntry>)
}
