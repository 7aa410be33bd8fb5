package com.fenvevex.teacherapp.ui.viewModel

/**
 * Three connectivity states: reachable, not reachable, or not yet known.
 */
enum class InternetState {
    AVAILABLE,
    NOTAVAILABLE,
    UNKNOWN
}
