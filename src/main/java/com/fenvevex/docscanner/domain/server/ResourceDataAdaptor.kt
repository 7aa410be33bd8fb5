/*
 * Converts a network-layer ApiResponse into the Resource type used by callers. Bodies from
 * successful responses and empty responses both become success, error responses keep their
 * message, and any other subtype becomes an error carrying neither message nor data.
 */
package com.fenvevex.docscanner.domain.server

import com.fenvevex.shared.pojo.Resource
import com.fenvevex.shared.pojo.api.ApiEmptyResponse
import com.fenvevex.shared.pojo.api.ApiErrorResponse
import com.fenvevex.shared.pojo.api.ApiResponse
import com.fenvevex.shared.pojo.api.ApiSuccessResponse

object ResourceDataAdaptor {
    fun <T> handleServerRequest(apiResponse: ApiResponse<T>): Resource<T> {

        return when (apiResponse) {
            is ApiSuccessResponse -> {

                Resource.success(apiResponse.body)
            }
            is ApiEmptyResponse -> {
                Resource.success(null)
            }
            is ApiErrorResponse -> {
                Resource.error(apiResponse.errorMessage, null)
            }
            else -> {

                Resource.error(null, null)

            }
        }


    }

}
