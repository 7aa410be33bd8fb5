/*
 * Shows a fixed list of users as profile rows, inflating each from user_profile_cell. Each row has
 * an initial badge tinted by that letter, an optional photo loaded through Glide, and the user
 * name. The list is given once in the constructor and never replaced. isShowDetail decides for the
 * whole adapter whether each row's detail text is hidden.
 */
package com.fenvevex.classroomcreate.ui.adaptor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.classroomcreate.R
import com.fenvevex.core.model.User
import com.fenvevex.core.ui.AppUtility
import com.fenvevex.shared.ui.helper.CircularImageView

class ClassUserRecyclerViewAdaptor(
    val context: Context?,
    private val userList: List<User>,
    private val isShowDetail: Boolean): RecyclerView.Adapter<ClassUserRecyclerViewAdaptor.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.user_profile_cell, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = userList[position]
        if (user != null) {
            holder.bind(user)
        } else {
            holder.hide()
        }
    }

    override fun getItemCount(): Int {
        return userList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(user: User) {
            // Initial of the user name, 'A' when there is no name
            val nameChar = if (!user.userName.isNullOrEmpty()) user.userName?.first()?.uppercaseChar() else 'A'
            itemView.findViewById<MaterialTextView>(R.id.userProfileText).text = nameChar.toString()
            // The tint is computed by AppUtility.getNameColor from the initial alone. The !! holds
            // because a non-empty name always yields a first character, and any other case gives
            // 'A'.
            itemView.findViewById<MaterialTextView>(R.id.userProfileText).background.setTint(
                AppUtility.getNameColor(nameChar!!)
            )
            // The photo view's visibility is set in both branches, so a recycled row never keeps
            // the previous user's photo state. INVISIBLE rather than GONE keeps its layout space
            // when there is no image.
            if (!user.profileImage.isNullOrEmpty()) {
                itemView.findViewById<CircularImageView>(R.id.profileImage).visibility = View.VISIBLE
                Glide.with(context!!)
                    .load(user.profileImage)
                    .fallback(R.drawable.ic_dummy_profile)
                    .into(itemView.findViewById<CircularImageView>(R.id.profileImage))
            } else {
                itemView.findViewById<CircularImageView>(R.id.profileImage).visibility = View.INVISIBLE
            }
            itemView.findViewById<MaterialTextView>(R.id.userName).text = user.userName
            // The detail view is only ever set to GONE here, never back to VISIBLE. Because
            // isShowDetail is fixed per adapter, every row of one adapter gets the same result.
            if (!isShowDetail) {
                itemView.findViewById<MaterialTextView>(R.id.userDetail).visibility = View.GONE
            }
        }

        fun hide() {
            itemView.visibility = View.GONE
        }
    }
}
