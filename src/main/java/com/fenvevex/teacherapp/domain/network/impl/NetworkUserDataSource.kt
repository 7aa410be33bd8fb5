package com.fenvevex.teacherapp.domain.network.impl

import com.fenvevex.core.model.User
import com.fenvevex.docscanner.domain.server.ServerApiAdaptor
import com.fenvevex.shared.pojo.api.ApiResponse
import com.fenvevex.shared.server.RequestCallApi
import com.fenvevex.teacherapp.domain.api.IUserApi
import com.fenvevex.teacherapp.domain.network.IUserDataSource
import javax.inject.Inject

/**
 * Concrete implementation of IUserDataSource using a remote API.
 *
 * @property userApi API interface for user-related operations.
 * @property requestCallApi Used to execute API requests.
 */
class NetworkUserDataSource @Inject constructor(
    private val userApi: IUserApi,
    private val requestCallApi: RequestCallApi
) : IUserDataSource {

    /**
     * Fetches a user from the remote server.
     *
     * @param userId ID of the user to fetch.
     * @param response Callback with ApiResponse containing User or error.
     */
    override suspend fun getUser(userId: Long, response: (ApiResponse<User>) -> Unit) {
        // getUser is wrapped in a lambda for makeRequest to invoke, with the same false flag as
        // the other data sources.
        val responseCall = requestCallApi.makeRequest({ userApi.getUser(userId) }, false)
        // The callback runs once per call; an exception from makeRequest or handleResponse skips
        // it and propagates.
        response(ServerApiAdaptor.handleResponse(responseCall))
    }
}
