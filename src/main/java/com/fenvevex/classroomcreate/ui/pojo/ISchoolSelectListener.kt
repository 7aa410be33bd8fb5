/*
 * Callbacks for choosing an existing School or adding one by name.
 */
package com.fenvevex.classroomcreate.ui.pojo

import com.fenvevex.core.dao.School

interface ISchoolSelectListener {

    fun onSelectSchool(school: School)
    fun addSchool(schoolName: String)
}
