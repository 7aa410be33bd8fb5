/*
 * Shows AssignmentEntry rows in a RecyclerView, one inflated cell per entry, and passes taps to an
 * IAssignmentDetailSelectListener. onBindViewHolder hands each entry to ViewHolder.bind, which
 * fills the text fields, tints the class area by grade and picks one of three deadline styles from
 * two Utility date checks. setContent swaps the backing list and redraws every row. onViewRecycled
 * calls unbind to reset the deadline styling before a holder is reused. Item ids and view types
 * are both the row position.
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
import com.fenvevex.assignmentcore.R
import com.fenvevex.assignmentcore.baseUi.pojo.IAssignmentDetailSelectListener
import com.fenvevex.core.dao.AssignmentEntry
import com.fenvevex.core.ui.AppUtility
import com.fenvevex.shared.utility.Utility

/**
 * assignments is read by position in onBindViewHolder and getItemCount, so it should be replaced
 * through setContent, which also notifies the adapter.
 */
class AssignmentAdaptor(
    val context: Context?,
    var assignments: List<AssignmentEntry>,
    val listener: IAssignmentDetailSelectListener
) :
    RecyclerView.Adapter<AssignmentAdaptor.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the cell itself; parent is passed
        // only so the layout params of the cell are resolved.
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.cell_assignment_view, parent, false) as ViewGroup
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(assignments[position])
    }

    /**
     * The framework recycle step runs first, then unbind puts the deadline area back to its
     * starting colors.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.unbind()
    }

    override fun getItemCount(): Int {
        return assignments.size
    }

    /**
     * notifyDataSetChanged redraws every row because no diff is computed; without it the list
     * would keep showing the old rows and count.
     */
    fun setContent(assignments: List<AssignmentEntry>) {
        this.assignments = assignments
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so a holder created for one position is only reused
     * for that same position; onCreateViewHolder ignores viewType and always inflates the same
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Every field and both click listeners are set again on each call, because a reused holder
         * still carries the values of the entry it showed before.
         */
        fun bind(assignment: AssignmentEntry) {
            itemView.findViewById<MaterialTextView>(R.id.gradeText).text = assignment.grade
            itemView.findViewById<MaterialTextView>(R.id.sectionText).text =
                assignment.shortSection

            itemView.findViewById<MaterialTextView>(R.id.subjectText).text = assignment.subject

            itemView.findViewById<MaterialTextView>(R.id.textbookSubjectText).text =
                assignment.subject

            itemView.findViewById<MaterialTextView>(R.id.chapterNameText).text =
                assignment.name?.trim()

            // A null or empty questionInfo leaves the field blank instead of showing a
            // "Questions:" label with nothing after it.
            if (TextUtils.isEmpty(assignment.questionInfo)) {
                itemView.findViewById<MaterialTextView>(R.id.questionsText).text = ""
            } else {
                // Long question summaries are cut to 18 characters plus an ellipsis
                val qInfo = if ((assignment.questionInfo?.length ?: 0) > 20) {
                    // The limit is 20, so a 20-character summary is shown whole, while a
                    // 21-character one becomes its first 18 characters plus "...", also 21
                    // characters.
                    assignment.questionInfo?.subSequence(0, 18).toString() + "..."
                } else assignment.questionInfo

                itemView.findViewById<MaterialTextView>(R.id.questionsText).text = "Questions: $qInfo"
            }

            // For example, totalSubmission 12 and totalStudents 30 give "12 of 30 submissions".
            itemView.findViewById<MaterialTextView>(R.id.submissionCountText).text =
                "${assignment.totalSubmission} of ${assignment.totalStudents} submissions"

            itemView.findViewById<LinearLayout>(R.id.classNameLayout).background.setTint(Color.parseColor("#FFFFFF"))
            // One grade color is shared by the class area tint and the subject and question text,
            // so all three match.
            val gradeColor = AppUtility.getGradeColor(assignment.grade?.toInt())
            itemView.findViewById<LinearLayout>(R.id.classNameLayout).background.setTint(gradeColor)
            itemView.findViewById<MaterialTextView>(R.id.subjectText).setTextColor(gradeColor)
            itemView.findViewById<MaterialTextView>(R.id.questionsText).setTextColor(gradeColor)

            // The deadline text and background are first set to base colors, then one of the
            // branches below replaces them.
            itemView.findViewById<MaterialTextView>(R.id.deadlineText)
                .setTextColor(Color.parseColor("#ffffff"))
            itemView.findViewById<LinearLayout>(R.id.deadlineLayout).background.setTint(
                Color.parseColor(
                    "#ffffff"
                )
            )

            // The checks run in order, first with -1 and then with 1. An entry that passes the
            // first check gets the "Submitted on" style even if it would also pass the second.
            // Only an entry that fails both gets the "Due on" style.
            if (Utility.isTimeXDaysLessThanDaysFromToday(
                    assignment.createdAt, assignment.dueDate.toInt(), -1
                )
            ) {
                itemView.findViewById<MaterialTextView>(R.id.deadlineText)
                    .setTextColor(Color.parseColor("#989898"))
                itemView.findViewById<LinearLayout>(R.id.deadlineLayout).background.setTint(
                    Color.parseColor(
                        "#f7f7f7"
                    )
                )

                itemView.findViewById<MaterialTextView>(R.id.deadlineText).text =
                    "Submitted on " + Utility.getVisualDate(
                        assignment.createdAt,
                        assignment.dueDate.toInt()
                    )
            } else if (Utility.isTimeXDaysLessThanDaysFromToday(
                    assignment.createdAt, assignment.dueDate.toInt(), 1
                )
            ) {
                itemView.findViewById<MaterialTextView>(R.id.deadlineText)
                    .setTextColor(Color.parseColor("#ff465c"))
                itemView.findViewById<LinearLayout>(R.id.deadlineLayout).background.setTint(
                    Color.parseColor(
                        "#ffe5e9"
                    )
                )
                itemView.findViewById<MaterialTextView>(R.id.deadlineText).text =
                    "Due " + Utility.getVisualDateToday(
                        assignment.createdAt,
                        assignment.dueDate.toInt()
                    ) + ", Today"
            } else {

                itemView.findViewById<MaterialTextView>(R.id.deadlineText)
                    .setTextColor(Color.parseColor("#039700"))
                itemView.findViewById<LinearLayout>(R.id.deadlineLayout).background.setTint(
                    Color.parseColor(
                        "#eefaf4"
                    )
                )
                itemView.findViewById<MaterialTextView>(R.id.deadlineText).text =
                    "Due on " + Utility.getVisualDate(
                        assignment.createdAt,
                        assignment.dueDate.toInt()
                    )
            }

            // The whole cell and viewDetailButton report the same entry, so either tap opens that
            // assignment's detail.
            itemView
                .setOnClickListener {
                    listener.onAssignDetailSelect(assignment)
                }

            itemView.findViewById<MaterialButton>(R.id.viewDetailButton).setOnClickListener {
                listener.onAssignDetailSelect(assignment)
            }
        }

        /**
         * These are the same base values that bind sets before its deadline branch, so a recycled
         * holder starts from a known state.
         */
        fun unbind() {
            itemView.findViewById<LinearLayout>(R.id.deadlineLayout).background.setTint(
                Color.parseColor(
                    "#ffffff"
                )
            )
            itemView.findViewById<MaterialTextView>(R.id.deadlineText)
                .setTextColor(Color.parseColor("#ffffff"))
        }
    }
}
