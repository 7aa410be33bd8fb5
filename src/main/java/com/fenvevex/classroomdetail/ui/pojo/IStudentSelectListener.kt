/*
 * Callback contract delivering the list of students the user selected.
 */
package com.fenvevex.classroomdetail.ui.pojo

import com.fenvevex.core.dao.UserEntry

interface IStudentSelectListener {
    fun onSelectStudents(students: List<UserEntry>)
}
