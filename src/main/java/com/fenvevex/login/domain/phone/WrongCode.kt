/*
 * Singleton PhoneAuthState case with no data; match it with is or ==.
 */
package com.fenvevex.login.domain.phone

object WrongCode : PhoneAuthState()
