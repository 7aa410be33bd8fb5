package com.fenvevex.login.ui.viewModel

/**
 * The view model starts in SELECT, and moveToState can jump to any value.
 */
enum class LoginState { //enum holding all states a ui can display
    SELECT,
    PHONE,
    OTP,
    FINISH
}
