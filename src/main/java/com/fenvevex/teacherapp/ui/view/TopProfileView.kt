/*
 * Shows the registered user's initial on a colour-tinted badge and, when an image URL is present,
 * loads their profile picture with Glide. Tapping either the badge or the picture opens the
 * profile screen. setContent must be called after Hilt injects userService. For an unregistered
 * user it does nothing, so the view keeps the state of its inflated layout.
 */
package com.fenvevex.teacherapp.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.fenvevex.core.mediator.IUserService
import com.fenvevex.core.ui.AppUtility
import com.fenvevex.profile.ui.ProfileBuilder
import com.fenvevex.teacherapp.R

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.android.synthetic.main.top_profile_layout.view.profileImage
import kotlinx.android.synthetic.main.top_profile_layout.view.profileText

@AndroidEntryPoint
class TopProfileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_TopProfileView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var userService: IUserService

    init {
        setView();
    }

    private fun setView() {
        LayoutInflater.from(context).inflate(R.layout.top_profile_layout, this)
    }

    fun setContent() {
        if (userService.isRegistered()) {
            val user = userService.getUser()
            // Initial of the user name, or 'A' when no name is set.
            val char = user.userName?.firstOrNull()?.uppercaseChar() ?: 'A'
            profileText.text = "$char"
            // The tint comes from the same character, so users who share an initial get the same
            // badge colour.
            profileText.background.setTint(
                AppUtility.getNameColor(
                    char
                )
            )
            // The picture is only ever made visible here; with a null or empty URL, profileImage
            // keeps the visibility set by the layout or by an earlier call.
            if (!user.profileImage.isNullOrEmpty()) {
                profileImage.visibility = View.VISIBLE
                Glide
                    .with(context)
                    .load(user.profileImage)
                    .fallback(R.drawable.ic_dummy_profile)
                    .into(profileImage)
            }
            // Both the initial badge and the picture open the same profile screen.
            profileText.setOnClickListener {
                launchProfileActivity()
            }
            profileImage.setOnClickListener {
                launchProfileActivity()
            }
        }
    }

    private fun launchProfileActivity() {
        // Builds a new ProfileBuilder on each tap and starts the activity from this view's
        // context.
        ProfileBuilder().setContext(context).build().startUserProfileActivity()
    }

}
