/*
 * Implements IOnboardingService by handing each update unchanged to the singleton
 * OnboardingRepository, with no logic of its own.
 */
package com.fenvevex.onboarding.domain

import androidx.lifecycle.LiveData
import com.fenvevex.core.model.User
import com.fenvevex.shared.pojo.Resource
import javax.inject.Inject

class OnboardingService @Inject constructor(private val onboardingRepository: OnboardingRepository) : IOnboardingService {
    override suspend fun updateUser(userId: Long, userData: User): LiveData<Resource<User>> {
        return onboardingRepository.updateUser(userId,userData)
    }


}
