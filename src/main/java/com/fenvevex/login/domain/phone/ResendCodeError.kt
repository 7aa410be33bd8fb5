/*
 * PhoneAuthState case holding an exception; data class equality compares it.
 */
package com.fenvevex.login.domain.phone

data class ResendCodeError(val ex: Exception) : PhoneAuthState()
