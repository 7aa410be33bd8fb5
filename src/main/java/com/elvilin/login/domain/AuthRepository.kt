/*
 * Turns callback-based auth calls on the remote data source into LiveData for sending an OTP,
 * verifying an OTP and signing up a user. Each method creates a fresh MutableLiveData, starts the
 * remote call and returns at once. The callback later converts the raw reply with
 * ResourceDataAdaptor.handleServerRequest and posts the result, so observers see no value until
 * the callback fires.
 */
package com.elvilin.login.domain

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenvevex.core.model.User
import com.fenvevex.docscanner.domain.server.ResourceDataAdaptor
import com.fenvevex.login.domain.IAuthDataSource
import com.fenvevex.login.domain.phone.custom.ICustomAuthApi
import com.fenvevex.login.domain.pojo.PhoneOtpData
import com.fenvevex.login.domain.pojo.RegisterUserData
import com.fenvevex.shared.pojo.Resource
import com.fenvevex.shared.userPreferences.IUserPreferences
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single instance is shared; it keeps no per-call state, because each call gets its own
 * LiveData.
 */
@Singleton
class AuthRepository @Inject constructor(private val remoteDataSource : IAuthDataSource,
    private val userSharedPreferences: IUserPreferences,
    private val appContext: Context
) : ICustomAuthApi {

    override suspend fun sendOtp(phoneOtp: PhoneOtpData): LiveData<Resource<Void>> {
        val userLiveData = MutableLiveData<Resource<Void>>()
        remoteDataSource.sendOtp(phoneOtp) {
            // postValue may be called from any thread and delivers the value on the main thread.
            userLiveData.postValue(ResourceDataAdaptor.handleServerRequest(it))
        }
        return userLiveData
    }

    override suspend fun verifyOtp(phoneOtp: PhoneOtpData): LiveData<Resource<Void>> {
        val otpLiveData = MutableLiveData<Resource<Void>>()
        remoteDataSource.verifyOtp(phoneOtp){
            otpLiveData.postValue(ResourceDataAdaptor.handleServerRequest(it))
        }
        return otpLiveData
    }

    suspend fun signUpUser(user: RegisterUserData): LiveData<Resource<User>> {
        val otpLiveData = MutableLiveData<Resource<User>>()
        remoteDataSource.createUser(user){
            otpLiveData.postValue(ResourceDataAdaptor.handleServerRequest(it))
        }
        return otpLiveData
    }
}
