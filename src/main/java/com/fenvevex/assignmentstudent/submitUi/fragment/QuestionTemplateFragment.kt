/*
 * Shows one question of an assignment being answered and records the student's choice in the
 * activity-scoped SubmitAssignmentViewModel. newInstance stores the question id and zero-based
 * position in the arguments, onCreate reads them back, and onViewCreated looks the question up in
 * the view model's studentEntries map to render its HTML text, optional parent text, images and
 * options. Selecting an option saves the answer with a flag set by comparing it to the stored
 * correct answer. Skipping saves an unattended answer and then asks the view model to navigate. On
 * pause, the option list is rebuilt from the view model.
 */
package com.fenvevex.assignmentstudent.submitUi.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.assignmentcore.view.adaptor.QuestionImageRecyclerAdaptor
import com.fenvevex.assignmentstudent.R
import com.fenvevex.assignmentstudent.submitUi.adapter.QuestionOptionsAdapter
import com.fenvevex.assignmentstudent.submitUi.pojo.IOptionSelectListener
import com.fenvevex.assignmentstudent.submitUi.pojo.QuestionOption
import com.fenvevex.assignmentstudent.submitUi.viewModel.SubmitAssignmentViewModel
import com.fenvevex.core.model.StudentAssignmentEntry

class QuestionTemplateFragment : Fragment() {

    private val viewModel: SubmitAssignmentViewModel by activityViewModels()
    /**
     * Both -1 defaults stay only when arguments is null; a present Bundle missing a key yields 0.
     */
    private var questionId: Long = -1
    private var indexPosition: Int = -1
    /**
     * Set in setupViews; compared by exact string equality with each selected option's answer.
     */
    private var correctAnswer: String = " "
    lateinit var questionOptionsAdapter: QuestionOptionsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            questionId = it.getLong("question_id")
            indexPosition = it.getInt("index_position")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_question_template, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MaterialTextView>(R.id.questionNo)?.apply {
            // indexPosition is zero-based, so position 0 shows "Q1." and position 4 shows "Q5.".
            val questionNoText = "Q" + (indexPosition + 1) + "."
            text = questionNoText
        }
        // If no entry exists for questionId, the question body, images and options stay unset.
        viewModel.studentEntries[questionId]?.let {
            setupViews(it)
        }

        requireView().findViewById<MaterialTextView>(R.id.skipQuestionButton)?.setOnClickListener {
            // The skip is saved before navigate so it is recorded for this question before the
            // view model moves on.
            viewModel.saveUserAnswer(questionId, isAttended = false, selectedAnswer = null, isCorrect = false)
            viewModel.navigate()
        }
    }

    private fun setupViews(studentAssignmentEntry: StudentAssignmentEntry) {
        // When question is null, toString on the null value yields the text "null", which then
        // becomes the comparison target.
        correctAnswer = studentAssignmentEntry.question?.correctAnswer.toString()
        requireView().findViewById<WebView>(R.id.questionText)?.apply {
            // Setting the data as html text
            loadData(studentAssignmentEntry.question?.questionText ?: "", "text/html", "UTF-8")
        }

        /* If parent text is not available, hide the view*/
        studentAssignmentEntry.question?.parentQuestionText?.let {
            // Both null and empty parent text hide the view. VISIBLE is set explicitly here, so
            // visibility depends only on this question's data.
            if (it.isEmpty()) {
                requireView().findViewById<WebView>(R.id.parentQuestionText)?.visibility = View.GONE
            } else {
                requireView().findViewById<WebView>(R.id.parentQuestionText)?.visibility = View.VISIBLE
                requireView().findViewById<WebView>(R.id.parentQuestionText)?.apply {
                    // Setting the data as html text
                    loadData(it, "text/html", "UTF-8")
                }
            }
        } ?: run {
            requireView().findViewById<WebView>(R.id.parentQuestionText)?.visibility = View.GONE
        }

        // let is called without a safe call, so the block also runs for a null image list, and
        // isNullOrEmpty hides the list in that case.
        studentAssignmentEntry.question?.questionImages.let { questionImages ->
            if (questionImages.isNullOrEmpty()) {
                requireView().findViewById<RecyclerView>(R.id.questionImagesRecyclerView).visibility =
                    View.GONE
            } else {
                requireView().findViewById<RecyclerView>(R.id.questionImagesRecyclerView).visibility =
                    View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.questionImagesRecyclerView).adapter =
                    QuestionImageRecyclerAdaptor(context, questionImages)
            }
        }

        val contents = emptyList<QuestionOption>()
        // The listener captures questionId and correctAnswer, and each selection overwrites the
        // saved answer with isAttended set to true.
        questionOptionsAdapter = QuestionOptionsAdapter(context, contents, object : IOptionSelectListener {
            override fun onOptionSelected(answer: String) {
                viewModel.saveUserAnswer(questionId, true, answer, answer == correctAnswer)
            }
        })
        requireView().findViewById<RecyclerView>(R.id.questionOptionsRecyclerView).adapter =
            questionOptionsAdapter
        // Seeds the adapter from the view model's stored entry, so an earlier saved choice for
        // this question can show as selected.
        questionOptionsAdapter.setContents(viewModel.getInitialQuestionOptionsIfSelected(studentAssignmentEntry, questionId))

    }

    private fun refreshOptionsSelection() {
        // Needed because setupViews, where the adapter is created, is skipped when the entry is
        // missing.
        if (::questionOptionsAdapter.isInitialized) {
            viewModel.studentEntries[questionId]?.let {
                questionOptionsAdapter.setContents(viewModel.getInitialQuestionOptionsIfSelected(it, questionId))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Rebuilds the options from the view model each time the fragment pauses.
        refreshOptionsSelection()
    }

    companion object {
        @JvmStatic
        fun newInstance(questionId: Long, indexPosition: Int) =
            QuestionTemplateFragment().apply {
                // Stored in the arguments Bundle so the values survive when the framework
                // recreates the fragment.
                arguments = Bundle().apply {
                    putLong("question_id", questionId)
                    putInt("index_position", indexPosition)
                }
            }
    }
}
