/*
 * Connects the login screens to phone sign-in. Send, verify and resend calls, plus saving and
 * restoring the auth ID, go to a single IPhoneAuth implementation that getPhoneAuth chooses the
 * first time it is needed. That implementation's listener callbacks and the sign-up repository's
 * result become PhoneAuthState values on one LiveData, which starts at AuthStart. Callbacks arrive
 * only after a delegating call has run, because that call is what registers this object as the
 * listener.
 */
package com.elvilin.login.domain

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenvevex.core.mediator.IAppServerConfigService
import com.fenvevex.core.model.User
import com.fenvevex.login.domain.phone.AuthCodeError
import com.fenvevex.login.domain.phone.AuthStart
import com.fenvevex.login.domain.phone.AutoVerified
import com.fenvevex.login.domain.phone.CodeSent
import com.fenvevex.login.domain.phone.CodeVerified
import com.fenvevex.login.domain.phone.IPhoneAuth
import com.fenvevex.login.domain.phone.IPhoneAuthListener
import com.fenvevex.login.domain.phone.InvalidPhoneRequest
import com.fenvevex.login.domain.phone.PhoneAuthState
import com.fenvevex.login.domain.phone.ResendCodeError
import com.fenvevex.login.domain.phone.TooManyPhoneRequest
import com.fenvevex.login.domain.phone.UserCreated
import com.fenvevex.login.domain.phone.UserCreationFailed
import com.fenvevex.login.domain.phone.UserInvalid
import com.fenvevex.login.domain.phone.WrongCode
import com.fenvevex.login.domain.pojo.RegisterUserData
import javax.inject.Inject

internal class AuthService @Inject constructor(
    private val authRepository: AuthRepository,
    private val context: Context,
    @PhoneFireBaseAuthImpl
    private val firebasePhoneAuth: IPhoneAuth,
    @PhoneCustomAuthImpl
    private val customPhoneAuth: IPhoneAuth,
    private val appServerConfigService: IAppServerConfigService
) : IAuthService, IPhoneAuthListener {

    /**
     * This is null until the first delegating call. Once set, it keeps the same implementation for
     * the life of this instance, even if the server's auth type changes later.
     */
    private var phoneAuth: IPhoneAuth? = null
    /**
     * The LiveData is seeded with AuthStart so observers receive a state as soon as they
     * subscribe. Every write uses the value setter, which LiveData requires to run on the main
     * thread.
     */
    private val phoneAuthStateLiveData = MutableLiveData<PhoneAuthState>().also { liveData ->
        liveData.value = AuthStart
    }

    override suspend fun sendCode(phoneNumber: String) {
        getPhoneAuth().sendVerificationCode(phoneNumber)
    }

    override suspend fun registerUser(registerUserData: RegisterUserData) {
        // The result arrives through observeForever, so this function returns before sign-up
        // finishes. The outcome shows up only on phoneAuthStateLiveData.
        authRepository.signUpUser(registerUserData).observeForever { response ->
            if (response.isSuccessful) {
                // A successful response alone is not enough. The returned user's userType.type
                // must equal the requested userType, otherwise the result is UserInvalid with the
                // returned user.
                if (response.data?.userType?.type == registerUserData.userType) {
                    phoneAuthStateLiveData.value = UserCreated(response.data!!)
                } else {
                    phoneAuthStateLiveData.value = UserInvalid(response.data!!)
                }
            } else {
                // Any unsuccessful response becomes UserCreationFailed, with no error detail
                // attached.
                phoneAuthStateLiveData.value = UserCreationFailed
            }
        }
    }

    override suspend fun verifyCode(code: String) {
        getPhoneAuth().verifyVerificationCode(code)
    }

    override suspend fun resentCode(phoneNumber: String) {
        getPhoneAuth().resentVerificationCode(phoneNumber)
    }

    override fun getPhoneAuthState(): LiveData<PhoneAuthState> {
        return phoneAuthStateLiveData
    }

    override fun resetPhoneAuthState() {
        phoneAuthStateLiveData.value = AuthStart
    }

    override fun readAuthID(savedInstanceState: Bundle) {
        getPhoneAuth().readAuthID(savedInstanceState)
    }

    override fun saveAuthID(outState: Bundle) {
        getPhoneAuth().saveAuthID(outState)
    }

    /**
     * The callbacks below come from whichever implementation getPhoneAuth registered. Each one
     * maps a single outcome to a single PhoneAuthState, and the variants that take an exception
     * wrap it.
     */
    override fun onAutoVerified() {
        phoneAuthStateLiveData.value = AutoVerified
    }

    override fun onInvalidRequest(e: Exception) {
        phoneAuthStateLiveData.value = InvalidPhoneRequest(e)
    }

    override fun onTooManyRequest(e: Exception) {
        phoneAuthStateLiveData.value = TooManyPhoneRequest(e)
    }

    override fun onCodeSent() {
        phoneAuthStateLiveData.value = CodeSent
    }

    override fun onWrongCodeEntered() {
        phoneAuthStateLiveData.value = WrongCode
    }

    override fun onAuthCodeError() {
        phoneAuthStateLiveData.value = AuthCodeError
    }

    override fun onResendCodeError(e: Exception) {
        phoneAuthStateLiveData.value = ResendCodeError(e)
    }

    override fun onCodeVerified(phoneNumber: String, token: String) {
        User().phone = phoneNumber
        // Passes both the phone number and the token from the implementation to the observers.
        phoneAuthStateLiveData.value = CodeVerified(phoneNumber, token)
    }

    /**
     * Picks the custom or the Firebase phone auth implementation on first use, based on the server's auth type.
     */
    private fun getPhoneAuth(): IPhoneAuth {
        // The choice is made lazily, so the server config is read only on the first delegating
        // call.
        if (phoneAuth == null) {
            // The match ignores case, so "custom" and "CUSTOM" both select customPhoneAuth. Any
            // other value, including null, falls back to Firebase.
            this.phoneAuth = if ("custom".equals(appServerConfigService.getAuthType(), ignoreCase = true)) {
                customPhoneAuth
            } else {
                firebasePhoneAuth
            }
            // The listener is set only here, so requests and their callbacks always go through the
            // same implementation.
            this.phoneAuth?.setListener(this)
        }
        return phoneAuth!!
    }
}
