/*
 * Steps of the profile flow, published through ProfileViewModel.profileLiveData by setState.
 */
package com.fenvevex.profile.ui.viewModel

enum class ProfileState {
    VIEW_PROFILE, EDIT_PROFILE, THIRD_PROFILE, FINISH
}
