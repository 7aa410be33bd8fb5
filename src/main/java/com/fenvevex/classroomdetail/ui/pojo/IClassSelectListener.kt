/*
 * Callback contract reporting which class room entry the user selected.
 */
package com.fenvevex.classroomdetail.ui.pojo

import com.fenvevex.app.domain.dao.ClassRoomEntry

interface IClassSelectListener {
    fun onClassRoomSelected(classRoomEntry: ClassRoomEntry)
}
