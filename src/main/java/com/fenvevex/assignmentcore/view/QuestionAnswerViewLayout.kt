/*
 * A custom view that inflates a question-and-answer layout and fills it from either a full
 * QuestionDetail (with the learner's answer and counts) or a bare Question. Each setData call runs
 * three steps: setAnswers rebuilds the option rows, setUIValues fills the text, images and
 * expand/collapse behaviour, and setSubmissionLayout shows or hides the status bar. The two image
 * adaptors are created once when the view is built and reused on every later call.
 * setCorrectStatus stands apart from setData and only recolours the collapsed strip and its answer
 * text.
 */
package com.fenvevex.assignmentcore.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView
import com.fenvevex.assignmentcore.R
import com.fenvevex.assignmentcore.view.adaptor.QuestionImageRecyclerAdaptor
import com.fenvevex.core.model.Question
import com.fenvevex.core.model.QuestionDetail
import com.fenvevex.core.pojo.AnswerState

class QuestionAnswerViewLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    ConstraintLayout(context,attrs,defStyleAttr) {

    /**
     * Created with empty lists in setView and refilled through setContent. They are nullable in
     * type but set before any public method can run.
     */
    private var problemImagesAdaptor: QuestionImageRecyclerAdaptor?=null
    private var solutionImagesAdaptor: QuestionImageRecyclerAdaptor?=null
    init {
        // All later findViewById lookups depend on this inflation, so it must happen in the
        // constructor path.
        setView()
    }


    private fun setView(){
        // Passing this as the root attaches the inflated children directly to this
        // ConstraintLayout.
        LayoutInflater.from(context).inflate(R.layout.view_question_answer, this)
        problemImagesAdaptor = QuestionImageRecyclerAdaptor(context, emptyList())
        solutionImagesAdaptor= QuestionImageRecyclerAdaptor(context, emptyList())
        findViewById<RecyclerView>(R.id.question_images_recycler).adapter= problemImagesAdaptor
        findViewById<RecyclerView>(R.id.solution_images_recycler).adapter= solutionImagesAdaptor
    }


    /**
     * sets the questionDetail data to the layout and view accordingly
     */
    fun setData(questionDetail:QuestionDetail, isSeeMoreDisabled:Boolean, isSubmissionLayoutVisible:Boolean){
        // The options are rebuilt first because setAnswers also resets the see-more button colour.
        // Calling setData again on a reused view therefore replaces the old state rather than
        // adding to it.
        setAnswers(questionDetail)
        setUIValues(questionDetail.question, isSeeMoreDisabled)
        setSubmissionLayout(questionDetail,isSubmissionLayoutVisible)
    }

    /**
     * set the Question data to the layout and view accordingly
     */
    fun setData(question: Question, isSeeMoreDisabled: Boolean){
        setAnswers(question)
        setUIValues(question, isSeeMoreDisabled)
        // With a bare Question there is no learner result, so the submission bar is always hidden.
        setSubmissionLayout(question,false)
    }

    /**
     * Picks one of three background tint and text colour pairs: no answer given, answer correct,
     * or answer wrong. The tint is applied to the strip's existing background drawable.
     */
    fun setCorrectStatus(questionDetail: QuestionDetail){
        if(questionDetail.answer != null){
            if(questionDetail.isCorrect){
                findViewById<LinearLayout>(R.id.questionStripLayout).background.setTint(Color.parseColor("#eefaf4"))
                findViewById<MaterialTextView>(R.id.answerTextView).setTextColor(Color.parseColor("#039700"))
            }
            else{
                findViewById<LinearLayout>(R.id.questionStripLayout).background.setTint(Color.parseColor("#ff465c"))
                findViewById<MaterialTextView>(R.id.answerTextView).setTextColor(Color.parseColor("#ffffff"))
            }
        }else{
            findViewById<LinearLayout>(R.id.questionStripLayout).background.setTint(Color.parseColor("#e8e8e8"))
            findViewById<MaterialTextView>(R.id.answerTextView).setTextColor(Color.parseColor("#7d7d7d"))
        }
    }

