/*
 * Contract for sending a user update, with the outcome delivered through a callback.
 */
package com.fenvevex.onboarding.domain

import com.fenvevex.core.model.User
import com.fenvevex.shared.pojo.api.ApiResponse

interface IOnboardingDataSource {
    suspend fun updateUser(userData: User,response: (ApiResponse<User>)->Unit)
}
