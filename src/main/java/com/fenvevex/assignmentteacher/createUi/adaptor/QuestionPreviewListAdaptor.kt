/*
 * Shows a fixed list of questions as preview cells in a RecyclerView. Each cell is inflated from
 * cell_question_preview, and its ParentQuestionViewLayout is given the question at that position.
 */
package com.fenvevex.assignmentteacher.createUi.adaptor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvevex.assignmentcore.view.ParentQuestionViewLayout
import com.fenvevex.assignmentteacher.R
import com.fenvevex.core.pojo.IQuestion

class QuestionPreviewListAdaptor(val context: Context?, val selectedQuestions: List<IQuestion>) : RecyclerView.Adapter<QuestionPreviewListAdaptor.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val myView: View = inflater.inflate(R.layout.cell_question_preview, parent, false)
        // The cast assumes the root of cell_question_preview is a ViewGroup; any other root type
        // throws ClassCastException here.
        return ViewHolder(myView as ViewGroup)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.bind(selectedQuestions[position])
    }

    override fun getItemCount(): Int {
        // The item count comes straight from the list passed in, so positions in onBindViewHolder
        // always index a valid element of that list.
        return selectedQuestions.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(question: IQuestion) {
            itemView.findViewById<ParentQuestionViewLayout>(R.id.questionMainLayout).setQuestions(question,true)
        }

    }

}
