/*
 * Holds the user id and device token sent to the server; the device type defaults to ANDROID.
 */
package com.fenvevex.notification.domain.pojo

data class NotificationToken(
    val userId: Long,
    val deviceToken: String,
    val deviceType: String = "ANDROID"
)
