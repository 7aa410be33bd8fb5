/*
 * Callbacks from the class list: create, view all, found or not, select.
 */
package com.fenvevex.teacherapp.ui.pojo

import com.fenvevex.app.domain.dao.ClassRoomEntry

interface IClassOptionListener {
    fun onCreateNewClass(schoolId: Long)
    fun onViewAllClasses()
    fun onClassesFound()
    fun onClassesNotFound()
    fun onSelectClass(classRoomEntry: ClassRoomEntry)
}
