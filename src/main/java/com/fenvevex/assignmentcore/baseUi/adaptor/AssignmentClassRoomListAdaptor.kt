/*
 * Lists ClassDetailEntry rows so a class can be picked, and reports the tapped entry to an
 * IAssignmentClassSelectListener. The list is fixed at construction, because no method here
 * replaces it. bind first resets the class area tint. When classRoom is present, bind fills grade,
 * section and subject, sets the click listener on classCellLayout and tints the class area by
 * grade color. When classRoom is null, it blanks those fields and removes the click listener.
 */
package com.fenvevex.assignmentcore.baseUi.adaptor

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.assignmentcore.R
import com.fenvevex.assignmentcore.baseUi.pojo.IAssignmentClassSelectListener
import com.fenvevex.core.dao.ClassDetailEntry
import com.fenvevex.core.ui.AppUtility

class AssignmentClassRoomListAdaptor(
    val context: Context?,
    private val classRoomEntries: List<ClassDetailEntry>,
    private val listener: IAssignmentClassSelectListener
) : RecyclerView.Adapter<AssignmentClassRoomListAdaptor.ViewHolder>() {

    /**
     * attachToRoot is false because RecyclerView adds the cell to the list itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.cell_class_select_assignment_view, parent, false) as ViewGroup
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(classRoomEntries[position])
    }

    override fun getItemCount(): Int {
        return classRoomEntries.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(classDetailEntry: ClassDetailEntry) {
            // With no classRoom the row's text and click listener are cleared, so a reused holder
            // does not keep the previous row's values.
            itemView.findViewById<LinearLayout>(R.id.classNameLayout).background.setTint(
                Color.parseColor("#FFFFFF")
            )
            // apply returns its receiver, so the run branch runs only when classRoom is null and
            // never because of what the block does.
            classDetailEntry.classRoom?.apply {
                itemView.findViewById<MaterialTextView>(R.id.gradeNameText).text = this.grade
                // The grade, and below it the section, is written to two views each, gradeNameText
                // and gradeText, then sectionNameText and sectionText.
                itemView.findViewById<MaterialTextView>(R.id.gradeText).text = this.grade

                itemView.findViewById<MaterialTextView>(R.id.sectionNameText).text =
                    this.shortSection
                itemView.findViewById<MaterialTextView>(R.id.sectionText).text = this.shortSection

                itemView.findViewById<MaterialTextView>(R.id.subjectText).text = this.subject

                // The listener receives the whole ClassDetailEntry, not only its classRoom.
                itemView.findViewById<ConstraintLayout>(R.id.classCellLayout).setOnClickListener {
                    listener.onClassRoomSelected(classDetailEntry)
                }

                // The grade string is parsed as an integer to pick the color, and this tint
                // replaces the reset tint applied at the start of bind.
                itemView.findViewById<LinearLayout>(R.id.classNameLayout).background.setTint(
                    AppUtility.getGradeColor(
                        Integer.parseInt(this.grade)
                    )
                )
            } ?: run {
                itemView.findViewById<MaterialTextView>(R.id.gradeNameText).text = ""
                itemView.findViewById<MaterialTextView>(R.id.gradeText).text = ""
                itemView.findViewById<MaterialTextView>(R.id.sectionNameText).text = ""
                itemView.findViewById<MaterialTextView>(R.id.sectionText).text = ""
                itemView.findViewById<MaterialTextView>(R.id.subjectText).text = ""
                // Passing null removes the listener, so tapping a row without a classRoom does
                // nothing.
                itemView.findViewById<ConstraintLayout>(R.id.classCellLayout).setOnClickListener(null)
            }
        }
    }
}
