/*
 * Lists the connectivity states the login view model publishes.
 */
package com.fenvevex.login.ui.viewModel

enum class InternetState {
    AVAILABLE,
    NOTAVAILABLE,
    UNKNOWN
}
