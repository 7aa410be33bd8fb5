/*
 * Shows the screen after an assignment is submitted, whose one button opens
 * SubmissionDetailActivity for the assignment and class held by the activity-scoped
 * SubmitAssignmentViewModel and then sets that model's state to Finish. The due date travels
 * through the argument bundle built by newInstance and is read back in onCreate.
 */
package com.fenvevex.assignmentstudent.submitUi.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.fenvevex.assignmentstudent.R
import com.fenvevex.assignmentstudent.detailUi.activity.SubmissionDetailActivity
import com.fenvevex.assignmentstudent.submitUi.viewModel.AssignmentViewState
import com.fenvevex.assignmentstudent.submitUi.viewModel.SubmitAssignmentViewModel

class SubmissionSuccessFragment : Fragment() {

    /**
     * Stays 0 when the fragment has no arguments or the key is absent.
     */
    private var assignmentDueDate: Long = 0L
    /**
     * Scoped to the host activity, so the ids read on click come from the same model instance
     * other fragments of that activity use.
     */
    private val viewModel: SubmitAssignmentViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            assignmentDueDate = bundle.getLong("assignment_due_date", 0L)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_submission_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewSolutionsButton = requireView().findViewById<LinearLayout>(R.id.viewSolutionsLayout)
        viewSolutionsButton.setOnClickListener {
            val intent = Intent(requireContext(), SubmissionDetailActivity::class.java)
            intent.putExtra("assignmentId", viewModel.assignmentId)
            intent.putExtra("classId", viewModel.classId)
            startActivity(intent)
            // Finish is set only after the detail activity has been started.
            viewModel.setState(AssignmentViewState.Finish)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(assignmentDueDate: Long) =
            SubmissionSuccessFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one read in onCreate, or the due date falls back to
                    // 0.
                    putLong("assignment_due_date", assignmentDueDate)
                }
            }
    }
}
