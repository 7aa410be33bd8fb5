/*
 * Lists classrooms as selectable RecyclerView rows and reports the tapped classroom to an
 * IClassSelectListener. onCreateViewHolder inflates cell_class_linear_view, and onBindViewHolder
 * passes the entry at the row's position to ViewHolder.bind. bind writes the grade, section and
 * subject texts, sets the click handler and tints the name block by grade. The listener given to
 * the constructor receives every selection.
 */
package com.fenvevex.classroomdetail.ui.adaptor

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView
import com.fenvevex.app.domain.dao.ClassRoomEntry
import com.fenvevex.classroomdetail.R
import com.fenvevex.classroomdetail.ui.pojo.IClassSelectListener
import com.fenvevex.core.ui.AppUtility

class ClassRoomListRecyclerAdaptor(
    val context: Context?, private val classRoomEntries: List<ClassRoomEntry>,
    private val listener: IClassSelectListener
) : RecyclerView.Adapter<ClassRoomListRecyclerAdaptor.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.cell_class_linear_view, parent, false) as ViewGroup
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(classRoomEntries[position])
    }

    override fun getItemCount(): Int {
        return classRoomEntries.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(classRoom: ClassRoomEntry) {
            itemView.findViewById<LinearLayout>(R.id.classNameLayout).background.setTint(
                Color.parseColor("#FFFFFF"))
            // The grade and the short section each fill two views; for example, grade "7" appears
            // in both gradeNameText and gradeText.
            itemView.findViewById<MaterialTextView>(R.id.gradeNameText).text = classRoom.grade
            itemView.findViewById<MaterialTextView>(R.id.gradeText).text = classRoom.grade
            itemView.findViewById<MaterialTextView>(R.id.sectionNameText).text = classRoom.shortSection
            itemView.findViewById<MaterialTextView>(R.id.sectionText).text = classRoom.shortSection
            itemView.findViewById<MaterialTextView>(R.id.subjectText).text = classRoom.subject
            // The handler sits on the whole cell layout and is replaced on each bind, so a
            // recycled row reports the classroom it now shows.
            itemView.findViewById<ConstraintLayout>(R.id.classCellLayout).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    listener.onClassRoomSelected(classRoom)
                }
            })
            // The grade string is parsed as a decimal integer for the colour lookup; for example,
            // "7" becomes getGradeColor(7). A grade that is not a whole number makes toInt throw
            // NumberFormatException.
            itemView.findViewById<LinearLayout>(R.id.classNameLayout).background
                .setTint(AppUtility.getGradeColor(classRoom.grade.toInt()))
        }
    }
}
