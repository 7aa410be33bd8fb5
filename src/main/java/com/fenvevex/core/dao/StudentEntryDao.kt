/*
 * Queries and deletes studententry rows: all rows joined with their user, the rows for one user,
 * and a class's rows for a set of users.
 */
package com.fenvevex.core.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.fenvevex.teacherapp.domain.dao.BaseDao

/**
 * Data access object for the [StudentEntry] entity
 */
@Dao
interface StudentEntryDao : BaseDao<StudentEntry> {
    /**
     * Each row's userEntry is loaded by matching userId.
     */
    @Query("SELECT * FROM studententry")
    suspend fun getStudentEntries(): List<StudentUserEntry?>?

    @Transaction
    @Query("SELECT * FROM studententry WHERE userId=:userId")
    suspend fun getStudentEntry(userId: Long): List<StudentEntry>?

    @Transaction
    @Query("DELETE FROM studententry WHERE classId=:classId and userId IN(:studentIds)")
    suspend fun deleteStudentEntries(studentIds: List<Long?>?, classId: Long)
}
