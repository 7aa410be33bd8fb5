/*
 * Contract for registering a push token and handling received notification data.
 */
package com.fenvevex.notification.domain.service

interface INotificationService {
    suspend fun registerToken(token: String)

    fun handleNotificationReceived(data: Map<String, String>)
}
