/*
 * PhoneAuthState case carrying an exception; equality depends on that exception.
 */
package com.fenvevex.login.domain.phone

data class TooManyPhoneRequest(val ex: Exception) : PhoneAuthState()
