/*
 * Builds the Intent that opens CreateClassActivity, packing the optional follow-up intent, the
 * create-new flag, the school id and the starting state as extras. The two start methods differ
 * only in which state they pass.
 */
package com.fenvevex.classroomcreate

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.fenvevex.classroomcreate.ui.activity.CreateClassActivity
import com.fenvevex.classroomcreate.ui.viewModel.CreateClassState

class CreateClassModule constructor(
  val context: Context,
  val nextIntent: Intent?,
  val isCreateNewFlow: Boolean,
  val schoolId: Long
) : ICreateClassModule {

  override fun getIntent(classState: CreateClassState): Intent {
    val intent = Intent(context, CreateClassActivity::class.java)
    // With no next intent the extra is left out, so the activity reads it back as null.
    nextIntent?.let { intent.putExtra("nextIntent", it) }
    intent.putExtra("isCreateNew", isCreateNewFlow)
    intent.putExtra("classState", classState)
    intent.putExtra("schoolId", schoolId)
    return intent
  }

  override fun startCreateActivity(parentActivity: Activity) {
    parentActivity.startActivity(getIntent(CreateClassState.CREATE_CLASS))
  }

  override fun startJoinActivity(parentActivity: Activity) {
    parentActivity.startActivity(getIntent(CreateClassState.ADD_CLASS_CODE))
  }
}
