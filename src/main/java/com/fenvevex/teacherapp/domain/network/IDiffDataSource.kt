/*
 * Remote fetch of a user's UserDiff, delivered through the response callback.
 */
package com.fenvevex.teacherapp.domain.network

import com.fenvevex.core.model.UserDiff
import com.fenvevex.shared.pojo.api.ApiResponse

interface IDiffDataSource {
    suspend fun getUserDiff(userId: Long, response:(ApiResponse<UserDiff>) -> Unit)
}
