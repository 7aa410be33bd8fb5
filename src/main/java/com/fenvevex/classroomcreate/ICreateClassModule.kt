/*
 * Contract for launching the class creation screen, either directly or through a prepared Intent
 * with a chosen starting state.
 */
package com.fenvevex.classroomcreate

import android.app.Activity
import android.content.Intent
import com.fenvevex.classroomcreate.ui.viewModel.CreateClassState

interface ICreateClassModule {

  fun getIntent(classState: CreateClassState): Intent

  fun startCreateActivity(parentActivity: Activity)

  fun startJoinActivity(parentActivity: Activity)
}
