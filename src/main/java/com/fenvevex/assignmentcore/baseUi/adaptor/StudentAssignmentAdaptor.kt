/*
 * Binds a list of AssignmentEntry rows into student assignment cards for a RecyclerView. Each card
 * gets its text, grade colours, a due-date or submission badge and an action button.
 * onBindViewHolder passes each entry to the ViewHolder's bind, which also reads saved progress
 * JSON from UserSharedPreferences to pick the answered count and the button label. The card and
 * its button both report taps to IAssignmentDetailSelectListener with the bound entry. setContent
 * swaps the list and refreshes the rows, and onViewRecycled calls unbind to reset the deadline
 * badge before the holder is reused.
 */
package com.fenvevex.assignmentcore.baseUi.adaptor

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.google.gson.GsonBuilder
import com.fenvevex.assignmentcore.R
import com.fenvevex.assignmentcore.baseUi.pojo.IAssignmentDetailSelectListener
import com.fenvevex.core.dao.AssignmentEntry
import com.fenvevex.core.ui.AppUtility
import com.fenvevex.shared.pojo.Konstant
import com.fenvevex.shared.userPreferences.UserSharedPreferences
import com.fenvevex.shared.utility.Utility

class StudentAssignmentAdaptor(
    val context: Context?,
    val sharedPreferences: UserSharedPreferences,
    var assignments: List<AssignmentEntry>,
    val listener: IAssignmentDetailSelectListener
) : RecyclerView.Adapter<StudentAssignmentAdaptor.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false because RecyclerView adds the row itself, so parent only supplies
        // layout params.
        val view = inflater.inflate(R.layout.cell_student_assignment_view, parent, false) as ViewGroup
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(assignments[position])
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.unbind()
    }

    override fun getItemCount(): Int {
        return assignments.size
    }

    fun setContent(assignments: List<AssignmentEntry>) {
        this.assignments = assignments
        // notifyDataSetChanged rebinds every row. Assigning the assignments field directly skips
        // this step, so the rows keep their old content until something else refreshes them.
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every position gets its own view type, so RecyclerView reuses a holder only for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each call overwrites every field the card shows, because the holder may still hold
         * values from an earlier bind.
         */
        fun bind(assignment: AssignmentEntry) {
            itemView.findViewById<MaterialTextView>(R.id.gradeText).text = assignment.grade
            itemView.findViewById<MaterialTextView>(R.id.sectionText).text = assignment.shortSection

            itemView.findViewById<MaterialTextView>(R.id.subjectText).text = assignment.subject
            itemView.findViewById<MaterialTextView>(R.id.textbookSubjectText).text = assignment.subject
            itemView.findViewById<MaterialTextView>(R.id.chapterNameText).text = assignment.name?.trim()
            if (TextUtils.isEmpty(assignment.questionInfo)) {
                itemView.findViewById<MaterialTextView>(R.id.questionsText).text = ""
            } else {
                // Text longer than 20 characters is cut to its first 18 plus "...". A 25-character
                // text shows 21 characters, while one of exactly 20 stays whole.
                val ellipsize = if (assignment.questionInfo?.length ?: 0 > 20) assignment.questionInfo?.subSequence(0, 18).toString() + "..."
                else assignment.questionInfo
                itemView.findViewById<MaterialTextView>(R.id.questionsText).text = "Questions: " + ellipsize
            }

            showSubmissionCount(assignment)

            // The white tint is set first and then replaced by the grade colour, so the background
            // ends up tinted with gradeColor.
            itemView.findViewById<LinearLayout>(R.id.classNameLayout).background.setTint(Color.parseColor("#FFFFFF"))
            // grade must be null or numeric text, because toInt on any other text throws
            // NumberFormatException.
            val gradeColor = AppUtility.getGradeColor(assignment.grade?.toInt())
            itemView.findViewById<LinearLayout>(R.id.classNameLayout).background.setTint(gradeColor)
            itemView.findViewById<MaterialTextView>(R.id.subjectText).setTextColor(gradeColor)
            itemView.findViewById<MaterialTextView>(R.id.questionsText).setTextColor(gradeColor)
            itemView.findViewById<MaterialTextView>(R.id.deadlineText).setTextColor(Color.parseColor("#ffffff"))
            itemView.findViewById<LinearLayout>(R.id.deadlineLayout).background.setTint(Color.parseColor("#ffffff"))

            // A null or zero submissionDate counts as not submitted, and only a positive one swaps
            // the deadline badge for the submitted date. The !! below is reached only when the
            // value is positive.
            if ((assignment.submissionDate ?: 0) > 0) {
                itemView.findViewById<LinearLayout>(R.id.deadlineLayout).visibility = View.GONE
                itemView.findViewById<MaterialTextView>(R.id.submissionDate).visibility = View.VISIBLE
                itemView.findViewById<MaterialTextView>(R.id.submissionDate).text = "Submitted on " +
                        Utility.getVisualDate(assignment.submissionDate!!, 0)
            } else {
                itemView.findViewById<LinearLayout>(R.id.deadlineLayout).visibility = View.VISIBLE
                itemView.findViewById<MaterialTextView>(R.id.submissionDate).visibility = View.GONE
                showAssignmentDueDate(assignment)
            }

            // Listeners are set again on every bind so that a reused holder reports the entry it
            // now shows.
            itemView.setOnClickListener {
                listener.onAssignDetailSelect(assignment)
            }
            itemView.findViewById<MaterialButton>(R.id.startAnsweringButton).setOnClickListener {
                listener.onAssignDetailSelect(assignment)
            }
        }

        /**
         * Restores the badge tint and text colour to the values bind sets before it picks a
         * due-date style.
         */
        fun unbind() {
            itemView.findViewById<LinearLayout>(R.id.deadlineLayout)
                .background.setTint(Color.parseColor("#ffffff"))
            itemView.findViewById<MaterialTextView>(R.id.deadlineText).setTextColor(Color.parseColor("#ffffff"))
        }

        fun showAssignmentDueDate(assignment: AssignmentEntry) {
            // The check with offset -1 runs first, so when it holds the second check is skipped.
            // Only entries that fail both checks reach the last branch.
            if (Utility.isTimeXDaysLessThanDaysFromToday(assignment.createdAt, assignment.dueDate.toInt(), -1)) {
                itemView.findViewById<MaterialTextView>(R.id.deadlineText).setTextColor(Color.parseColor("#989898"))
                itemView.findViewById<LinearLayout>(R.id.deadlineLayout)
                    .background.setTint(Color.parseColor("#f7f7f7"))
                itemView.findViewById<MaterialTextView>(R.id.deadlineText).text = "Due on " +
                        Utility.getVisualDate(assignment.createdAt, assignment.dueDate.toInt())
            } else if (Utility.isTimeXDaysLessThanDaysFromToday(assignment.createdAt, assignment.dueDate.toInt(), 1)) {
                itemView.findViewById<MaterialTextView>(R.id.deadlineText).setTextColor(Color.parseColor("#ff465c"))
                itemView.findViewById<LinearLayout>(R.id.deadlineLayout)
                    .background.setTint(Color.parseColor("#ffe5e9"))
                // This branch alone uses getVisualDateToday and appends ", Today" to the label.
                itemView.findViewById<MaterialTextView>(R.id.deadlineText).text = "Due " +
                        Utility.getVisualDateToday(assignment.createdAt, assignment.dueDate.toInt()) + ", Today"
            } else {
                itemView.findViewById<MaterialTextView>(R.id.deadlineText).setTextColor(Color.parseColor("#039700"))
                itemView.findViewById<LinearLayout>(R.id.deadlineLayout)
                    .background.setTint(Color.parseColor("#eefaf4"))
                itemView.findViewById<MaterialTextView>(R.id.deadlineText).text = "Due on " +
                        Utility.getVisualDate(assignment.createdAt, assignment.dueDate.toInt())
            }
        }

        private fun showSubmissionCount(assignment: AssignmentEntry) {
            // Locally saved progress takes precedence over the submission count of the entry
            val progressString = sharedPreferences.get(Konstant.STUDENT_PROGRESS_TAG + assignment.assignmentId, "")
            if (progressString.isNullOrEmpty()) {
                itemView.findViewById<MaterialTextView>(R.id.submissionCountText)
                    .text = "${assignment.totalSubmission} of ${assignment.totalQuestions} answered"
                // Without saved progress, any submission count above zero labels the button for
                // viewing details, and zero labels it to start answering.
                if (assignment.totalSubmission > 0) {
                    itemView.findViewById<MaterialButton>(R.id.startAnsweringButton).text = "View Details > "
                } else {
                    itemView.findViewById<MaterialButton>(R.id.startAnsweringButton).text = "Start Answering > "
                }
            } else {
                // The saved text must be JSON with the AssignmentProgress fields, and malformed
                // text makes Gson throw JsonSyntaxException. A new Gson instance is built on each
                // bind.
                val studentAssignmentProgress = GsonBuilder().create().fromJson(progressString, AssignmentProgress::class.java)
                itemView.findViewById<MaterialTextView>(R.id.submissionCountText).text =
                    "${studentAssignmentProgress.attendedQuestions} of ${studentAssignmentProgress.totalQuestions} answered"
                // Any saved progress shows the continue label, whatever value attendedQuestions
                // holds.
                itemView.findViewById<MaterialButton>(R.id.startAnsweringButton).text = "Continue Answering > "
            }
        }
    }
}
