/*
 * Displays a selectable list of users, each row showing the name, a tinted initial badge, an
 * optional profile picture loaded with Glide, and a checkbox icon. Selection lives in one mutable
 * list that the adapter and every row holder share. Tapping a row toggles that user in the list,
 * flips the icon, and passes the whole list to the listener. setSelectedStudents merges in
 * preselected users, while setContent swaps the rows and keeps the selection.
 */
package com.fenvevex.classroomdetail.ui.adaptor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.classroomdetail.R
import com.fenvevex.classroomdetail.ui.pojo.IStudentSelectListener
import com.fenvevex.core.dao.UserEntry
import com.fenvevex.core.ui.AppUtility
import com.fenvevex.shared.ui.helper.CircularImageView

class EditStudentListAdapter(
    val context: Context?, var userEntries: List<UserEntry>,
    val listener: IStudentSelectListener
) : RecyclerView.Adapter<EditStudentListAdapter.ViewHolder>() {

    /**
     * Matching uses contains and remove, so UserEntry equality decides which rows count as
     * selected; the listener receives this same mutable list rather than a copy.
     */
    val selectedUserEntries = mutableListOf<UserEntry>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.student_edit_list_item, parent, false) as ViewGroup
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(userEntries[position])
    }

    override fun getItemCount(): Int {
        return userEntries.size
    }

    /**
     * Redraws every row, and because selectedUserEntries is not cleared, entries equal to earlier
     * selections show as checked again.
     */
    fun setContent(userEntries: List<UserEntry>) {
        this.userEntries = userEntries
        notifyDataSetChanged()
    }

    /**
     * Only adds users not already present, so repeats are skipped and nothing is ever deselected
     * here; rows already on screen keep their icon until they are bound again.
     */
    fun setSelectedStudents(userEntries: List<UserEntry>) {
        for (userEntry in userEntries) {
            if (!selectedUserEntries.contains(userEntry)) {
                selectedUserEntries.add(userEntry)
            }
        }
        listener.onSelectStudents(selectedUserEntries)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(userEntry: UserEntry) =
            with(itemView) {
                val nameView = findViewById<MaterialTextView>(R.id.studentName)
                nameView.text = userEntry.userName

                val rawName = userEntry.userName

                // For a name such as "maria" the badge shows 'M' tinted by getNameColor('M'); the
                // else branch clears text and tint so a recycled row does not keep the previous
                // user's letter.
                if (!rawName.isNullOrEmpty()) {
                    val firstLetter = rawName.first().uppercaseChar()
                    findViewById<MaterialTextView>(R.id.profileText).apply {
                        text = firstLetter.toString()
                        background.setTint(AppUtility.getNameColor(firstLetter))
                    }
                } else {
                    findViewById<MaterialTextView>(R.id.profileText).apply {
                        text = ""
                        background.setTintList(null)
                    }
                }

                if (!userEntry.profilePic.isNullOrEmpty()) {
                    // The context!! throws if the adapter was built with a null context.
                    findViewById<CircularImageView>(R.id.userProfileImage).apply {
                        visibility = View.VISIBLE
                        // Adapter's context, not the view's
                        Glide.with(this@EditStudentListAdapter.context!!).load(userEntry.profilePic)
                            .fallback(R.drawable.ic_dummy_profile)
                            .into(findViewById(R.id.userProfileImage))
                    }
                } else {
                    findViewById<CircularImageView>(R.id.userProfileImage).visibility =
                        View.INVISIBLE
                }

                // The icon is reset on every bind because recycled views carry the previous row's
                // state.
                if (selectedUserEntries.contains(userEntry)) {
                    findViewById<ImageView>(R.id.studentSelectCheckBox).setImageResource(R.drawable.ic_checkbox_selected)
                } else {
                    findViewById<ImageView>(R.id.studentSelectCheckBox).setImageResource(R.drawable.ic_checkbox_unselected)
                }
                // Fires on each bind, including while scrolling, even when the selection has not
                // changed.
                listener.onSelectStudents(selectedUserEntries)
                // A fresh listener is set on each bind so the click acts on the user now shown in
                // this recycled view.
                this.setOnClickListener {
                    if (selectedUserEntries.contains(userEntry)) {
                        selectedUserEntries.remove(userEntry)
                        findViewById<ImageView>(R.id.studentSelectCheckBox).setImageResource(R.drawable.ic_checkbox_unselected)
                    } else {
                        selectedUserEntries.add(userEntry)
                        findViewById<ImageView>(R.id.studentSelectCheckBox).setImageResource(R.drawable.ic_checkbox_selected)
                    }
                    listener.onSelectStudents(selectedUserEntries)
                }
            }
    }

}
