/*
 * Holds profile screen state: the current user in userLiveData and the flow step in
 * profileLiveData. loadUser copies the service's user into userLiveData, and setProfilePic and
 * updateUser act only on that held object, so loadUser must run first. Each method returning
 * LiveData makes a new holder per call and fills it asynchronously. Service LiveData is forwarded
 * through an observer tied to the caller's lifecycle owner.
 */
package com.fenvevex.profile.ui.viewModel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenvevex.core.dao.ClassDetailEntry
import com.fenvevex.core.mediator.IClassRoomService
import com.fenvevex.core.mediator.IUserService
import com.fenvevex.core.model.User
import com.fenvevex.onboarding.domain.IOnboardingService

import kotlinx.coroutines.launch

class ProfileViewModel(
    private val userService: IUserService,
    private var classRoomService: IClassRoomService,
    private val onboardingService: IOnboardingService
) : ViewModel() {

     var userLiveData = MutableLiveData<User?>()
    var viewUserId: Long = 0
    val profileLiveData = MutableLiveData<ProfileState>()

    fun getUserId(): Long {
        return userService.getUserId()
    }

    fun getUser(): User? {
        return userService.getUser()
    }

    fun loadUser(): LiveData<User?> {
        userLiveData.value = userService.getUser()
        return userLiveData
    }

    /**
     * Does nothing if userLiveData has no value. Returns a new LiveData (userLiveData already holds
     * the edited user), which, like userLiveData, is set only when the service reports non-null data.
     */
    fun updateUser(lifecycleOwner: LifecycleOwner): LiveData<User?> {
        val savedUser = MutableLiveData<User?>()
        viewModelScope.launch {
            userLiveData.value?.apply {
                // Sends the held user's own userId with the edited object. Every later emission
                // with non-null data refreshes both holders again.
                onboardingService.updateUser(userId, this)
                    .observe(lifecycleOwner, Observer {
                        println("HIt Here")
                        it.data?.let { user ->
                            userLiveData.value = user
                            savedUser.value = user
                        }
                    })
            }
        }
        return savedUser
    }

    fun getClasses(): LiveData<List<ClassDetailEntry>> {
        val data = MutableLiveData<List<ClassDetailEntry>>()
        viewModelScope.launch {
            // The returned LiveData stays empty until this coroutine assigns the service result.
            data.value = classRoomService.getClasses()
        }
        return data
    }

    fun getUser(userId: Long, lifecycleOwner: LifecycleOwner): MutableLiveData<User?> {
        val liveData = MutableLiveData<User?>()
        viewModelScope.launch {
            userService.getUser(userId)
                .observe(lifecycleOwner, Observer {
                    // Unlike updateUser, null data is forwarded as well, which clears the value.
                    liveData.value = it.data
                })
        }
        return liveData
    }

    fun setState(state: ProfileState) {
        profileLiveData.value = state
    }

    fun setProfilePic(path: String?) {
        // Mutates the held User in place without reassigning userLiveData.value, so observers are
        // not notified. This does nothing when no user is loaded.
        userLiveData.value?.profileImage = path
    }

    fun setUser(user: User) {
        // Only forwards to the service; userLiveData keeps its old value until loadUser runs
        // again.
        userService.setUser(user)
    }

}
