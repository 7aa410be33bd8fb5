/*
 * Declares a single Retrofit endpoint that fetches one user record by numeric id.
 */
package com.fenvevex.teacherapp.domain.api

import com.fenvevex.core.model.User

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface IUserApi {

    @GET("/user/{userId}")
    suspend fun getUser(
        @Path("userId") userId: Long
    ): Response<User>

}
