/*
 * Declares the Retrofit endpoints for account creation and phone OTP. POST /user returns the
 * created User. Both /auth/phone calls send PhoneOtpData and return no body, so callers judge them
 * by response status alone.
 */
package com.elvilin.login.domain

import com.fenvevex.core.model.User
import com.fenvevex.login.domain.pojo.PhoneOtpData
import com.fenvevex.login.domain.pojo.RegisterUserData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface IAuthApi {

    @POST("/user")
    suspend fun create(@Body user: RegisterUserData): Response<User>

    @POST("/auth/phone")
    suspend fun sendOtp(@Body otpData: PhoneOtpData): Response<Void>

    @PUT("/auth/phone")
    suspend fun verifyOtp(@Body otpData: PhoneOtpData): Response<Void>
}
