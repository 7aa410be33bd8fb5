/*
 * Data-free PhoneAuthState singleton; every reference shares one instance.
 */
package com.fenvevex.login.domain.phone

object UserCreationFailed : PhoneAuthState()
