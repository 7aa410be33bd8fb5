package com.fenvevex.assignmentstudent.submitUi.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.fenvevex.assignmentstudent.R
import com.fenvevex.assignmentstudent.submitUi.adapter.QuestionSubmitAdapter
import com.fenvevex.assignmentstudent.submitUi.viewModel.AssignmentViewState
import com.fenvevex.assignmentstudent.submitUi.viewModel.SubmitAssignmentViewModel

class SubmitAssignmentFragment : Fragment() {

    private val viewModel: SubmitAssignmentViewModel by activityViewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_submit_assignment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Swiping is off. Pages change only through the view-model states observed below.
        requireView().findViewById<ViewPager2>(R.id.questionsViewPager)
            .isUserInputEnabled =
            false
        requireView().findViewById<ViewPager2>(R.id.questionsViewPager).adapter =
            QuestionSubmitAdapter(this, viewModel.questionIds)
        // Keeps one page on each side of the current page built.
        requireView().findViewById<ViewPager2>(R.id.questionsViewPager).offscreenPageLimit = 1

        // Tied to viewLifecycleOwner, so the observer is removed with the view and not stacked
        // when the view is recreated. Next and Previous step from the current page with animation.
        // ViewPager2 clamps the index to the valid range, so the first and last pages stay put.
        // A step state already held when the view starts observing was applied to the earlier view,
        // and the pager restores its own page, so that first delivery does not step again.
        val heldState = viewModel.submitAssignmentState.value
        var firstDelivery = true
        viewModel.submitAssignmentState.observe(viewLifecycleOwner) { state ->
            val redelivered = firstDelivery && state === heldState
            firstDelivery = false
            when (state) {
                is AssignmentViewState.NextState -> if (!redelivered) requireView().findViewById<ViewPager2>(R.id.questionsViewPager)
                    .setCurrentItem(
                        requireView().findViewById<ViewPager2>(R.id.questionsViewPager).currentItem + 1
                    )

                is AssignmentViewState.PreviousState -> if (!redelivered) requireView().findViewById<ViewPager2>(R.id.questionsViewPager)
                    .setCurrentItem(
                        requireView().findViewById<ViewPager2>(R.id.questionsViewPager).currentItem - 1
                    )

                is AssignmentViewState.SetCurrentQuestionState -> requireView().findViewById<ViewPager2>(R.id.questionsViewPager)
                    .post {
                        // Posted so the jump runs on a later UI-loop pass, after the pager has
                        // handled its adapter. It moves without animation.
                        requireView().findViewById<ViewPager2>(R.id.questionsViewPager)
                            .setCurrentItem(
                                state.questionIndex, false
                            )
                    }

                else -> {

                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            SubmitAssignmentFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }
}
