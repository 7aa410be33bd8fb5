/*
 * Reads teacherentry rows paired with their users, either all rows or one user's, and deletes a
 * class's rows either by row id or by userId.
 */
package com.fenvevex.core.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.fenvevex.teacherapp.domain.dao.BaseDao

/**
 * Data access object for the [TeacherEntry] entity
 */
@Dao
interface TeacherEntryDao : BaseDao<TeacherEntry> {
    @Transaction
    @Query("SELECT * FROM teacherentry")
    suspend fun getTeacherEntries(): List<TeacherUserEntry?>?

    @Transaction
    @Query("SELECT * FROM teacherentry where userId=:userId")
    suspend fun getTeacherEntry(userId: Long): List<TeacherUserEntry>?

    @Transaction
    @Query("DELETE FROM teacherentry where id=:teacherId and classId=:classId")
    suspend fun deleteTeacherEntryForClass(teacherId: Long, classId: Long)

    /**
     * Removes the teacher's rows for this class.
     */
    @Transaction
    @Query("DELETE FROM teacherentry where userId=:teacherId and classId = :classId")
    suspend fun deleteTeacherEntriesByClassId(teacherId: Long, classId: Long)
}
