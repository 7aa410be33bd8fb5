/*
 * Shows a grid of class rooms led by one fixed "create new class" cell. getItemViewType gives
 * position 0 type 0 and every other position type 1. onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder shifts positions down by one to index into classRooms. Clicks on
 * either cell go to the IClassOptionListener, and setData replaces the list and redraws every
 * cell.
 */
package com.fenvevex.teacherapp.ui.adaptor

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenvevex.app.domain.dao.ClassRoomEntry
import com.fenvevex.core.ui.AppUtility
import com.fenvevex.teacherapp.R
import com.fenvevex.teacherapp.ui.pojo.IClassOptionListener

import kotlinx.android.synthetic.main.cell_class_room_entry.view.classCellLayout
import kotlinx.android.synthetic.main.cell_class_room_entry.view.gradeText
import kotlinx.android.synthetic.main.cell_class_room_entry.view.sectionText
import kotlinx.android.synthetic.main.cell_class_room_entry.view.subjectText
import kotlinx.android.synthetic.main.cell_class_room_new.view.createClassCellLayout

class ClassSubjectRecyclerAdaptor(
    val context: Context,
    var classRooms: List<ClassRoomEntry>,
    val listener: IClassOptionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The first cell is always the "create new class" cell, followed by one cell per class room.
    override fun getItemCount(): Int {
        return classRooms.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // These type numbers must match the checks in onCreateViewHolder and the casts in
        // onBindViewHolder; for example, position 3 is type 1 and shows classRooms[2].
        return if (position == 0) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == 0) {
            val view = inflater.inflate(R.layout.cell_class_room_new, parent, false)
            EmptyViewHolder(view)

        } else {
            val view = inflater.inflate(R.layout.cell_class_room_entry, parent, false)
            ClassViewHolder(view)
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == 0) {
            // The create cell takes the school of the first class room; with an empty list it
            // passes null, which bind turns into school id 0L.
            val entry = if (classRooms.isNotEmpty()) classRooms[0] else null
            (holder as EmptyViewHolder).bind(entry)
        } else {
            // Subtract one to skip the leading create cell, so position 1 maps to classRooms[0].
            val entry = classRooms[position - 1]
            (holder as ClassViewHolder).bind(entry)
        }
    }




    fun setData(classRooms: List<ClassRoomEntry>) {
        this.classRooms = classRooms
        // notifyDataSetChanged rebinds every cell, including the create cell, so its school id
        // follows the new first entry.
        notifyDataSetChanged()
    }

    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(classRoom: ClassRoomEntry?) {
            itemView.createClassCellLayout.setOnClickListener {
                listener.onCreateNewClass(classRoom?.schoolId ?: 0L)
            }
        }

    }

    inner class ClassViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        fun bind(classRoom: ClassRoomEntry) {
            itemView.classCellLayout.background.setTint(Color.parseColor("#FFFFFF"))
            itemView.gradeText.text = classRoom.grade
            itemView.sectionText.text = classRoom.shortSection
            itemView.subjectText.text = classRoom.subject
            // A new click listener is set on each bind, so a recycled holder always reports the
            // class room it currently shows.
            itemView.classCellLayout.setOnClickListener {
                listener.onSelectClass(classRoom)
            }
            // grade must hold a whole number, because toInt throws NumberFormatException
            // otherwise; for example, "5" gives getGradeColor(5).
            itemView.classCellLayout.background.setTint(
                AppUtility.getGradeColor(
                    classRoom.grade.toInt()
                )
            )
        }

    }
}
