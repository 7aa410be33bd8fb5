/*
 * Hosts the class creation flow in a single container, swapping in one fragment for each state the
 * view model publishes. Launch extras written by CreateClassModule are applied only once the
 * deep-link data arrives: the create-new flag, the starting state and a placeholder School built
 * from the school id. The FINISH state closes the screen and then launches the stored next intent,
 * if there is one.
 */
package com.fenvevex.classroomcreate.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.fenvevex.classroomcreate.R
import com.fenvevex.classroomcreate.ui.fragment.AddClassCodeFragment
import com.fenvevex.classroomcreate.ui.fragment.AddSchoolFragment
import com.fenvevex.classroomcreate.ui.fragment.CreateClassOptionFragment
import com.fenvevex.classroomcreate.ui.fragment.EmptyClassFragment
import com.fenvevex.classroomcreate.ui.fragment.FindSchoolFragment
import com.fenvevex.classroomcreate.ui.fragment.JoinClassRoomFragment
import com.fenvevex.classroomcreate.ui.fragment.SearchSchoolFragment
import com.fenvevex.classroomcreate.ui.fragment.SelectSubjectFragment
import com.fenvevex.classroomcreate.ui.fragment.ShareClassFragment
import com.fenvevex.classroomcreate.ui.viewModel.CreateClassState
import com.fenvevex.classroomcreate.ui.viewModel.CreateClassState.*
import com.fenvevex.classroomcreate.ui.viewModel.CreateClassViewModel
import com.fenvevex.core.dao.School
import com.fenvevex.core.pojo.LinkData
import com.fenvevex.core.pojo.UserType
import com.fenvevex.docscanner.ui.extension.replaceFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreateClassActivity : Hilt_CreateClassActivity() {

  private val viewModel: CreateClassViewModel by viewModels()
  /**
   * Kept as a field so onDestroy can remove the same observer instance.
   */
  private var createClassStateObserver: Observer<CreateClassState>? = null
  private var nextIntent: Intent? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_create_class)
    // A missing extra, or one that is not an Intent, leaves this null, and FINISH then just closes
    // the screen.
    nextIntent = intent.extras?.get("nextIntent") as? Intent

    viewModel.resetDeepLinkData()
    createClassStateObserver = Observer<CreateClassState> {
      when (it) {
        FIND_SCHOOL -> replaceFragment(FindSchoolFragment.newInstance(), R.id.createClassStateLayout)
        SEARCH_SCHOOL -> replaceFragment(SearchSchoolFragment.newInstance(), R.id.createClassStateLayout)
        ADD_SCHOOL -> replaceFragment(AddSchoolFragment.newInstance(), R.id.createClassStateLayout)
        ADD_CLASS_CODE -> replaceFragment(AddClassCodeFragment.newInstance(), R.id.createClassStateLayout)
        EMPTY_CLASS -> {
          replaceFragment(EmptyClassFragment.newInstance(), R.id.createClassStateLayout)
        }
        CREATE_CLASS -> replaceFragment(CreateClassOptionFragment.newInstance(), R.id.createClassStateLayout)
        JOIN_CLASS -> replaceFragment(JoinClassRoomFragment.newInstance(), R.id.createClassStateLayout)
        SELECT_SUBJECT -> replaceFragment(SelectSubjectFragment.newInstance(), R.id.createClassStateLayout)
        SHARE_CLASS -> replaceFragment(ShareClassFragment.newInstance(), R.id.createClassStateLayout)
        // Closes this screen and opens the follow-up intent; with no next intent the flow simply
        // ends here.
        FINISH -> {
          finish()
          nextIntent?.let {
            startActivity(it)
          }
        }
        else -> {
        }
      }
    }
    createClassStateObserver?.let {
      viewModel.createClassState.observe(this, it)
    }
    // Extras are applied inside this callback, so no starting state is set until deep-link data is
    // delivered. Students and create-class links always go to ADD_CLASS_CODE, whatever state was
    // requested.
    viewModel.getDeepLinkData(this, baseContext).observe(this) { data ->
      val isCreateNew = intent.getBooleanExtra("isCreateNew", false)
      viewModel.isCreateNew = isCreateNew
      // When the extra is absent, no state is set here.
      val classState = intent.getSerializableExtra("classState") as CreateClassState?
      classState?.let {
        if (viewModel.user.userType == UserType.STUDENT || data is LinkData.CreateClass) {
          viewModel.setState(ADD_CLASS_CODE)
        } else {
          viewModel.setState(it)
        }
      }
      val schoolId = intent.getLongExtra("schoolId", 0L)
      // Only the school id is known here. The first id is filled with 0 and the text fields are
      // filled with empty strings.
      viewModel.school = School(0, schoolId, "", "", "", "")
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
  }

  override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    super.onRestoreInstanceState(savedInstanceState)
  }

  override fun onDestroy() {
    super.onDestroy()
    createClassStateObserver?.let {
      viewModel.createClassState.removeObserver(it)
    }
  }

  /**
   * Back is handed only to an attached CreateClassOptionFragment. Super is not called, so on other
   * screens back has no effect here.
   */
  override fun onBackPressed() {
    supportFragmentManager.fragments.forEach {
      if (it is CreateClassOptionFragment) {
        it.backButtonPressed()
      }
    }
  }

  override fun onResume() {
    super.onResume()
  }
}
