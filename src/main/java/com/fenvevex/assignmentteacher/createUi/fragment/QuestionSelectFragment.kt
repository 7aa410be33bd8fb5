/*
 * Shows the questions of the chapter chosen earlier and lets the teacher pick which ones go into
 * the assignment, moving the create-assignment flow forward through the activity-scoped view
 * model. In onViewCreated it builds the list adaptor, restores any selection the view model
 * already holds and shows a progress dialog. It then observes chapter content, and when content
 * arrives setExerciseQuestions fills the list. If the chapter has exercises, it also fills a
 * spinner that scrolls the list to a chosen exercise. Each selection change from the adaptor is
 * written to the view model and restyles the submit button and the count text. Submit and back
 * buttons switch the flow state.
 */
package com.fenvevex.assignmentteacher.createUi.fragment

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
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.assignmentteacher.R
import com.fenvevex.assignmentteacher.createUi.adaptor.QuestionListAdaptor
import com.fenvevex.assignmentteacher.createUi.pojo.IQuestionSelectListener
import com.fenvevex.assignmentteacher.createUi.viewModel.CreateAssignmentState
import com.fenvevex.assignmentteacher.createUi.viewModel.CreateAssignmentViewModel
import com.fenvevex.core.model.ChapterContent
import com.fenvevex.core.model.Exercise
import com.fenvevex.core.pojo.IQuestion
import com.fenvevex.shared.dialog.CustomProgressDialogComponent
import dagger.hilt.android.AndroidEntryPoint
import java.util.Collections

@AndroidEntryPoint
class QuestionSelectFragment : Hilt_QuestionSelectFragment() {

    /**
     * Built in onViewCreated before the chapter-content observer is registered, so
     * setExerciseQuestions always finds it filled in.
     */
    private var adaptor: QuestionListAdaptor? = null
    lateinit var recyclerLayoutManager: LinearLayoutManager

