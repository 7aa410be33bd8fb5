/*
 * Declares how to open the profile screen in a given state, or get the Intent that does so.
 */
package com.fenvevex.profile

import android.content.Intent

import com.fenvevex.profile.ui.viewModel.ProfileState

interface IProfileModule {

    fun startUserProfileActivity()

    fun startThirdProfileActivity()

    fun getIntent(profileState: ProfileState): Intent
}
