/*
 * PhoneAuthState case wrapping an exception; equality compares the exception.
 */
package com.fenvevex.login.domain.phone

data class InvalidPhoneRequest(val ex: Exception) : PhoneAuthState()
