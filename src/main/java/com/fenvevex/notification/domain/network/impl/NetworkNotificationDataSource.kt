/*
 * Sends a notification token to the server through the injected API, keyed by the token's user id,
 * and passes the adapted response to the caller's callback.
 */
package com.fenvevex.notification.domain.network.impl

import android.content.Context

import com.fenvevex.docscanner.domain.server.ServerApiAdaptor
import com.fenvevex.notification.domain.api.IGcmApi
import com.fenvevex.notification.domain.network.INotificationDataSource
import com.fenvevex.notification.domain.pojo.NotificationToken
import com.fenvevex.shared.pojo.api.ApiResponse

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class NetworkNotificationDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gcmApi: IGcmApi
) : INotificationDataSource{
    override suspend fun storeToken(
        tokenData: NotificationToken,
        response: (response: ApiResponse<Void>) -> Unit,
    ){
        val userId = tokenData.userId
        val data = ServerApiAdaptor.handleResponse(gcmApi.create(userId, tokenData))
        // The callback runs within this suspend call, so the caller has its result before
        // storeToken returns.
        response(data)
    }
}
