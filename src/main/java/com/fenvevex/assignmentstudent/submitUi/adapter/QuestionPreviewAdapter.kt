/*
 * Displays read-only question previews in a list, with each row rendering its question as HTML in
 * a WebView. The adapter holds the current list, and setContents swaps it and redraws every row.
 */
package com.fenvevex.assignmentstudent.submitUi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenvevex.assignmentstudent.R
import com.fenvevex.assignmentstudent.submitUi.pojo.PreviewQuestion
import kotlinx.android.synthetic.main.layout_question_preview_list_item.view.*

class QuestionPreviewAdapter(
    val context: Context?,
    var questions: List<PreviewQuestion>
) : RecyclerView.Adapter<QuestionPreviewAdapter.ViewHolder>() {
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(question: PreviewQuestion) {
            // For index 3 this builds "<b>Q3</b>." followed by the text. questionText is appended
            // unescaped, so any HTML tags it contains are rendered by the WebView.
            val htmlText = "<b>Q" + question.index + "</b>." + question.questionText
            itemView.questionWebView.loadData(htmlText, "text/html", "UTF-8")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        return ViewHolder(
            inflater.inflate(
                R.layout.layout_question_preview_list_item,
                parent,
                false
            ) as ViewGroup
        )
    }

    override fun getItemCount(): Int = questions.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(questions[position])
    }

    fun setContents(questions: List<PreviewQuestion>) {
        this.questions = questions
        notifyDataSetChanged()
    }
}
