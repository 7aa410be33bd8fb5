/*
 * Declares how a device notification token is sent to a backend, with the outcome delivered
 * through a callback.
 */
package com.fenvevex.notification.domain.network

import com.fenvevex.notification.domain.pojo.NotificationToken
import com.fenvevex.shared.pojo.api.ApiResponse

interface INotificationDataSource {
    suspend fun storeToken(
        tokenData: NotificationToken,
        response: (response: ApiResponse<Void>) -> Unit,
    )
}
