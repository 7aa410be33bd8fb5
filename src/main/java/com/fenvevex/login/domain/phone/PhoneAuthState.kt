/*
 * Sealed root of these states, so a when over them can be exhaustive.
 */
package com.fenvevex.login.domain.phone

sealed class PhoneAuthState
