/*
 * Room DAO for the classrooms table that reads rows as plain ClassRoomEntry records or as
 * ClassDetailEntry results, filters by classId and optionally a caller-supplied LIKE pattern on
 * teacherSubjects, and deletes by class id.
 */
package com.fenvevex.teacherapp.domain.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.fenvevex.app.domain.dao.ClassRoomEntry
import com.fenvevex.core.dao.ClassDetailEntry

@Dao
interface ClassRoomDao : BaseDao<ClassRoomEntry>{
    @Transaction
    @Query("SELECT * FROM classrooms")
    suspend fun getClassRooms(): List<ClassDetailEntry>

    @Transaction
    @Query("SELECT * FROM classrooms WHERE classId = :classRoomId")
    suspend fun getClassRoomDetail(classRoomId: Long): ClassDetailEntry?

    @Query("SELECT * FROM classrooms WHERE classId = :classRoomId AND teacherSubjects LIKE :subject")
    suspend fun getClassRoom(classRoomId: Long, subject: String): ClassRoomEntry?

    @Query("SELECT * FROM classrooms WHERE classId = :classId")
    suspend fun getClassRoomByClassId(classId: Long): ClassRoomEntry?

    @Transaction
    @Query("SELECT * FROM classrooms WHERE classId = :classRoomId AND teacherSubjects LIKE :subject")
    suspend fun getClassRoomDetail(classRoomId: Long, subject: String): ClassDetailEntry

    /**
     * Deletes by class id alone, without any subject filter; an id with no row changes nothing.
     */
    @Query("DELETE FROM classrooms WHERE classId = :classRoomId")
    suspend fun deleteClassRoom(classRoomId: Long)
}
