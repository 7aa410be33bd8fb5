package com.fenvevex.notification.domain.pojo

abstract class BaseNotification(
    open val data: Map<String, String>,
) {
    /**
     * A missing id falls back to 1; a non-numeric value throws NumberFormatException.
     */
    fun getNotificationId(): Int {
        return data["notificationId"]?.toInt() ?: 1
    }

    fun getTitle(): String? {
        return data["title"]
    }

    fun getMessage(): String? {
        return data["message"]
    }
}
