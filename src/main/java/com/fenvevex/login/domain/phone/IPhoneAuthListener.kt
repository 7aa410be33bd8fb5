/*
 * Receives each phone-verification outcome: code sent, auto or code verification, and distinct
 * failure kinds.
 */
package com.fenvevex.login.domain.phone

interface IPhoneAuthListener {
    fun onCodeSent()
    fun onAutoVerified()
    fun onCodeVerified(phoneNumber: String, token: String)
    fun onAuthCodeError()
    fun onInvalidRequest(e: Exception)
    fun onTooManyRequest(e: Exception)
    fun onWrongCodeEntered()
    fun onResendCodeError(e: Exception)
}
