/*
 * Remote creation of a UserProperty for a user; the ApiResponse<Void> callback carries only the
 * outcome.
 */
package com.fenvevex.teacherapp.domain.network

import com.fenvevex.core.model.UserProperty
import com.fenvevex.shared.pojo.api.ApiResponse

interface  IUserPropertyDataSource {
    suspend fun createUserProperty(userId: Long, userProperty: UserProperty, response: (ApiResponse<Void>)->Unit)
}
