package com.elvilin.login.domain

import android.os.Bundle
import androidx.lifecycle.LiveData
import com.fenvevex.login.domain.phone.PhoneAuthState
import com.fenvevex.login.domain.pojo.RegisterUserData

/**
 * Abstract Authentication service
 * provides necessary method for user's account creation and authenticate user in the service.
 */

interface IAuthService {

    // ************ User Authentication via Phone *********************

    /**
     * Sends a server request to send the verification code to given phone number.
     * @param phoneNumber the phone number to which the verification has to be sent.
     */

    suspend fun sendCode(phoneNumber: String)

    /**
     * Sends a server request to create a user with given data.
     * @param registerUserData user data with which a user is created .
     */

    suspend fun registerUser(registerUserData: RegisterUserData)

    /**
     * Sends a server request to authenticate by verifying with given verification code and phone number.
     * @param code verification code which was sent via phone number.
     */

    suspend fun verifyCode(code: String)

    /**
     * Sends a server request to resent a verification code for a phone number.
     * @param phoneNumber phone number where code has to be sent.
     */

    suspend fun resentCode(phoneNumber: String)

    /**
     * returns a LiveData<[PhoneAuthState]> that holds phone auth state sealed class reference.
     * @return LiveData<PhoneAuthState>.
     */

    fun getPhoneAuthState(): LiveData<PhoneAuthState>

    /**
     * Resets phone auth states back to [AuthStart] state.
     */
    fun resetPhoneAuthState()

    /**
     * provides option to restore the auth(/session for some implementations) ID when the app when user is
     * entering verifying code.
     * @param savedInstanceState instance state from activity where auth ID should be restored from.
     */
    fun readAuthID(savedInstanceState: Bundle)

    /**
     * provides option to save the auth(/session for some implementations) ID when the app when user is
     * entering verifying code.
     * @param outState bundle where auth ID should be saved.
     */
    fun saveAuthID(outState: Bundle)
}