    /**
     * activityViewModels scopes this to the host activity, so any fragment of that activity that
     * gets it the same way shares the selection and flow state.
     */
    private val viewModel: CreateAssignmentViewModel by activityViewModels()
    /**
     * Shown while chapter content loads and dismissed by the content observer.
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
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_question_select, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts with empty question and exercise lists; real data arrives later through
        // setContent once chapter content is observed.
        adaptor = QuestionListAdaptor(
            requireContext(),
            listOf(),
            listOf(),
            object : IQuestionSelectListener {
                // Receives the adaptor's selection list and passes it straight to the view model
                // before restyling. For example, 3 questions make submit clickable with the
                // primary colour and show "3 Questions Selected"; 0 questions make it unclickable
                // and grey.
                override fun onSelectQuestions(questions: List<IQuestion>) {
                    viewModel.setAssignmentQuestion(questions)
                    if (questions.isNotEmpty()) {
                        // Only the clickable flag changes here; the submit click listener still
                        // checks the selection size on its own.
                        requireView().findViewById<LinearLayout>(R.id.submitQuestionButton).isClickable =
                            true
                        requireView().findViewById<LinearLayout>(R.id.submitQuestionButton)
                            .setBackgroundColor(resources.getColor(R.color.primary))
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.submitQuestionButton).isClickable =
                            false
                        requireView().findViewById<LinearLayout>(R.id.submitQuestionButton)
                            .setBackgroundColor(
                                resources.getColor(R.color.grey_button_color)
                            )
                    }

                    requireView().findViewById<MaterialTextView>(R.id.questionCountText).text =
                        "${questions.size} Questions Selected"

                    // Same condition as the isNotEmpty check above, applied to the count text
                    // colour.
                    if (questions.size > 0) {
                        requireView().findViewById<MaterialTextView>(R.id.questionCountText)
                            .setTextColor(
                                android.graphics.Color.parseColor("#ff465c")
                            );
                    } else {
                        requireView().findViewById<MaterialTextView>(R.id.questionCountText)
                            .setTextColor(
                                android.graphics.Color.parseColor("#989898")
                            )
                    }
                }
            },
        )
        // Restores questions already chosen, for example when the user comes back to this step
        // from a later one, so the adaptor shows them as selected.
        val assignmentQuestions = viewModel.assignmentParentQuestions
        if (assignmentQuestions != null) {
            adaptor?.setSelectedQuestions(assignmentQuestions)
        }

        // Shown before observing. onChanged dismisses it even when content is null, so a null
        // result still hides the dialog.
        progressDialog.show(requireContext())

        // The view lifecycle owner is used for observing, so updates stop when this fragment's
        // view is destroyed rather than the fragment itself.
        viewModel.getChapterContent(viewLifecycleOwner)
            .observe(viewLifecycleOwner, object : Observer<ChapterContent?> {
                override fun onChanged(chapterContent: ChapterContent?) {
                    if (chapterContent != null) {
                        setExerciseQuestions(chapterContent)
                    }
                    progressDialog.dismiss()
                }
            })

        // Keeps up to 20 off-screen item views cached so that scrolling back does not rebind them.
        requireView().findViewById<RecyclerView>(R.id.questionsRecyclerView).adapter = adaptor
        requireView().findViewById<RecyclerView>(R.id.questionsRecyclerView).setItemViewCacheSize(
            20
        )
        requireView().findViewById<RecyclerView>(R.id.questionsRecyclerView).isDrawingCacheEnabled =
            true
        requireView().findViewById<RecyclerView>(R.id.questionsRecyclerView)
            .setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH)

        requireView().findViewById<MaterialTextView>(R.id.chapterNameText).text =
            viewModel.selectedChapter?.chapterName
        requireView().findViewById<MaterialTextView>(R.id.textbookSubjectText).text =
            viewModel.classRoom?.subject
        requireView().findViewById<MaterialTextView>(R.id.gradeText).text =
            "Class ${viewModel.classRoom?.grade}"
        // The book label is set only when a book entry exists; otherwise the text from the layout
        // stays.
        if (viewModel.bookEntry != null) {
            requireView().findViewById<MaterialTextView>(R.id.bookTypeText).text =
                " - ${viewModel.bookEntry?.bookName} - "
        }

        requireView().findViewById<LinearLayout>(R.id.submitQuestionButton).setOnClickListener {
            val assignmentQuestions = viewModel.assignmentParentQuestions
            // A null selection counts as zero, so pressing submit with nothing selected leaves the
            // state unchanged.
            if ((assignmentQuestions?.size ?: 0) > 0)
                viewModel.setState(
                    CreateAssignmentState.SUBMIT_DEADLINE
                )
        }

        // Returns the flow to chapter selection; the current selection stays in the view model.
        requireView().findViewById<MaterialButton>(R.id.backButton).setOnClickListener {
            viewModel.setState(
                CreateAssignmentState.SELECT_CHAPTER
            )
        }

    }

    /**
     * Fills the adaptor from the view model's question list, using content only to decide whether
     * exercises exist and whether questions are present. With no exercises it hides the exercise
     * picker. Otherwise it sorts the exercises, builds the spinner and wires it to scroll the
     * list.
     */
    private fun setExerciseQuestions(content: ChapterContent) {
        if (content.exercises == null || content.exercises?.size == 0) {
            requireView().findViewById<LinearLayout>(R.id.exerciseLayout)
                .setVisibility(View.GONE)
            if (content.questions != null) {
                // The list comes from viewModel.questionsList, not from content.questions;
                // content.questions only gates the call.
                adaptor?.setContent(viewModel.questionsList, listOf())
            }
        } else {
            val exerciseList = content.exercises
            if (exerciseList != null) {
                // Sorts in place by ascending order, so the spinner and the adaptor see the same
                // sequence. For example, orders 2, 1, 3 become 1, 2, 3.
                Collections.sort(exerciseList,
                    Comparator<Exercise> { exercise1, exercise2 ->
                        return@Comparator exercise1.order.compareTo(exercise2.order)
                    })
                val spinnerItemList = exerciseList.map { exercise -> exercise.exerciseName }
                // Keyed by exercise name; its values are used below as list positions to scroll
                // to.
                val exerciseLocationMap = content.getExercisesQuestionsMap()

                val spinnerAdaptor = ArrayAdapter(
                    requireContext(),
                    R.layout.cell_spinner_exercise,
                    spinnerItemList
                )
                spinnerAdaptor.setDropDownViewResource(
                    R.layout.cell_book_dropdown
                )
                requireView().findViewById<Spinner>(R.id.selectExerciseSpinner).adapter =
                    spinnerAdaptor

                if (content.questions != null) {
                    adaptor?.setContent(viewModel.questionsList, exerciseList)
                }

                requireView().findViewById<LinearLayout>(R.id.exerciseLayout)
                    .setVisibility(View.VISIBLE)
                // Scroll the question list to the first question of the chosen exercise
                requireView().findViewById<Spinner>(R.id.selectExerciseSpinner)
                    .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }

                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Looks up the displayed name, so exercises that share a name resolve to
                        // the same map entry.
                        val spinnerString = requireView().findViewById<Spinner>(
                            R.id.selectExerciseSpinner
                        ).getItemAtPosition(position).toString()
                        val exerciseLocation = exerciseLocationMap?.get(spinnerString)

                        // If a name has no entry, the list does not scroll. Offset 0 puts the
                        // exercise's first question at the top of the list.
                        if (exerciseLocation != null) {
                            (requireView().findViewById<RecyclerView>(R.id.questionsRecyclerView).layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                                exerciseLocation,
                                0
                            )
                        }
                    }

                }
            }
        }

    }

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle.
         */
        @JvmStatic
        fun newInstance() =
            QuestionSelectFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }
}
