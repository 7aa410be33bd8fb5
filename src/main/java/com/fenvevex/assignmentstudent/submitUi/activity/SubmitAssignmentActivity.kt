/*
 * Runs a student's assignment answering flow. It reads the assignment and class ids from the
 * launching intent and asks the view model to load the assignment. It then reacts to each
 * AssignmentViewState by swapping fragments in the frame layout, setting the footer title and
 * showing or dismissing a shared progress dialog. Footer taps call navigate, while the back arrow
 * and system back both go through navigateBack. Close either deletes or saves stored progress
 * before finishing. Submitting passes through a confirmation dialog and a network check, and only
 * a successful result switches to the success screen.
 */
package com.fenvevex.assignmentstudent.submitUi.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.viewModels

import com.google.android.material.textview.MaterialTextView
import com.fenvevex.assignmentstudent.R
import com.fenvevex.assignmentstudent.submitUi.fragment.PreviewAssignmentFragment
import com.fenvevex.assignmentstudent.submitUi.fragment.SubmissionSuccessFragment
import com.fenvevex.assignmentstudent.submitUi.fragment.SubmitAssignmentFragment
import com.fenvevex.assignmentstudent.submitUi.helper.SubmitAssignmentConfirmDialog
import com.fenvevex.assignmentstudent.submitUi.viewModel.AssignmentViewState
import com.fenvevex.assignmentstudent.submitUi.viewModel.SubmitAssignmentViewModel
import com.fenvevex.core.event.AssignmentUpdatedEvent
import com.fenvevex.docscanner.ui.extension.replaceFragment
import com.fenvevex.shared.dialog.CustomProgressDialogComponent
import com.fenvevex.shared.ui.popup.GenericMessageBuilder
import com.fenvevex.shared.utility.Utility

import dagger.hilt.android.AndroidEntryPoint

