/*
 * Network-backed data source. It runs the Retrofit PUT through RequestCallApi, turns the result
 * into an ApiResponse with ServerApiAdaptor, and passes that to the caller's callback.
 */
package com.fenvevex.onboarding.domain.api

import com.fenvevex.core.model.User
import com.fenvevex.docscanner.domain.server.ServerApiAdaptor
import com.fenvevex.onboarding.domain.IOnboardingDataSource
import com.fenvevex.shared.pojo.api.ApiResponse
import com.fenvevex.shared.server.RequestCallApi
import javax.inject.Inject

class NetworkOnboardingDataSource @Inject constructor(
    private val onboardingApi: IOnboardingApi,
    private val requestCallApi: RequestCallApi
) : IOnboardingDataSource {

    override suspend fun updateUser(userData: User,response: (ApiResponse<User>)->Unit) {
        // The API call is passed as a lambda, so makeRequest decides when to invoke it.
        val responseCall = requestCallApi.makeRequest({ onboardingApi.updateUser(userData) }, false)
        val result: ApiResponse<User> = ServerApiAdaptor.handleResponse(responseCall)
        // The callback runs once, in this coroutine, after the response has been handled.
        response(result)
    }
}
