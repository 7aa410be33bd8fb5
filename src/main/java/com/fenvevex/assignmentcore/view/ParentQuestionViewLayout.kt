package com.fenvevex.assignmentcore.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvevex.assignmentcore.R
import com.fenvevex.core.model.ParentQuestionDetail
import com.fenvevex.core.model.Question
import com.fenvevex.core.model.QuestionDetail
import com.fenvevex.core.pojo.IQuestion
import com.fenvevex.core.pojo.IQuestionDetail
import com.fenvevex.core.pojo.ParentQuestion

class ParentQuestionViewLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val answerLayouts = mutableListOf<QuestionAnswerViewLayout>()

  init {
    setView()
  }

  private fun setView(){
    LayoutInflater.from(context).inflate(R.layout.view_parent_question, this)

  }
  /**
   * Clears partsLayout first, so repeated calls replace the rows instead of appending. A
   * ParentQuestion shows its own text above one row per child. A plain Question gets a single row
   * with the header WebView hidden. Other IQuestion types leave no rows.
   */
  fun setQuestions(parentQuestion: IQuestion, isSeeMoreDisabled: Boolean){
    findViewById<LinearLayout>(R.id.partsLayout).removeAllViews()
    if(parentQuestion is ParentQuestion) {
      findViewById<WebView>(R.id.questionText).visibility = VISIBLE
      findViewById<WebView>(R.id.questionText)
        .loadData(parentQuestion.questionText.toString(), "text/html", "UTF-8")
      for (question in parentQuestion.questionList) {
        // Rows built here never carry the submission layout.
        addQuestion(question, isSeeMoreDisabled, false)
      }
    } else if(parentQuestion is Question) {
      addQuestion(parentQuestion, isSeeMoreDisabled, false)
      findViewById<WebView>(R.id.questionText).visibility = GONE
    }
  }

  fun setStudentQuestions(parentQuestionDetail: IQuestionDetail, isSeeMoreDisabled: Boolean, isSubmissionLayoutVisible: Boolean){
    findViewById<LinearLayout>(R.id.partsLayout).removeAllViews()
    if(parentQuestionDetail is ParentQuestionDetail){
      findViewById<WebView>(R.id.questionText).visibility = VISIBLE
      // The header text is taken from the first child question, not from the parent detail.
      findViewById<WebView>(R.id.questionText)
        .loadData((parentQuestionDetail as ParentQuestionDetail).questionList[0].question.questionText.toString(),
          "text/html", "UTF-8")
      for(question in (parentQuestionDetail as ParentQuestionDetail).questionList){
        addStudentQuestion(question, isSeeMoreDisabled, isSubmissionLayoutVisible)
      }
    } else if(parentQuestionDetail is QuestionDetail){
      findViewById<WebView>(R.id.questionText).visibility = GONE
      addStudentQuestion((parentQuestionDetail as QuestionDetail), isSeeMoreDisabled, isSubmissionLayoutVisible)
    }
  }

  private fun addQuestion(question: Question, isSeeMoreDisabled: Boolean, isSubmissionLayoutVisible: Boolean){
    val layout = QuestionAnswerViewLayout(context)
    layout.setData(question, isSeeMoreDisabled)
    answerLayouts.add(layout)
    findViewById<LinearLayout>(R.id.partsLayout).addView(layout)
  }

  private fun addStudentQuestion(question: QuestionDetail, isSeeMoreDisabled: Boolean, isSubmissionLayoutVisible: Boolean){
    val layout = QuestionAnswerViewLayout(context)
    layout.setData(question, isSeeMoreDisabled, isSubmissionLayoutVisible)
    // Correct and wrong marking is applied only while the submission layout is hidden.
    if(!isSubmissionLayoutVisible){
      layout.setCorrectStatus(question)
    }
    findViewById<LinearLayout>(R.id.partsLayout).addView(layout)
  }

}
