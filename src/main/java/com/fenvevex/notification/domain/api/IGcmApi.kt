/*
 * Retrofit endpoint that posts a device's notification token for a user id. Because the call
 * returns the raw Response, HTTP error codes arrive as responses instead of exceptions.
 */
package com.fenvevex.notification.domain.api

import com.fenvevex.notification.domain.pojo.NotificationToken
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface IGcmApi {

    /**
     * The leading slash resolves this path from the host, dropping any path set in the base URL.
     */
    @POST("/user/{userId}/notificationToken")
    suspend fun create(@Path("userId")
                       userId: Long,
                       @Body
                       tokenData: NotificationToken): Response<Void>
}
