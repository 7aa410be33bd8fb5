/*
 * Room queries over table_assignments, on top of the generic BaseDao operations; all are suspend
 * functions, so they run from a coroutine.
 */
package com.fenvevex.core.dao

import androidx.room.Dao
import androidx.room.Query
import com.fenvevex.teacherapp.domain.dao.BaseDao

@Dao
interface AssignmentEntryDao : BaseDao<AssignmentEntry> {

    @Query("SELECT * FROM table_assignments")
    suspend fun getAssignments(): List<AssignmentEntry>

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM table_assignments WHERE assignment_id = :assignmentId")
    suspend fun getAssignment(assignmentId: Long): AssignmentEntry?

    @Query("SELECT * FROM table_assignments WHERE class_id = :classId AND subject = :subject ")
    suspend fun getAssignmentsForClass(classId: Long, subject: String): List<AssignmentEntry>

    /**
     * Deleting an id with no row changes nothing.
     */
    @Query("DELETE FROM table_assignments WHERE assignment_id = :assignmentId")
    suspend fun deleteAssignment(assignmentId: Long)

}
