/*
 * Data-free PhoneAuthState singleton; a when can match it with is or ==.
 */
package com.fenvevex.login.domain.phone

object CodeSent : PhoneAuthState()