    /**
     * sets the required UI elements
     */
    private fun setUIValues(question:Question, isSeeMoreDisabled:Boolean){
        // The question number is put in bold before the question text, and the whole string is
        // loaded into the WebView as HTML.
        findViewById<WebView>(R.id.questionText).loadData("<b>Q"+question.questionId+". </b>"+question.questionText, "text/html", "UTF-8")
        // Both labels show the question's correct answer, one on the collapsed strip and one in
        // the details panel.
        findViewById<MaterialTextView>(R.id.answerTextView).text= "Answer: ${question.correctAnswer}"
        findViewById<MaterialTextView>(R.id.correctAnswerText).text= "Correct answer is: ${question.correctAnswer}"
        // A null hint leaves the WebView as it is.
        question.answerHint?.let { findViewById<WebView>(R.id.correctAnswerDescText).loadData(it, "text/html", "UTF-8") }

        // A null or empty list hides the recycler; the adaptor is only given images when there is
        // at least one.
        question.questionImages?.let {
            if(it.isNotEmpty()) {
                findViewById<RecyclerView>(R.id.question_images_recycler).visibility= View.VISIBLE
                problemImagesAdaptor?.setContent(it)
            }else{
                findViewById<RecyclerView>(R.id.question_images_recycler).visibility= View.GONE
            }
        }?:run{
            findViewById<RecyclerView>(R.id.question_images_recycler).visibility= View.GONE
        }

        question.solutionImages?.let {
            if(it.isNotEmpty()) {
                findViewById<RecyclerView>(R.id.solution_images_recycler).visibility= View.VISIBLE
                solutionImagesAdaptor?.setContent(it)
            }
            else findViewById<RecyclerView>(R.id.solution_images_recycler).visibility= View.GONE
        }?:run{
            findViewById<RecyclerView>(R.id.solution_images_recycler).visibility= View.GONE
        }

        //Hide see more details option
        if(isSeeMoreDisabled){
            findViewById<ConstraintLayout>(R.id.seeMoreDetailsLayout).visibility= View.VISIBLE
            findViewById<LinearLayout>(R.id.questionStripLayout).visibility= View.GONE
            findViewById<MaterialTextView>(R.id.seeLessButton).visibility= View.GONE
        }else{
            findViewById<ConstraintLayout>(R.id.seeMoreDetailsLayout).visibility= View.GONE
            findViewById<LinearLayout>(R.id.questionStripLayout).visibility= View.VISIBLE
            // The strip expands the details when tapped. Each view holds a single click listener,
            // so calling this again replaces the earlier one instead of stacking.
            findViewById<LinearLayout>(R.id.questionStripLayout).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(it: View) {
                    findViewById<ConstraintLayout>(R.id.seeMoreDetailsLayout).visibility= View.VISIBLE
                    findViewById<LinearLayout>(R.id.questionStripLayout).visibility= View.GONE
                }
            })
            // See-less and a tap on the answer area both collapse the panel back to the strip.
            findViewById<MaterialTextView>(R.id.seeLessButton).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(it: View) {
                    findViewById<ConstraintLayout>(R.id.seeMoreDetailsLayout).visibility= View.GONE
                    findViewById<LinearLayout>(R.id.questionStripLayout).visibility= View.VISIBLE
                }
            })
            findViewById<LinearLayout>(R.id.answerViewLayout).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(it: View) {
                    findViewById<ConstraintLayout>(R.id.seeMoreDetailsLayout).visibility= View.GONE
                    findViewById<LinearLayout>(R.id.questionStripLayout).visibility= View.VISIBLE
                }
            })
        }


    }

    /**
     * sets the answer options based on if answered or not
     */
    private fun setAnswers(questionDetail:QuestionDetail){
        // Clears the previous option rows so a reused view does not pile up duplicates.
        findViewById<LinearLayout>(R.id.optionTextLayout).removeAllViews()
        // Resets the see-more colour; it only changes below if the learner picked a wrong option.
        findViewById<MaterialTextView>(R.id.seeMoreButton).setTextColor(Color.parseColor("#989898"))
        questionDetail.question.answers?.let {
            for ((count, ans) in it.withIndex()) {
                val answerView = AnswerViewLayout(context)
                // Adds the option index to the character code of 'A' to get a letter label, so
                // index 0 gives 'A' and index 2 gives 'C'.
                val optionSymbol = (count+65).toChar()
                // Options are compared by equality. The chosen option is CORRECT if it equals the
                // correct answer and WRONG otherwise. Every other option, including the correct
                // one when the learner chose wrongly or not at all, is UNANSWERED. Duplicate
                // option values all get the same state.
                if (ans == questionDetail.question.correctAnswer && ans==questionDetail.answer) {
                    answerView.setData("$optionSymbol) $ans", AnswerState.CORRECT)
                } else if (ans!=questionDetail.question.correctAnswer && ans==questionDetail.answer) {
                    answerView.setData("$optionSymbol) $ans", AnswerState.WRONG)
                    findViewById<MaterialTextView>(R.id.seeMoreButton).setTextColor(Color.parseColor("#facfc3"))
                }
                else {
                    answerView.setData("$optionSymbol) $ans", AnswerState.UNANSWERED)
                }
                findViewById<LinearLayout>(R.id.optionTextLayout).addView(answerView)
            }
        }
    }

    /**
     * Without a learner answer, only the correct option is highlighted and every other option
     * shows as UNANSWERED.
     */
    private fun setAnswers(question: Question){
        findViewById<LinearLayout>(R.id.optionTextLayout).removeAllViews()
        question.answers?.let {
            for ((count, ans) in it.withIndex()) {
                val answerView = AnswerViewLayout(context)
                val optionSymbol = (count+65).toChar()
                if (ans == question.correctAnswer) {
                    answerView.setData("$optionSymbol) $ans", AnswerState.CORRECT)
                }else {
                    answerView.setData("$optionSymbol) $ans", AnswerState.UNANSWERED)
                }
                findViewById<LinearLayout>(R.id.optionTextLayout).addView(answerView)
            }
        }

    }

    /**
     * Only toggles visibility; no counts are written for a bare Question.
     */
    private fun setSubmissionLayout(question: Question, isSubmissionLayoutVisible: Boolean){
        if(!isSubmissionLayoutVisible)
            findViewById<LinearLayout>(R.id.submissionStatusBar).visibility= View.GONE
        else{
            findViewById<LinearLayout>(R.id.submissionStatusBar).visibility= View.VISIBLE
        }
    }

    private fun setSubmissionLayout(question: QuestionDetail, isSubmissionLayoutVisible: Boolean){
        if(!isSubmissionLayoutVisible)
            findViewById<LinearLayout>(R.id.submissionStatusBar).visibility= View.GONE
        else{
            findViewById<LinearLayout>(R.id.submissionStatusBar).visibility= View.VISIBLE
            // The three counts are written into the labels as text, so a count of 3 shows as "3
            // Correct".
            findViewById<MaterialTextView>(R.id.correctQuestionText).text= "${question.correctAnswer} Correct"
            findViewById<MaterialTextView>(R.id.wrongQuestionText).text= "${question.wrongAnswer} Wrong"
            findViewById<MaterialTextView>(R.id.unansweredQuestionText).text= "${question.unanswered} Unanswered"
        }
    }
}
