/*
 * Shows users as RecyclerView rows, each with an initial-letter avatar, an optional profile photo
 * and the user name, and opens that user's profile when the row is tapped. onCreateViewHolder
 * inflates user_class_profile_cell, and onBindViewHolder passes the user at the row's position to
 * ViewHolder.bind. bind sets or resets every view it touches, so a recycled row never keeps the
 * previous user's letter, tint, photo visibility or click target. A tap builds a profile through
 * ProfileBuilder with the bound user's id and starts its activity.
 */
package com.fenvevex.classroomdetail.ui.adaptor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.classroomdetail.R
import com.fenvevex.core.dao.UserEntry
import com.fenvevex.core.ui.AppUtility
import com.fenvevex.profile.ui.ProfileBuilder
import com.fenvevex.shared.ui.helper.CircularImageView

class ClassDetailRecyclerViewAdaptor(
    val context: Context?, private val userList: List<UserEntry>,
    private val isShowDetail: Boolean
) : RecyclerView.Adapter<ClassDetailRecyclerViewAdaptor.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.user_class_profile_cell, parent, false) as ViewGroup
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(userList[position])
    }

    override fun getItemCount(): Int {
        return userList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(user: UserEntry) {
            val userName = user.userName
            if (userName != null) {
                if (userName.isNotEmpty()) {
                    // Only the first character is used, upper-cased; for example, "maria" gives
                    // "M". The same letter is passed to AppUtility.getNameColor to choose the
                    // avatar tint.
                    val letter = Character.toUpperCase(userName[0])
                    itemView.findViewById<MaterialTextView>(R.id.profileText).text = letter.toString()
                    itemView.findViewById<MaterialTextView>(R.id.profileText).background.setTint(
                        AppUtility.getNameColor(letter))
                }
            }
            // A recycled row does not keep the previous user's letter.
            if (userName.isNullOrEmpty()) {
                itemView.findViewById<MaterialTextView>(R.id.profileText).text = ""
                // A null tint list removes the tint that an earlier bind may have set on this
                // recycled background.
                itemView.findViewById<MaterialTextView>(R.id.profileText).background.setTintList(null)
            }
            val picture = user.profilePic
            if (!picture.isNullOrEmpty()) {
                val imageView = itemView.findViewById<CircularImageView>(R.id.profileImage)
                // The view is made visible again because an earlier user without a picture may
                // have left this recycled row INVISIBLE.
                imageView.visibility = View.VISIBLE
                Glide.with(context!!)
                    .load(user.profilePic)
                    .fallback(R.drawable.ic_dummy_profile)
                    .into(itemView.findViewById<CircularImageView>(R.id.profileImage))
            } else {
                // INVISIBLE rather than GONE keeps the image's space in the layout, so the row's
                // shape stays the same with or without a photo.
                itemView.findViewById<CircularImageView>(R.id.profileImage).visibility = View.INVISIBLE
            }
            itemView.findViewById<MaterialTextView>(R.id.userName).text = user.userName
            // The detail line is hidden for every user this adapter binds.
            itemView.findViewById<MaterialTextView>(R.id.userDetail).visibility = View.GONE
            // The listener is replaced on each bind, so it always captures the user now shown in
            // this row.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // With no context, a tap does nothing.
                    if (context != null) {
                        val profile = ProfileBuilder()
                            .setContext(context)
                            .setUserId(user.userId)
                            .build()

                        profile.startThirdProfileActivity()
                    }
                }
            })
        }
    }
}
