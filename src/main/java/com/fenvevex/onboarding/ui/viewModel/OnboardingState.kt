/*
 * Steps of onboarding that TeacherOnboardingViewModel publishes through its LiveData.
 */
package com.fenvevex.onboarding.ui.viewModel

enum class OnboardingState{
    ADD_NAME,
    PROFILE_PIC,
    FINISH
}
