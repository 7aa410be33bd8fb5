/*
 * Adapts the callback-based IOnboardingDataSource to LiveData. The update is sent,
 * ResourceDataAdaptor converts the raw ApiResponse into a Resource, and the result is posted to a
 * new LiveData that goes back to the caller.
 */
package com.fenvevex.onboarding.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenvevex.core.model.User
import com.fenvevex.docscanner.domain.server.ResourceDataAdaptor
import com.fenvevex.shared.pojo.Resource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OnboardingRepository @Inject constructor(private val remoteDataSource: IOnboardingDataSource) {

    suspend fun updateUser(userId: Long, userData: User): LiveData<Resource<User>> {
        val userLiveData = MutableLiveData<Resource<User>>()

        remoteDataSource.updateUser(userData) {
            // postValue works from any thread, so the callback need not run on the main thread.
            userLiveData.postValue(ResourceDataAdaptor.handleServerRequest(it))
        }

        println("HIT")

        // Each call makes its own LiveData, so observers of one update never receive a later one.
        return userLiveData
    }

}
