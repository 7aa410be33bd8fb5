/*
 * Declares a single Retrofit endpoint that reads the user diff for a numeric user id.
 */
package com.fenvevex.teacherapp.domain.api

import com.fenvevex.core.model.UserDiff

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface IUserDataApi {
    @GET("/diff/user/{userId}")
    suspend fun read(
        @Path("userId") userId: Long
    ): Response<UserDiff>
}
