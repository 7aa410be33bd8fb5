/*
 * Shows a read-only preview of a student assignment. Once the view exists, it observes the
 * assignment detail held by the activity-scoped SubmitAssignmentViewModel. Each non-null emission
 * fills the header (grade, section, subject, chapter name, due date) and replaces the
 * QuestionPreviewAdapter contents with the questions the view model extracts from that detail. The
 * adapter must exist before the observer is registered, so it is created first in onViewCreated.
 */
package com.fenvevex.assignmentstudent.submitUi.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.assignmentstudent.R
import com.fenvevex.assignmentstudent.submitUi.adapter.QuestionPreviewAdapter
import com.fenvevex.assignmentstudent.submitUi.viewModel.SubmitAssignmentViewModel
import com.fenvevex.core.model.StudentAssignmentDetail
import com.fenvevex.core.ui.AppUtility
import com.fenvevex.shared.utility.Utility
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PreviewAssignmentFragment : Hilt_PreviewAssignmentFragment() {

    /**
     * Scoped to the host activity, so this fragment reads the same assignment data the other
     * submit screens write.
     */
    private val viewModel: SubmitAssignmentViewModel by activityViewModels()
    private lateinit var adapter: QuestionPreviewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_student_assignment_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts empty; the real questions arrive through the observer below.
        adapter = QuestionPreviewAdapter(context, emptyList())
        requireView().findViewById<RecyclerView>(R.id.questionListRecyclerView).adapter = adapter
        // Bound to viewLifecycleOwner so updates stop when the view is destroyed; null emissions
        // are ignored and leave the previous header and list in place.
        viewModel.assignmentDetailLiveData.observe(viewLifecycleOwner, Observer {
            it?.let {
                setViews(it)
                val questions = viewModel.getQuestionsFromAssignment(it)
                adapter.setContents(questions)
            }

        })
    }

    /**
     * Every lookup uses a safe call, so a layout without one of these ids just skips that field.
     */
    private fun setViews(assignmentDetail: StudentAssignmentDetail) {
        requireView().findViewById<LinearLayout>(R.id.classNameLayout)?.apply {
            background.setTint(Color.parseColor("#FFFFFF"))
        }
        requireView().findViewById<MaterialTextView>(R.id.gradeText)?.apply {
            text = assignmentDetail.grade
        }

        requireView().findViewById<MaterialTextView>(R.id.sectionText)?.apply {
            text = assignmentDetail.getShortSection()
        }
        requireView().findViewById<MaterialTextView>(R.id.subjectText)?.apply {
            text = assignmentDetail.subject
        }

        // Overrides the white tint set above with the grade's colour. toInt throws
        // NumberFormatException for a non-numeric grade string, and a null grade passes null to
        // getGradeColor.
        requireView().findViewById<LinearLayout>(R.id.classNameLayout)?.apply {
            background.setTint(
                AppUtility.getGradeColor(assignmentDetail.grade?.toInt())
            )
        }

        requireView().findViewById<MaterialTextView>(R.id.subjectText)?.apply {
            setTextColor(AppUtility.getGradeColor(assignmentDetail.grade?.toInt()))
        }

        requireView().findViewById<MaterialTextView>(R.id.assignmentChapterName)?.apply {
            text = assignmentDetail.name
        }
        requireView().findViewById<MaterialTextView>(R.id.assignmentDueDateText)?.apply {
            // Produces text like "Due by " followed by the formatted date: dueDate days after
            // createdAt, as on the results screen.
            val assignmentDueText = "Due by " + Utility.getVisualDate(assignmentDetail.createdAt, assignmentDetail.dueDate.toInt())
            text = assignmentDueText
        }
    }

    companion object {
        /**
         * Takes no parameters; the fragment gets everything from the shared view model rather than
         * from its arguments.
         */
        @JvmStatic
        fun newInstance() =
            PreviewAssignmentFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }
}
