/*
 * Sends account-creation and phone OTP requests through an injected API and reports each outcome
 * to a callback supplied by the caller. Each method wraps its API call in
 * requestCallApi.makeRequest with false as the second argument, converts the raw result with
 * ServerApiAdaptor.handleResponse, then invokes the callback with that ApiResponse.
 */
package com.elvilin.login.domain

import android.content.Context
import com.fenvevex.core.model.User
import com.fenvevex.docscanner.domain.server.ServerApiAdaptor
import com.fenvevex.login.domain.IAuthDataSource
import com.fenvevex.login.domain.pojo.PhoneOtpData
import com.fenvevex.login.domain.pojo.RegisterUserData
import com.fenvevex.shared.pojo.api.ApiResponse
import com.fenvevex.shared.server.RequestCallApi
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class NetworkAuthDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
    private val authApi: IAuthApi,
    private val requestCallApi: RequestCallApi
) : IAuthDataSource {
    /**
     * The callback is invoked once, after the suspended request completes; the method itself
     * returns nothing.
     */
    override suspend fun createUser(user: RegisterUserData, response: (ApiResponse<User>) -> Unit) {
        val responseCall= requestCallApi.makeRequest({ authApi.create(user) }, false)
        response(ServerApiAdaptor.handleResponse(responseCall))
    }

    override suspend fun sendOtp(
        otpData: PhoneOtpData,
        response: (ApiResponse<Void>) -> Unit
    ) {
        val responseCall=requestCallApi.makeRequest({
            authApi.sendOtp(otpData)
        }, false)
        response(ServerApiAdaptor.handleResponse(responseCall))
    }

    /**
     * Like sendOtp, the callback's ApiResponse is typed Void, so it carries the outcome but no
     * payload value.
     */
    override suspend fun verifyOtp(
        otpData: PhoneOtpData,
        response: (ApiResponse<Void>) -> Unit
    ) {
        val otpResponse=requestCallApi.makeRequest({
            authApi.verifyOtp(otpData)
        }, false)
        response(ServerApiAdaptor.handleResponse(otpResponse))
    }
}
