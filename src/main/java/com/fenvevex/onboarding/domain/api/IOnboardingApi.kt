/*
 * Retrofit endpoint that sends the user as the request body of a PUT to /user.
 */
package com.fenvevex.onboarding.domain.api

import com.fenvevex.core.model.User
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

interface IOnboardingApi {
    @PUT("/user")
    suspend fun updateUser(@Body userData: User): Response<User>
}
