/*
 * Defines the phone-verification flow: listener, send, resend and verify a code, and Bundle save
 * and restore of the verification id.
 */
package com.fenvevex.login.domain.phone

import android.os.Bundle

interface IPhoneAuth {
    fun setListener(listener: IPhoneAuthListener)
    suspend fun sendVerificationCode(phoneNumber: String)
    suspend fun verifyVerificationCode(code: String)
    suspend fun resentVerificationCode(phoneNumber: String)
    fun readAuthID(savedInstanceState: Bundle)
    fun saveAuthID(outState: Bundle)
}
