/*
 * Declares the authentication data operations (creating a user, sending and verifying a phone
 * OTP), each delivering its ApiResponse through a callback rather than returning it.
 */
package com.fenvevex.login.domain

import com.fenvevex.core.model.User
import com.fenvevex.login.domain.pojo.PhoneOtpData
import com.fenvevex.login.domain.pojo.RegisterUserData
import com.fenvevex.shared.pojo.api.ApiResponse

interface IAuthDataSource {
    suspend fun createUser(user: RegisterUserData, response: (ApiResponse<User>) -> Unit)
    suspend fun sendOtp(otpData: PhoneOtpData, response: (ApiResponse<Void>) -> Unit)
    suspend fun verifyOtp(otpData: PhoneOtpData, response: (ApiResponse<Void>) -> Unit)
}
