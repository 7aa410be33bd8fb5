/*
 * Exposes notification fields read from a string payload map; each getter looks the value up again
 * on every access.
 */
package com.fenvevex.notification.domain.pojo

abstract class BaseNotification(
    open val data: Map<String, String>,
) {
    val notificationId: Int get() {
        // A missing id defaults to 1; a non-numeric value makes toInt throw NumberFormatException.
        return data["notificationId"]?.toInt() ?: 1
    }

    val title: String? get() {
        return data["title"]
    }

    val message: String? get() {
        return data["message"]
    }
}
