/*
 * Steps of a permission request, from never asked to a final Granted or Denied.
 */
package com.fenvevex.docscanner.domain.core.permission

enum class PermissionState {
    NeverAsked,
    ShowPreAsk,
    ShowSystemPopup,
    ShowPostAsk,
    SystemPopupShown,
    OpenSettings,
    Denied,
    Granted
}
