/*
 * Remote lookup of one User by id, answered through the response callback.
 */
package com.fenvevex.teacherapp.domain.network

import com.fenvevex.core.model.User
import com.fenvevex.shared.pojo.api.ApiResponse

interface IUserDataSource {

    suspend fun getUser(userId: Long, response: (ApiResponse<User>)-> Unit)
}
