/*
 * Lets a teacher pick a chapter from a class's textbooks while building an assignment, using the
 * activity-scoped CreateAssignmentViewModel shared with sibling screens. onViewCreated fills the
 * class header and resets the view model's assignment questions. It then attaches an initially
 * empty chapter adapter and observes classDetails to show either one book name or a book spinner.
 * Each book choice goes through loadChapters, which stores the book in the view model and fills
 * the adapter when content arrives. Tapping a chapter moves the state to SELECT_QUESTION, and the
 * back button moves it to SELECT_TEXTBOOK.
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
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.assignmentcore.pojo.IChapterSelectListener
import com.fenvevex.assignmentteacher.R
import com.fenvevex.assignmentteacher.createUi.adaptor.ChapterListAdaptor
import com.fenvevex.assignmentteacher.createUi.viewModel.CreateAssignmentState
import com.fenvevex.assignmentteacher.createUi.viewModel.CreateAssignmentViewModel
import com.fenvevex.core.dao.BookEntry
import com.fenvevex.core.model.Chapter
import com.fenvevex.core.ui.AppUtility
import com.fenvevex.shared.dialog.CustomProgressDialogComponent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChapterSelectFragment : Hilt_ChapterSelectFragment() {

    private var adaptor: ChapterListAdaptor? = null
    /**
     * Because activityViewModels is used, selectedChapter, bookId and bookEntry written here stay
     * visible to the other fragments of the same activity.
     */
    val viewModel: CreateAssignmentViewModel by activityViewModels()
    /**
     * One dialog instance is reused for every loadChapters call.
     */
    private var progressDialog: CustomProgressDialogComponent = CustomProgressDialogComponent.Builder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_chapter_select, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header is only filled when a classroom is already set; grade.toInt() later in this
        // block throws NumberFormatException if grade is not numeric.
        viewModel.classRoom?.let { class_ ->
            requireView().findViewById<LinearLayout>(R.id.classNameLayout).background.setTint(Color.parseColor("#FFFFFF"))
            requireView().findViewById<MaterialTextView>(R.id.gradeText).text = class_.grade
            requireView().findViewById<MaterialTextView>(R.id.sectionText).text = class_.shortSection
            requireView().findViewById<MaterialTextView>(R.id.gradeNameText).text = class_.grade
            requireView().findViewById<MaterialTextView>(R.id.sectionNameText).text = class_.shortSection
            requireView().findViewById<MaterialTextView>(R.id.subjectText).text = class_.subject

            requireView().findViewById<LinearLayout>(R.id.classNameLayout).background.setTint(AppUtility.getGradeColor(class_.grade.toInt()))
        }

        // This runs on every view creation, so coming back to this screen resets the question
        // state held in the shared view model.
        viewModel.resetAssignmentQuestion()

        // The adapter starts with no chapters; loadChapters supplies them through setContent once
        // the book content arrives.
        adaptor = ChapterListAdaptor(requireContext(), emptyList(), object:IChapterSelectListener{
            override fun onChapterSelected(chapter: Chapter) {
                // The chapter is stored before the state changes, so whatever reacts to
                // SELECT_QUESTION can already read selectedChapter.
                viewModel.selectedChapter = chapter
                viewModel.setState(CreateAssignmentState.SELECT_QUESTION)
            }
        })
        requireView().findViewById<RecyclerView>(R.id.chaptersRecyclerView).adapter = adaptor
        setBookList()

        requireView().findViewById<MaterialButton>(R.id.backButton).setOnClickListener {
            viewModel.setState(CreateAssignmentState.SELECT_TEXTBOOK)
        }

    }

    // A single book is shown as plain text; several books are offered in a spinner.
    private fun setBookList() {
        // The observer is bound to the view lifecycle and runs on each classDetails emission; a
        // null classroom or null book list leaves both book views untouched.
        viewModel.classDetails.observe(viewLifecycleOwner, { classRoom ->
            classRoom?.books?.let { books ->
                if (books.size == 1) {
                    requireView().findViewById<Spinner>(R.id.bookSpinner).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.bookNameHolder).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.bookNameHolder).text = viewModel.bookEntry?.bookName ?: ""
                    // With one book, chapters load from viewModel.bookEntry rather than books[0],
                    // and the !! throws if bookEntry was never set.
                    loadChapters(viewModel.bookEntry!!)

                } else {
                    requireView().findViewById<Spinner>(R.id.bookSpinner).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.bookNameHolder).visibility = View.GONE
                    // The spinner preselects the book matching viewModel.bookId. For example,
                    // books with ids 5 and 7 and a bookId of 7 give selectedPos 1; with no match
                    // it stays 0.
                    var selectedPos = 0
                    val stringList = books.mapIndexed { index, classRoom ->
                        if (classRoom.bookId == viewModel.bookId) {
                            selectedPos = index
                        }
                        classRoom.bookName
                    }
                    val arrayAdapter = ArrayAdapter(
                            requireContext(), R.layout.cell_book_select,
                            stringList)
                    arrayAdapter.setDropDownViewResource(R.layout.cell_book_dropdown)
                    requireView().findViewById<Spinner>(R.id.bookSpinner).adapter = arrayAdapter
                    // Spinner reports its initial selection to the listener after layout, so the
                    // preselected book's chapters load without a tap.
                    requireView().findViewById<Spinner>(R.id.bookSpinner).setSelection(selectedPos)
                    requireView().findViewById<Spinner>(R.id.bookSpinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                            // stringList was built from books in the same order, so the spinner
                            // position indexes books directly.
                            val book: BookEntry = books[position]
                            loadChapters(book)
                        }

                        override fun onNothingSelected(p0: AdapterView<*>?) {
                        }
                    }

                }

            }
        })

    }

    /**
     * Each call updates the shared bookId and bookEntry, then registers a new observer on the
     * LiveData returned by getBookContent.
     */
    fun loadChapters(book: BookEntry) {
        progressDialog.show(requireContext())
        viewModel.bookId = book.bookId
        viewModel.bookEntry = book
        viewModel.getBookContent(viewLifecycleOwner).observe(viewLifecycleOwner, Observer { content ->
            content?.let {
                adaptor?.setContent(it.chapters)
            }
            // Dismissing outside the let closes the dialog even when the content is null.
            progressDialog.dismiss()
        })

    }

    companion object {
        /**
         * Creates a new instance of this fragment.
         *
         * @return A new instance of fragment ChapterSelectFragment.
         */
        @JvmStatic
        fun newInstance(): ChapterSelectFragment {
            val fragment = ChapterSelectFragment()
            // The arguments bundle is left empty, and onCreate reads nothing from it.
            fragment.arguments = Bundle().apply {

            }
            return fragment
        }
    }
}
