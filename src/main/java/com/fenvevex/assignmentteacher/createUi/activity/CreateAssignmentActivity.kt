/*
 * Hosts the multi-step assignment creation flow, with the view model's state driving the screen.
 * Each state posted to createAssignmentLiveData either swaps one fragment into
 * createAssignmentFrameLayout, shows the invite share dialog, or closes the activity. The
 * classroom arrives in the launching Intent and is handed to the view model, which starts at the
 * textbook step. Back presses move the state one step earlier, so the observer still does all the
 * screen changes.
 */
package com.fenvevex.assignmentteacher.createUi.activity

import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

import com.fenvevex.app.domain.dao.ClassRoomEntry
import com.fenvevex.assignmentcore.baseUi.activity.AssignmentClassSelectActivity
import com.fenvevex.assignmentcore.pojo.IInviteShareCompleteListener
import com.fenvevex.assignmentteacher.R
import com.fenvevex.assignmentteacher.createUi.fragment.ChapterSelectFragment
import com.fenvevex.assignmentteacher.createUi.fragment.InviteDialogBuilder
import com.fenvevex.assignmentteacher.createUi.fragment.PreviewAssignmentFragment
import com.fenvevex.assignmentteacher.createUi.fragment.QuestionSelectFragment
import com.fenvevex.assignmentteacher.createUi.fragment.SelectTextBookFragment
import com.fenvevex.assignmentteacher.createUi.fragment.SubmitDeadlineFragment
import com.fenvevex.assignmentteacher.createUi.viewModel.CreateAssignmentState
import com.fenvevex.assignmentteacher.createUi.viewModel.CreateAssignmentViewModel
import com.fenvevex.docscanner.ui.extension.replaceFragment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreateAssignmentActivity:Hilt_CreateAssignmentActivity() {

    /**
     * Created through viewModels(), so it survives configuration changes and keeps the current
     * step when the activity is recreated.
     */
    private val viewModel:CreateAssignmentViewModel by viewModels()

    /**
     * Set from the launching Intent, and only used to decide whether backing out of the first step
     * reopens AssignmentClassSelectActivity.
     */
    private var openFromClassSelect:Boolean=false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_assignment)
        // LiveData delivers the latest state again whenever the activity starts observing, so
        // after recreation the current step's fragment is put back in place.
        viewModel.createAssignmentLiveData.observe(this){
            if(it!=null){
                when(it){
                    CreateAssignmentState.SELECT_TEXTBOOK->{
                        replaceFragment(SelectTextBookFragment.newInstance(),R.id.createAssignmentFrameLayout)
                    }
                    CreateAssignmentState.SELECT_CHAPTER->{
                        replaceFragment(ChapterSelectFragment.newInstance(),R.id.createAssignmentFrameLayout)
                    }
                    CreateAssignmentState.SELECT_QUESTION->{
                        replaceFragment(QuestionSelectFragment.newInstance(),R.id.createAssignmentFrameLayout)
                    }
                    CreateAssignmentState.SUBMIT_DEADLINE->{
                        replaceFragment(SubmitDeadlineFragment.newInstance(),R.id.createAssignmentFrameLayout)
                    }
                    CreateAssignmentState.PREVIEW_SUBMIT->{
                        replaceFragment(PreviewAssignmentFragment.newInstance(),R.id.createAssignmentFrameLayout)
                    }
                    CreateAssignmentState.SHARE_ON_SUCCESS->{
                        // The share dialog is shown here, and only its completion callback moves
                        // the flow to FINISH, which then closes the activity through this same
                        // observer.
                        InviteDialogBuilder()
                            .setParentFragmentManager(supportFragmentManager)
                            .setShareText(viewModel.getCreateAssignmentShareText())
                            .setListener(object : IInviteShareCompleteListener {
                                override fun onShareComplete() {
                                    viewModel.setState(CreateAssignmentState.FINISH)
                                }
                            })
                            .build("assignmentCreated")
                    }
                    CreateAssignmentState.FINISH->{
                        finish()
                    }
                    else->{

                    }
                }
            }
        }

        // Without a classRoomEntry extra, no state is set and init is not called, so the container
        // stays empty and back falls through to the default handling.
        val data=intent.getParcelableExtra<ClassRoomEntry>("classRoomEntry")
        data?.let{
            viewModel.classRoom = it
            // Checked so that a recreated activity keeps the step held by the surviving view model
            // instead of restarting at the textbook step.
            if(viewModel.getState()==null){
                viewModel.setState(CreateAssignmentState.SELECT_TEXTBOOK)
            }
            viewModel.init(this)

        }

        openFromClassSelect=intent.getBooleanExtra("openFromClassSelect",false)
    }



    // Steps back through the creation flow one state at a time.
    override fun onBackPressed() {
        when(viewModel.getState()){
            // A null state, as when no classroom was received, leaves the screen through the
            // default back handling.
            null->{
                super.onBackPressed()
            }

            CreateAssignmentState.SELECT_TEXTBOOK->{
                // Both branches post FINISH, which makes the observer call finish(); when opened
                // from class select, that screen is also started again so the user returns to it.
                if(openFromClassSelect){
                    viewModel.setState(CreateAssignmentState.FINISH)
                    startActivity(Intent(this,AssignmentClassSelectActivity::class.java))
                }
                else{
                    viewModel.setState(CreateAssignmentState.FINISH)
                }
            }
            CreateAssignmentState.SELECT_CHAPTER->{
                viewModel.setState(CreateAssignmentState.SELECT_TEXTBOOK)
            }
            CreateAssignmentState.SELECT_QUESTION->{
                viewModel.setState(CreateAssignmentState.SELECT_CHAPTER)
            }
            CreateAssignmentState.SUBMIT_DEADLINE->{
                viewModel.setState(CreateAssignmentState.SELECT_QUESTION)
            }
            CreateAssignmentState.PREVIEW_SUBMIT->{
                viewModel.setState(CreateAssignmentState.SUBMIT_DEADLINE)
            }
            CreateAssignmentState.SHARE_ON_SUCCESS->{
                // Leaving the share step posts FINISH for the observer and also runs the default
                // back handling.
                viewModel.setState(CreateAssignmentState.FINISH)
                super.onBackPressed()
            }
            CreateAssignmentState.FINISH->{
                super.onBackPressed()
            }
            else->{

            }
        }
    }
}
