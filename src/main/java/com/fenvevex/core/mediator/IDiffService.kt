/*
 * Declares reading a user's diff as nullable LiveData and updating it either by user id or from a
 * UserDiff.
 */
package com.fenvevex.core.mediator

import androidx.lifecycle.LiveData

import com.fenvevex.core.model.UserDiff

interface IDiffService {
    suspend fun getUserData(userId: Long): LiveData<UserDiff?>
    suspend fun updateDiffData(userId: Long)
    suspend fun updateDiffData(userDiff: UserDiff)
}
