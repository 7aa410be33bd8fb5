/*
 * Lists School search results followed by one trailing row that offers to add the typed school
 * name, reporting taps to an optional ISchoolSelectListener. getItemViewType treats positions
 * below the list size as school rows and the last position as the add row. onCreateViewHolder
 * inflates a matching layout and tags its view with that kind, and onBindViewHolder uses the tag
 * to pick the bind overload. updateSchools swaps the results and redraws every row, while
 * setSchoolName refreshes only the add row.
 */
package com.fenvevex.classroomcreate.ui.adaptor

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView
import com.fenvevex.classroomcreate.R
import com.fenvevex.classroomcreate.ui.pojo.ISchoolSelectListener
import com.fenvevex.core.dao.School

class SchoolRecyclerViewAdaptor(val context: Context?,
                                private var schoolList: List<School>,
                                val listener: ISchoolSelectListener?) : RecyclerView.Adapter<SchoolRecyclerViewAdaptor.ViewHolder>() {

    private val ITEM_VIEWTYPE = 0
    private val ADD_VIEWTYPE = 1
    private val ITEM_TAG = "Item"
    private val ADD_TAG = "Add"
    /**
     * Starts empty, so the add row stays hidden until setSchoolName supplies at least two
     * characters.
     */
    private var schoolName = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        var  holder: ViewHolder
        if (viewType == ITEM_VIEWTYPE) {
            val view = inflater.inflate(R.layout.school_search_cell, parent, false)
            view.tag = ITEM_TAG
            holder = ViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.cell_add_school, parent, false)
            view.tag = ADD_TAG
            holder = ViewHolder(view)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Binding goes by the tag set at creation, not by position, so each holder gets the bind
        // that fits its inflated layout.
        if (holder.itemView.tag == ITEM_TAG) {
            holder.bind(schoolList[position])
        } else if (holder.itemView.tag == ADD_TAG) {
            holder.bind(schoolName)
        }
    }

    fun updateSchools(schoolList: List<School>) {
        this.schoolList = schoolList
        notifyDataSetChanged()
    }

    fun setSchoolName(schoolName: String) {
        this.schoolName = schoolName
        // The add row sits at index schoolList.size, for example 3 when there are three schools,
        // so only that row is rebound.
        notifyItemChanged(schoolList.size)
    }

    // One extra trailing row for adding the typed school name
    override fun getItemCount(): Int {
        return schoolList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 schools, positions 0 to 2 are schools and position 3 is the add row. With an
        // empty list, the add row is the only row.
        return if (position < schoolList.size) ITEM_VIEWTYPE else ADD_VIEWTYPE
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        fun bind(school: School) {
            itemView.findViewById<MaterialTextView>(R.id.schoolNameText).text = school.name
            itemView.findViewById<MaterialTextView>(R.id.schoolAddressText).text =
                getSchoolName(school)
            // The click is set on schoolLayout rather than the whole item view. It is re-set on
            // each bind, so the listener receives the school currently shown.
            itemView.findViewById<ConstraintLayout>(R.id.schoolLayout).setOnClickListener {
                listener?.onSelectSchool(school)
            }
        }

        fun bind(displayString: String) {
            // A name of "A" collapses the row, while "AB" shows Add "AB" and passes "AB" to
            // addSchool when tapped.
            if (displayString.count() >= 2) {
                itemView.visibility = View.VISIBLE
                itemView.findViewById<MaterialTextView>(R.id.schoolNameText).text = "Add \"${displayString}\""
                itemView.setOnClickListener {
                   listener?.addSchool(displayString)
                }
            } else {
                itemView.visibility = View.GONE
            }
        }

        /**
         * Joins address, city and state with ", ", skipping parts that are null or empty. A null
         * address with city "Town" and state "State" gives "Town, State", and all three empty
         * gives an empty string.
         */
        private fun getSchoolName(school: School): String {
            var address = ""
            if (!TextUtils.isEmpty(school.address)) address = school.address.toString()
            if (!TextUtils.isEmpty(school.city)) address = if (TextUtils.isEmpty(address)) school.city.toString() else "$address, ${school.city}"
            if (!TextUtils.isEmpty(school.state)) address = if (TextUtils.isEmpty(address)) school.state.toString() else "$address, ${school.state}"
            return address
        }
    }
}
