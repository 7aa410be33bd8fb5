/*
 * Contract for opening the class-select and class-detail screens and showing the class-deleted
 * dialog, implemented by ClassRoomDetailModule.
 */
package com.fenvevex.classroomdetail

import android.content.Intent
import androidx.fragment.app.FragmentManager

interface IClassRoomDetailModule {

    fun getClassSelectActivity(): Intent
    fun getClassDetailActivity(): Intent

    fun showClassDeleteSuccessDialog(fragmentManager: FragmentManager)
}
