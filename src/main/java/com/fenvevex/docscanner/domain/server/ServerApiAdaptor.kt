/*
 * Wraps a Retrofit Response in an ApiResponse. A successful response builds it from the whole
 * Response, and a failed one builds it from the HTTP status message alone.
 */
package com.fenvevex.docscanner.domain.server

import com.fenvevex.shared.pojo.api.ApiResponse

import retrofit2.Response

object ServerApiAdaptor {
    suspend fun <T> handleResponse(responseCall: Response<T>): ApiResponse<T> {
        val response: ApiResponse<T> = if (responseCall.isSuccessful) {
            ApiResponse.create(responseCall)
        } else
            ApiResponse.create(responseCall.message())
        return response

    }
}
