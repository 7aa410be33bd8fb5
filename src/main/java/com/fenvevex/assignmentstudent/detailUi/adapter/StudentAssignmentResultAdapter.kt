/*
 * Shows a student's graded questions in a RecyclerView, one row per IQuestionDetail.
 * onCreateViewHolder inflates each row, onBindViewHolder hands the question at that position to
 * ViewHolder.bind, and bind fills the question view and picks a status icon. setContent replaces
 * the whole list that getItemCount and onBindViewHolder read.
 */
package com.fenvevex.assignmentstudent.detailUi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.fenvevex.assignmentcore.view.ParentQuestionViewLayout
import com.fenvevex.assignmentstudent.R
import com.fenvevex.core.pojo.IQuestionDetail

class StudentAssignmentResultAdapter(
    val context: Context?,
    var studentAssignmentEntries: List<IQuestionDetail>
) : RecyclerView.Adapter<StudentAssignmentResultAdapter.ViewHolder>() {


    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Views are looked up by id on every bind rather than cached in the holder, so each
         * recycled row is fully redrawn from the question it is given.
         */
        fun bind(question: IQuestionDetail) {
            val questionView =
                itemView.findViewById<ParentQuestionViewLayout>(R.id.questionMainLayout)
            questionView.setStudentQuestions(question, false, false)
            // Unanswered, correct and wrong answers each get their own marker
            when {
                // The null check comes first, so a question with no answer shows the unanswered
                // icon even if isCorrect is true.
                question.answer == null -> {
                    itemView.findViewById<ImageView>(R.id.questionSelectCheckBox)
                        .setImageResource(R.drawable.ic_checkbox_unanswered)
                }
                question.isCorrect -> {
                    itemView.findViewById<ImageView>(R.id.questionSelectCheckBox)
                        .setImageResource(R.drawable.ic_checkbox_selected)
                }
                else -> {
                    itemView.findViewById<ImageView>(R.id.questionSelectCheckBox)
                        .setImageResource(R.drawable.ic_wrong_selected)
                }
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        val view = inflater.inflate(R.layout.student_submission_answer_list_item, parent, false) as ViewGroup
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(studentAssignmentEntries[position])
    }

    override fun getItemCount(): Int = studentAssignmentEntries.size

    /**
     * The list reference is swapped and notifyDataSetChanged rebinds every visible row with no
     * diffing, so even a one-item change redraws all of them.
     */
    fun setContent(assignmentEntries: List<IQuestionDetail>) {
        this.studentAssignmentEntries = assignmentEntries
        notifyDataSetChanged()
    }
}
