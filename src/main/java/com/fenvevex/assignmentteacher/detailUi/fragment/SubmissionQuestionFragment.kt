package com.fenvevex.assignmentteacher.detailUi.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.fenvevex.assignmentteacher.R
import com.fenvevex.assignmentteacher.detailUi.adaptor.SubmissionQuestionRecyclerAdaptor
import com.fenvevex.assignmentteacher.detailUi.viewModel.AssignmentDetailViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * A simple [Fragment] subclass.
 * Use the [SubmissionQuestionFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
@AndroidEntryPoint
class SubmissionQuestionFragment : Hilt_SubmissionQuestionFragment() {

    private var adaptor:SubmissionQuestionRecyclerAdaptor?=null

    /**
     * Activity-scoped, so the questions shown here come from the same assignment as the submission
     * list.
     */
    private val viewModel:AssignmentDetailViewModel by activityViewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_submission_question, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts empty; questions arrive only through the LiveData observer below.
        adaptor = SubmissionQuestionRecyclerAdaptor(context, listOf())
        view.findViewById<RecyclerView>(R.id.submissionQuestionRecyclerView).adapter = adaptor

        // Bound to viewLifecycleOwner, so a recreated view registers a fresh observer and the old
        // one is dropped with the old view.
        viewModel.getAssignmentDetailLiveData().observe(viewLifecycleOwner, Observer(){
            // A null value leaves the current question list unchanged.
            it?.run{
                adaptor?.setContent(it.questionDetails)
            }

        })
    }


    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment SubmissionQuestionFragment.
         */
        @JvmStatic
        fun newInstance() =
            SubmissionQuestionFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }
}
