/*
 * Shows one student's answers as a list, one row per question. Each row draws its question through
 * ParentQuestionViewLayout and marks it unanswered, correct or wrong. setContent replaces the
 * whole list and redraws every row.
 */
package com.fenvevex.assignmentteacher.detailUi.adaptor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.fenvevex.assignmentcore.view.ParentQuestionViewLayout
import com.fenvevex.assignmentteacher.R
import com.fenvevex.core.pojo.IQuestionDetail

class StudentSubmissionRecyclerAdaptor(
    val context: Context?,
    var questionDetails: List<IQuestionDetail>,
) : RecyclerView.Adapter<StudentSubmissionRecyclerAdaptor.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudentSubmissionRecyclerAdaptor.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val cellForRow = inflater.inflate(R.layout.cell_student_submission_answer,parent, false) as ViewGroup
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

    /**
     * Using the position as the ID ties each ID to the row's order, not to its question, so IDs
     * shift if the list is reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so a holder is only recycled for the same position, and
     * onCreateViewHolder inflates a new cell for each distinct position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(questionDetail: IQuestionDetail) {
            itemView.findViewById<ParentQuestionViewLayout>(R.id.questionMainLayout).setStudentQuestions(questionDetail,false,false)
            // A missing answer takes precedence over isCorrect. Only answered questions are
            // judged, with isCorrect choosing between the selected icon and the wrong icon.
            if (questionDetail.answer == null) {
                itemView.findViewById<ImageView>(R.id.questionSelectCheckBox).setImageResource(R.drawable.ic_checkbox_unanswered)
            } else if (questionDetail.isCorrect) {
                itemView.findViewById<ImageView>(R.id.questionSelectCheckBox).setImageResource(R.drawable.ic_checkbox_selected)
            } else {
                itemView.findViewById<ImageView>(R.id.questionSelectCheckBox).setImageResource(R.drawable.ic_wrong_selected)
            }
        }
    }
}
