package com.fenvevex.teacherapp.domain.network.impl

import com.fenvevex.core.model.UserProperty
import com.fenvevex.docscanner.domain.server.ServerApiAdaptor
import com.fenvevex.shared.pojo.api.ApiResponse
import com.fenvevex.shared.server.RequestCallApi
import com.fenvevex.teacherapp.domain.api.IUserPropertyApi
import com.fenvevex.teacherapp.domain.network.IUserPropertyDataSource
import javax.inject.Inject

/**
 * Concrete implementation of IUserPropertyDataSource using a remote API.
 *
 * @property userPropertyApi API interface for user-property related operations.
 * @property requestCallApi Used to execute API requests.
 */
class NetworkUserPropertyDataSource @Inject constructor(
    private val userPropertyApi: IUserPropertyApi,
    private val requestCallApi: RequestCallApi
) : IUserPropertyDataSource {

    /**
     * Creates a user property on the remote server.
     *
     * @param userId ID of the user the property belongs to.
     * @param userProperty The UserProperty object to send.
     * @param response Callback with ApiResponse containing success or error.
     */
    override suspend fun createUserProperty(userId: Long, userProperty: UserProperty, response: (ApiResponse<Void>) -> Unit) {
        // Both userId and userProperty are captured by the lambda, so makeRequest sends whatever
        // they hold when it invokes it.
        val responseCall = requestCallApi.makeRequest({ userPropertyApi.create(userId, userProperty) }, false)
        // The response type is Void, so the callback gets only the outcome, never a payload; if
        // either call throws, it is not invoked.
        response(ServerApiAdaptor.handleResponse(responseCall))
    }

}
