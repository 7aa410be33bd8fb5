/*
 * Data-free PhoneAuthState case; as an object, every use shares one instance.
 */
package com.fenvevex.login.domain.phone

object AuthCodeError : PhoneAuthState()
