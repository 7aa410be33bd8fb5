package com.fenvevex.onboarding.ui.viewModel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenvevex.core.mediator.IUserService
import com.fenvevex.core.model.User
import com.fenvevex.onboarding.domain.IOnboardingService

import kotlinx.coroutines.launch

class TeacherOnboardingViewModel(
    private val onboardingService: IOnboardingService,
    private val userService: IUserService
) : ViewModel() {

    var userName: String = ""
    var profilePicPath: String? = null
    var userLiveData: MutableLiveData<User?> = MutableLiveData()
    var onboardingStateLiveData = MutableLiveData<OnboardingState>()

    fun setProfilePic(path: String?) {
        profilePicPath = path
    }

    fun getOnboardingState(): LiveData<OnboardingState> {
        return onboardingStateLiveData
    }

    fun setState(state: OnboardingState) {
        // setValue must be called on the main thread.
        onboardingStateLiveData.setValue(state)
    }

    fun getUserId(): Long = userService.getUserId()

    /**
     * Returns userLiveData at once. It is filled only when the update result arrives, and
     * onboarding is marked complete only when that result holds a non-null user.
     */
    fun updateUserDetail(lifecycleOwner: LifecycleOwner): LiveData<User?> {
        viewModelScope.launch {
            val user = User(
                userService.getUserId(), userName, profileImage = profilePicPath
            )
            // Observed for as long as this view model lives, so a result that arrives after the
            // screen was rebuilt still completes onboarding. Each call's LiveData is new and is
            // set once, so the observer goes with it.
            onboardingService.updateUser(user.userId, user).observeForever {
                userLiveData.value = it.data
                it.data?.let { user -> userService.setOnboardingComplete(user) }
            }
        }
        return userLiveData
    }
}
