/*
 * Shows one answer option as text in a layout inflated at construction. Each setData call colours
 * the text from its AnswerState, bolds it for CORRECT or WRONG and sets normal weight for
 * UNANSWERED, so the same view can be restyled on every call.
 */
package com.fenvevex.assignmentcore.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.assignmentcore.R
import com.fenvevex.core.pojo.AnswerState

class AnswerViewLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  init {
    setView()
  }

  private fun setView(){
    LayoutInflater.from(context).inflate(R.layout.view_answer, this)
  }

  fun setData(answer: String, answerState: AnswerState){
    findViewById<MaterialTextView>(R.id.optionText).text = answer
    findViewById<MaterialTextView>(R.id.optionText).setTextColor(answerState.color)
    // Any other state leaves the typeface as the layout or an earlier call set it, so a reused
    // view may keep an old weight.
    when(answerState){
      AnswerState.CORRECT -> findViewById<MaterialTextView>(R.id.optionText).setTypeface(null, Typeface.BOLD)
      AnswerState.WRONG -> findViewById<MaterialTextView>(R.id.optionText).setTypeface(null, Typeface.BOLD)
      AnswerState.UNANSWERED -> findViewById<MaterialTextView>(R.id.optionText).setTypeface(null, Typeface.NORMAL)
      else -> {}
    }
  }
}
