/*
 * PhoneAuthState case carrying a User; equality follows the User's own equals.
 */
package com.fenvevex.login.domain.phone

import com.fenvevex.core.model.User

data class UserCreated(val user: User) : PhoneAuthState()
