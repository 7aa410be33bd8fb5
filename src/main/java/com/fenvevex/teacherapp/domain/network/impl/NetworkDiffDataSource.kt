package com.fenvevex.teacherapp.domain.network.impl

import com.fenvevex.core.model.UserDiff
import com.fenvevex.docscanner.domain.server.ServerApiAdaptor
import com.fenvevex.shared.pojo.api.ApiResponse
import com.fenvevex.shared.server.RequestCallApi
import com.fenvevex.teacherapp.domain.api.IUserDataApi
import com.fenvevex.teacherapp.domain.network.IDiffDataSource
import javax.inject.Inject

/**
 * Concrete implementation of IDiffDataSource using a remote API.
 *
 * @property userDiffApi API interface for user diff operations.
 * @property requestCallApi Used to execute API requests.
 */
class NetworkDiffDataSource @Inject constructor(
    private val userDiffApi: IUserDataApi,
    private val requestCallApi: RequestCallApi
) : IDiffDataSource {

    /**
     * Fetches a user diff from the remote server.
     *
     * @param userId ID of the user to fetch.
     * @param response Callback with ApiResponse containing UserDiff or error.
     */
    override suspend fun getUserDiff(userId: Long, response: (ApiResponse<UserDiff>) -> Unit) {
        // userDiffApi.read is passed as a lambda, so makeRequest decides when to invoke it; the
        // flag is false here.
        val responseCall = requestCallApi.makeRequest({ userDiffApi.read(userId) }, false)
        // The callback runs exactly once, after the request finishes; if either call throws, it is
        // skipped and the exception reaches the caller.
        response(ServerApiAdaptor.handleResponse(responseCall))
    }

}
