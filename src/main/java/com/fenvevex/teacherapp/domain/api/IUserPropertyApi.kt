/*
 * Declares a single Retrofit endpoint that posts a user property for a user id; its response
 * carries no body.
 */
package com.fenvevex.teacherapp.domain.api

import com.fenvevex.core.model.UserProperty

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface IUserPropertyApi {

    @POST("/user/{userId}/property")
    suspend fun create(
        @Path("userId") userId: Long,
        @Body user: UserProperty
    ): Response<Void>

}
