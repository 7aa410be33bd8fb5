/*
 * Shows the assignment about to be sent: class, chapter, question list, question count and due
 * date, all read from the activity-scoped CreateAssignmentViewModel. Flow between steps goes
 * through viewModel.setState. Send moves the flow to SHARE_ON_SUCCESS only when creation succeeds,
 * and Back returns it to SUBMIT_DEADLINE. While createAssignment runs, a progress dialog covers
 * the screen and is closed on each result it emits. Any view-model value that is null leaves its
 * section at the layout's default.
 */
package com.fenvevex.assignmentteacher.createUi.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.assignmentteacher.R
import com.fenvevex.assignmentteacher.createUi.adaptor.QuestionPreviewListAdaptor
import com.fenvevex.assignmentteacher.createUi.viewModel.CreateAssignmentState
import com.fenvevex.assignmentteacher.createUi.viewModel.CreateAssignmentViewModel
import com.fenvevex.core.ui.AppUtility
import com.fenvevex.shared.dialog.CustomProgressDialogComponent
import com.fenvevex.shared.utility.Utility
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PreviewAssignmentFragment : Hilt_PreviewAssignmentFragment() {

    private val viewModel: CreateAssignmentViewModel by activityViewModels()
    /**
     * The same builder instance is both shown and dismissed, so one field tracks the progress
     * dialog across clicks.
     */
    private var progressDialog = CustomProgressDialogComponent.Builder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_preview_assignment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.classRoom?.let {

            val classNameLayout =
                requireView().findViewById<LinearLayout>(R.id.classNameLayout).background
            // This white tint is replaced when the grade colour is set on the same background
            // below, so the grade colour is what shows.
            classNameLayout.setTint(Color.parseColor("#FFFFFF"))

            val classGradeText = requireView().findViewById<MaterialTextView>(R.id.gradeText)
            classGradeText.text = it.grade

            val classSectionText = requireView().findViewById<MaterialTextView>(R.id.sectionText)
            classSectionText.text = it.shortSection

            val classGradeNameText =
                requireView().findViewById<MaterialTextView>(R.id.gradeNameText)
            classGradeNameText.text = it.grade

            val classSectionNameText =
                requireView().findViewById<MaterialTextView>(R.id.sectionNameText)

            classSectionNameText.text = it.shortSection

            val classSubjectText = requireView().findViewById<MaterialTextView>(R.id.subjectText)
            classSubjectText.text = it.subject

            val sendToClassText = requireView().findViewById<MaterialTextView>(R.id.sendToClass)
            // Unlike the labels above, this uses section rather than shortSection; for example,
            // grade "7", section "B" and subject "Maths" give "Send to Class 7B. Maths".
            sendToClassText.text = "Send to Class ${it.grade}${it.section}. ${it.subject}"

            val classColorLayout = requireView().findViewById<LinearLayout>(R.id.classNameLayout)
            // The grade must be a numeric string, because toInt throws NumberFormatException
            // otherwise.
            classColorLayout.background.setTint(AppUtility.getGradeColor(it.grade.toInt()))
        }
        viewModel.selectedChapter?.let {
            val chapterNameText = requireView().findViewById<MaterialTextView>(R.id.chapterText)
            chapterNameText.text = it.chapterName
        }

        viewModel.assignmentParentQuestions?.let { questions ->
            val questionsRecyclerView =
                requireView().findViewById<RecyclerView>(R.id.questionsPreviewRecyclerView)
            questionsRecyclerView.adapter =
                QuestionPreviewListAdaptor(requireContext(), questions)
            // This is called only when parent questions exist, and after the adapter is built from
            // them. It runs before assignmentQuestions is read for the count below.
            viewModel.convertQuestions()
        }

        viewModel.assignmentQuestions?.let { questions ->
            val selectedQuestionText =
                requireView().findViewById<MaterialTextView>(R.id.selectedQuestionText)
            val numberOfQuestions = questions.size
            // For example, twelve questions give "Selected Questions (12)".
            selectedQuestionText.setText("Selected Questions (${numberOfQuestions})")
        }

        val deadlineText = requireView().findViewById<MaterialTextView>(R.id.deadlineText)
        // The stored offset is converted to Int before Utility.getVisualDate formats it.
        deadlineText.setText("Due on ${Utility.getVisualDate(viewModel.deadlineAfterToday.toInt())}")

        val sendAssignmentButton =
            requireView().findViewById<LinearLayout>(R.id.sendAssignmentButton)

        sendAssignmentButton.setOnClickListener {

            progressDialog.show(requireContext())
            // Each click starts a new observation tied to viewLifecycleOwner, so the observers end
            // when this view is destroyed. The progress dialog closes on every emitted result,
            // success or failure.
            viewModel.createAssignment(viewLifecycleOwner)
                .observe(viewLifecycleOwner) { isAssignmentCreated ->
                    progressDialog.dismiss()
                    // Only a created assignment moves the flow to SHARE_ON_SUCCESS; a failure
                    // stays on the preview so the teacher can send again.
                    if (isAssignmentCreated)
                        viewModel.setState(CreateAssignmentState.SHARE_ON_SUCCESS)
                }

        }

        val backButton = requireView().findViewById<MaterialButton>(R.id.backButton)
        backButton.setOnClickListener {
            // Only the flow state changes here; the content held in the view model is left as is.
            viewModel.setState(CreateAssignmentState.SUBMIT_DEADLINE)
        }

    }

    companion object {

        /**
         * The arguments bundle is empty, and onCreate reads nothing from it, so this behaves like
         * the no-argument constructor.
         */
        @JvmStatic
        fun newInstance() =
            PreviewAssignmentFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }
}
