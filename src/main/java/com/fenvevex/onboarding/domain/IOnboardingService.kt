/*
 * Contract for updating a user and observing the outcome as LiveData holding a Resource.
 */
package com.fenvevex.onboarding.domain

import androidx.lifecycle.LiveData
import com.fenvevex.core.model.User
import com.fenvevex.shared.pojo.Resource

interface IOnboardingService {
    suspend fun updateUser(userId: Long,userData: User): LiveData<Resource<User>>
}
