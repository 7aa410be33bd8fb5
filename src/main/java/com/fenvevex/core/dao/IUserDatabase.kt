/*
 * Lists the DAOs a database must expose, so StudentDatabase and UserDatabase can be used through
 * one type.
 */
package com.fenvevex.core.dao

import com.fenvevex.teacherapp.domain.dao.ClassRoomDao

interface IUserDatabase {
    val assignmentEntryDao: AssignmentEntryDao

    val bookEntryDao: BookEntryDao

    val classRoomDao: ClassRoomDao

    val schoolDao: SchoolDao

    val studentEntryDao: StudentEntryDao

    val teacherEntryDao: TeacherEntryDao

    val userEntryDao: UserEntryDao
}
