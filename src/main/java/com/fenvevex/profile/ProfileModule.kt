/*
 * Opens ProfileActivity in a chosen state by building an Intent that carries that state and the
 * stored userId as extras, then starting it from the held context.
 */
package com.fenvevex.profile

import android.content.Context
import android.content.Intent

import com.fenvevex.profile.ui.activity.ProfileActivity
import com.fenvevex.profile.ui.viewModel.ProfileState

class ProfileModule(val context: Context, val userId: Long) : IProfileModule {

    override fun startUserProfileActivity() {
        val intent = getIntent(ProfileState.VIEW_PROFILE)
        context.startActivity(intent)
    }

    override fun startThirdProfileActivity() {
        val intent = getIntent(ProfileState.THIRD_PROFILE)
        context.startActivity(intent)
    }

    override fun getIntent(profileState: ProfileState): Intent {
        val intent = Intent(context, ProfileActivity::class.java)
        // Key matches ProfileActivity.profileState, which reads it back as a Serializable
        // ProfileState.
        intent.putExtra("profileState", profileState)
        // ProfileActivity reads this only for THIRD_PROFILE.
        intent.putExtra("userId", userId)
        return intent
    }

}
