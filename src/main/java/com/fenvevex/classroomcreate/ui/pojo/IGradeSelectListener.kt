/*
 * Callback that GradeLayout invokes with its stored grade value when tapped.
 */
package com.fenvevex.classroomcreate.ui.pojo

interface IGradeSelectListener {
    fun onGradeSelected(grade: Int)
}