import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class SubmitAssignmentActivity : Hilt_SubmitAssignmentActivity() {


    private val viewModel by viewModels<SubmitAssignmentViewModel>()

    /**
     * Shared by the loading state and by submission. It is shown on Loading and while a submission
     * is in flight, and dismissed by the Preview, Start and Next states and by the submission
     * result.
     */
    private var progressDialog = CustomProgressDialogComponent.Builder()

    /**
     * if user is on the preview screen and press back then we should
     * navigate from activity rather then
     * from the fragment contained in it.
     * */
    private var isUserOnPreviewScreen = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_submit_assignment)

        // Missing extras fall back to 0L and are passed to the view model unchanged.
        val assignmentId = intent.getLongExtra("assignmentId", 0L)
        val classId = intent.getLongExtra("classId", 0L)

        viewModel.assignmentId = assignmentId
        viewModel.classId = classId

        // The ids are assigned before this call, and the observer below is registered right after
        // it.
        viewModel.getStudentAssignmentDetail(this)
        // The observer is bound to this activity's lifecycle, so state changes are only handled
        // while it is active.
        viewModel.submitAssignmentState.observe(this) {
            when (it) {
                is AssignmentViewState.Loading -> {
                    progressDialog.show(this)
                    isUserOnPreviewScreen = true
                }
                is AssignmentViewState.PreviewState -> {
                    progressDialog.dismiss()
                    isUserOnPreviewScreen = true
                    val titleText = findViewById<MaterialTextView>(R.id.submitStatusText)
                    titleText.text = "Start answering"
                    replaceFragment(
                        PreviewAssignmentFragment.newInstance(), R.id.submissionFrameLayout
                    )
                }
                is AssignmentViewState.StartState -> {
                    progressDialog.dismiss()
                    isUserOnPreviewScreen = false
                    updateSubmitStatusText()
                    replaceFragment(
                        SubmitAssignmentFragment.newInstance(), R.id.submissionFrameLayout
                    )
                }
                is AssignmentViewState.PreviousState -> {
                    // Only the title is updated here; the current fragment stays and the progress
                    // dialog is left as it is.
                    isUserOnPreviewScreen = false
                    updateSubmitStatusText()
                }
                is AssignmentViewState.NextState -> {
                    progressDialog.dismiss()
                    isUserOnPreviewScreen = false
                    // on the last question the footer offers the review instead of the next one
                    if (viewModel.questionStartIndex == viewModel.totalQuestion) {
                        // For example, with 5 questions an index of 5 shows "Review and Submit",
                        // while an index of 4 shows "Next (4 of 5)".
                        val titleText = findViewById<MaterialTextView>(R.id.submitStatusText)
                        titleText.text = "Review and Submit"
                    } else {
                        updateSubmitStatusText()
                    }
                }
                is AssignmentViewState.SubmitState -> {
                    isUserOnPreviewScreen = false
                    // With zero attended questions nothing is submitted and only the message is
                    // shown.
                    if (viewModel.getQuestionAttendedCount() > 0) {
                        showConfirmationDialog()
                    } else {
                        showNoAnswerMessage()
                    }
                }
                is AssignmentViewState.Finish -> {
                    finish()
                }
                is AssignmentViewState.SetCurrentQuestionState -> {}

            }
        }

        val submitLayout = findViewById<LinearLayout>(R.id.submitLayout)
        submitLayout.setOnClickListener {

            viewModel.navigate()

        }

        val closeButton = findViewById<ImageView>(R.id.closeButton)
        closeButton.setOnClickListener {
            // Both branches post AssignmentUpdatedEvent so listeners can refresh. A submitted
            // assignment has its stored copy deleted, while an unfinished one has its progress
            // saved.
            if (viewModel.isAssignmentSubmitted) {
                viewModel.deleteAssignmentFromSharedPreference()
                EventBus.getDefault().post(AssignmentUpdatedEvent())
            } else {
                viewModel.saveAssignmentProgress()
                EventBus.getDefault().post(AssignmentUpdatedEvent())
            }
            finish()
        }

        val backArrow = findViewById<ImageView>(R.id.backButton)
        backArrow.setOnClickListener {

            navigateBack()
        }

    }

    private fun showNoAnswerMessage() {
        GenericMessageBuilder().setTitle("No Questions Answered")
            .setDisplayText("It seems like you've not answered any question. Please answer at least one question and try again.")
            .setButtonText("Ok")
            .build(supportFragmentManager)
    }

    private fun updateSubmitStatusText() {
        val titleText = findViewById<MaterialTextView>(R.id.submitStatusText)
        // For example, index 3 with 10 questions reads "Next (3 of 10)".
        titleText.text = "Next (${viewModel.questionStartIndex} of ${viewModel.totalQuestion})"
    }

    private fun showConfirmationDialog() {
        // The dialog gets the attended and total counts plus onSubmitDialog as its callback.
        val dialog = SubmitAssignmentConfirmDialog(viewModel.getQuestionAttendedCount(),
            viewModel.totalQuestion,
            this::onSubmitDialog)
        dialog.show(supportFragmentManager, "AssignmentConfirmDialog")

    }

    private fun onSubmitDialog() {
        val isNetworkAvailable = Utility.hasNetworkAvailable(this)
        if (isNetworkAvailable) {
            progressDialog.show(this)
            // Each call observes the LiveData returned by this submission, and its isSuccessful
            // flag picks the branch.
            viewModel.submitStudentAssignment(this).observe(this) {
                progressDialog.dismiss()
                if (it.isSuccessful) {
                    // Setting this makes a later tap on close delete the stored assignment rather
                    // than save it again.
                    viewModel.isAssignmentSubmitted = true
                    viewModel.deleteAssignmentFromSharedPreference()
                    EventBus.getDefault().post(AssignmentUpdatedEvent())
                    val footerLayout = findViewById<LinearLayout>(R.id.submitLayout)
                    // Hiding the footer and back arrow leaves close as the only control on the
                    // success screen.
                    footerLayout.visibility = View.GONE
                    val backArrow = findViewById<ImageView>(R.id.backButton)
                    backArrow.visibility = View.GONE
                    replaceFragment(
                        SubmissionSuccessFragment.newInstance(viewModel.assignmentDueDate),
                        R.id.submissionFrameLayout)
                } else {

                    Toast.makeText(this, "Something went wrong!!", Toast.LENGTH_SHORT).show()
                }
            }

        } else {

            // Without a network nothing is sent and no progress dialog is shown.
            showNoInternetDialog()
        }
    }

    private fun showNoInternetDialog() {
        Utility.createInternetNotAvailableHolder(supportFragmentManager)
    }

    /**
     * System back uses the same logic as the back arrow.
     */
    override fun onBackPressed() {
        navigateBack()
    }

    private fun navigateBack() {
        // On the preview screen, progress is saved and an event is posted before Finish is set,
        // and the observer then calls finish. The index check below still runs afterwards.
        if (isUserOnPreviewScreen) {

            viewModel.saveAssignmentProgress()
            EventBus.getDefault().post(AssignmentUpdatedEvent())
            viewModel.setState(AssignmentViewState.Finish)
        }
        // From question 1, the index resets to 0 and the preview state is set. From any other
        // index, previousQuestion on the view model is called.
        if (viewModel.questionStartIndex == 1) {
            viewModel.questionStartIndex = 0
            viewModel.setState(AssignmentViewState.PreviewState)
        } else {
            viewModel.previousQuestion()
        }
    }
}
