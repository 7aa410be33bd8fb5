/*
 * Declares the callback fired when the user picks a classroom.
 */
package com.fenvevex.assignmentcore.baseUi.pojo

import com.fenvevex.core.dao.ClassDetailEntry

interface IAssignmentClassSelectListener {
    fun onClassRoomSelected(classDetailEntry: ClassDetailEntry)
}
