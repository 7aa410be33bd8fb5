/*
 * Singleton PhoneAuthState case with no data; all references share one instance.
 */
package com.fenvevex.login.domain.phone

object AutoVerified : PhoneAuthState()
