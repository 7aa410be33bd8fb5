/*
 * Generic Room DAO base that gives extending DAOs insert, update and delete; inserts replace
 * conflicting rows and return their row ids.
 */
package com.fenvevex.teacherapp.domain.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao <T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(obj:T):Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(objList: List<T>):List<Long>

    @Update
    suspend fun update(obj: T)

    @Delete
    suspend fun delete(obj: T)
}
