/*
 * Contract for the OTP backend: each call returns LiveData that emits the request's success or
 * failure.
 */
package com.fenvevex.login.domain.phone.custom

import androidx.lifecycle.LiveData
import com.fenvevex.login.domain.pojo.PhoneOtpData
import com.fenvevex.shared.pojo.Resource

interface ICustomAuthApi {

    suspend fun sendOtp(phoneOtp: PhoneOtpData): LiveData<Resource<Void>>

    suspend fun verifyOtp(phoneOtp: PhoneOtpData): LiveData<Resource<Void>>

}
