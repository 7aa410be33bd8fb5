/*
 * Shows the textbooks for the class chosen earlier in an assignment-creation flow and moves the
 * flow forward when one is tapped. It shares an activity-scoped CreateAssignmentViewModel with the
 * other steps: it reads the class header from classRoom, builds the list from each classDetails
 * emission, and writes the chosen book back before changing the flow state. Navigation happens
 * only through viewModel.setState, so the host decides which screen comes next for FINISH or
 * SELECT_CHAPTER.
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
import com.fenvevex.assignmentteacher.createUi.adaptor.ClassTextBookListAdapter
import com.fenvevex.assignmentteacher.createUi.viewModel.CreateAssignmentState
import com.fenvevex.assignmentteacher.createUi.viewModel.CreateAssignmentViewModel
import com.fenvevex.core.dao.BookEntry
import com.fenvevex.core.ui.AppUtility
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectTextBookFragment : Hilt_SelectTextBookFragment() {

    /**
     * activityViewModels gives every fragment of the host activity the same instance, which is how
     * values set in earlier steps reach this screen.
     */
    private val viewModel: CreateAssignmentViewModel by activityViewModels()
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
        return inflater.inflate(R.layout.fragment_select_text_book, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header is filled only when a class is already set; with a null classRoom these views
        // keep their layout defaults.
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
            // This replaces the white tint set a few lines above, so the final colour depends only
            // on the grade. The grade string must parse as an integer, so a grade of "7" gives
            // AppUtility.getGradeColor(7).
            requireView().findViewById<LinearLayout>(R.id.classNameLayout).background.setTint(
                AppUtility.getGradeColor(it.grade.toInt())
            )

        }
        // A new adapter is built on every emission, tied to the view lifecycle so updates stop
        // when the view is destroyed. Each emitted value is expected to carry both classRoom and
        // books.
        viewModel.classDetails.observe(viewLifecycleOwner) { classDetail ->
            requireView().findViewById<RecyclerView>(R.id.textBookRecyclerView).adapter =
                ClassTextBookListAdapter(
                    requireContext(),
                    classDetail.classRoom!!,
                    classDetail.books!!,
                    ::onBookItemClicked
                )
        }
        // Back ends the whole flow with FINISH instead of returning to an earlier step.
        requireView().findViewById<MaterialButton>(R.id.backButton).setOnClickListener {
            viewModel.setState(CreateAssignmentState.FINISH)
        }
    }

    /**
     * Passed to the adapter as the row click callback.
     */
    fun onBookItemClicked(bookEntry: BookEntry) {
        viewModel.bookId = bookEntry.bookId
        viewModel.bookEntry = bookEntry
        // Both book fields are assigned before the state change, so whatever reacts to
        // SELECT_CHAPTER can already read the chosen book.
        viewModel.setState(CreateAssignmentState.SELECT_CHAPTER);

    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment SelectTextBookFragment.
         */
        @JvmStatic
        fun newInstance() =
            SelectTextBookFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }
}
