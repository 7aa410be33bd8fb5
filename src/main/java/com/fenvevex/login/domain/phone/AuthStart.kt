/*
 * Data-free PhoneAuthState singleton; compare with is or ==, since it holds no fields.
 */
package com.fenvevex.login.domain.phone

object AuthStart : PhoneAuthState()
