/*
 * Lists an assignment's questions, one row each, drawing every row through
 * ParentQuestionViewLayout.setStudentQuestions. setContent replaces the list and redraws all rows.
 * Unlike StudentSubmissionRecyclerAdaptor, it keeps the default view types, so cells are recycled
 * across positions.
 */
package com.fenvevex.assignmentteacher.detailUi.adaptor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenvevex.assignmentcore.view.ParentQuestionViewLayout
import com.fenvevex.assignmentteacher.R
import com.fenvevex.core.pojo.IQuestionDetail

class SubmissionQuestionRecyclerAdaptor(val context: Context?, private var questionDetails: List<IQuestionDetail>) : RecyclerView.Adapter<SubmissionQuestionRecyclerAdaptor.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubmissionQuestionRecyclerAdaptor.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val cellForRow = inflater.inflate(R.layout.cell_question_submission,parent, false) as ViewGroup
        return ViewHolder(cellForRow)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(questionDetails[position])
    }
    override fun getItemCount(): Int {
        return questionDetails.size
    }

    fun setContent(questionDetails: List<IQuestionDetail>) {
        this.questionDetails = questionDetails
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(questionDetail: IQuestionDetail) {
            // This is the same call as in StudentSubmissionRecyclerAdaptor, but with the third
            // flag true and no answer mark set on the row.
            itemView.findViewById<ParentQuestionViewLayout>(R.id.questionMainLayout).setStudentQuestions(questionDetail,false,true)
        }
    }
}
