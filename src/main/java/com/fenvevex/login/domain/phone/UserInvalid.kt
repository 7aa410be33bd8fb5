/*
 * PhoneAuthState case holding a User; equality follows the User's equals.
 */
package com.fenvevex.login.domain.phone

import com.fenvevex.core.model.User

data class UserInvalid(val user: User) : PhoneAuthState()
