/*
 * PhoneAuthState case carrying phone and token; equality compares both fields.
 */
package com.fenvevex.login.domain.phone

data class CodeVerified(val phone: String, val token: String) : PhoneAuthState()
