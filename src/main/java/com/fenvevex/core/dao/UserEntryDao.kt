/*
 * Looks up one userentry row by its primary key userId, returning null when absent.
 */
package com.fenvevex.core.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.fenvevex.teacherapp.domain.dao.BaseDao

@Dao
interface UserEntryDao : BaseDao<UserEntry> {
    @Transaction
    @Query("SELECT * FROM userentry where userId=:userId")
    suspend fun getUser(userId: Long): UserEntry?
}
