/*
 * Final step of assignment creation, where the teacher picks a submission deadline and then goes
 * on to the preview or back to question selection. It shows the chosen chapter and the class
 * header from the shared activity-scoped CreateAssignmentViewModel, then offers ten dates in a
 * spinner. The selected spinner index is stored as a day offset from today in deadlineAfterToday.
 * Navigation is done only through viewModel.setState: PREVIEW_SUBMIT goes forward and
 * SELECT_QUESTION goes back.
 */
package com.fenvevex.assignmentteacher.createUi.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.assignmentteacher.R
import com.fenvevex.assignmentteacher.createUi.viewModel.CreateAssignmentState
import com.fenvevex.assignmentteacher.createUi.viewModel.CreateAssignmentViewModel
import com.fenvevex.core.ui.AppUtility
import com.fenvevex.shared.utility.Utility
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubmitDeadlineFragment : Hilt_SubmitDeadlineFragment() {
    /**
     * This is shared with the other creation steps through the host activity, so the chapter,
     * class and deadline survive moving between fragments.
     */
    private val viewModel: CreateAssignmentViewModel by activityViewModels()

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
        return inflater.inflate(R.layout.fragment_submit_deadline, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The chapter label is set only when a chapter was chosen earlier; otherwise the layout
        // text stays as it is.
        viewModel.selectedChapter?.let {
            var selecteBook = it
            requireView().findViewById<MaterialTextView>(R.id.chapterText).text =
                selecteBook.chapterName
        }
        // Index i holds the display text for i days after today, from 0 (today) to 9. Because the
        // spinner index later becomes the day count directly, this order must be kept.
        var daysAfter = Array(10) { "" }
        for (i in 0..9) {
            daysAfter[i] = Utility.getVisualDate(i)
        }
        // The adapter is created before the header code but attached to the spinner only further
        // down.
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item,daysAfter)
        viewModel.classRoom?.let {
            requireView().findViewById<LinearLayout>(R.id.classNameLayout).background.setTint(
                Color.parseColor("#FFFFFF")
            )
            requireView().findViewById<MaterialTextView>(R.id.gradeText).text = it.grade
            requireView().findViewById<MaterialTextView>(R.id.sectionText).text =
                it.shortSection
            requireView().findViewById<MaterialTextView>(R.id.gradeNameText).text = it.grade
            requireView().findViewById<MaterialTextView>(R.id.sectionNameText).text =
                it.shortSection
            requireView().findViewById<MaterialTextView>(R.id.subjectText).text = it.subject
            // This overrides the white tint above with the colour for the grade, which must be a
            // numeric string such as "10".
            requireView().findViewById<LinearLayout>(R.id.classNameLayout).background.setTint(
                AppUtility.getGradeColor(it.grade.toInt())
            )

        }



        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // Attaching the adapter selects position 0 by default, and the listener set next stores
        // the current selection.
        requireView().findViewById<Spinner>(R.id.selectDeadlineSpinner).adapter = adapter
        requireView().findViewById<Spinner>(R.id.selectDeadlineSpinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The position equals the day offset: choosing the fourth entry (position 3)
                    // stores 3.
                    viewModel.deadlineAfterToday = position.toLong()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        // The submit action is a LinearLayout with a click listener rather than a button, and it
        // only advances the state. The deadline has already been written by the spinner listener.
        requireView().findViewById<LinearLayout>(R.id.submitDeadlineButton).setOnClickListener {
            viewModel.setState(CreateAssignmentState.PREVIEW_SUBMIT)

        }
        // Back returns to question selection and leaves deadlineAfterToday set to the last chosen
        // value.
        requireView().findViewById<MaterialButton>(R.id.backButton).setOnClickListener {
            viewModel.setState(CreateAssignmentState.SELECT_QUESTION)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            SubmitDeadlineFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }
}
