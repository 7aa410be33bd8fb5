/*
 * Callback for a tap on a class subject icon.
 */
package com.fenvevex.teacherapp.ui.pojo

interface IClassClickListener {
    fun onClassSubjectIconClick()
}
