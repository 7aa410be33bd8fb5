/*
 * Room database with the same seven entities, version and IUserDatabase accessors as
 * StudentDatabase, as a separate class.
 */
package com.fenvevex.core.dao

import androidx.room.Database
import androidx.room.RoomDatabase
import com.fenvevex.app.domain.dao.ClassRoomEntry

@Database(
    entities = [
        ClassRoomEntry::class,
        StudentEntry::class,
        TeacherEntry::class,
        UserEntry::class,
        BookEntry::class,
        School::class,
        AssignmentEntry::class
    ], version = 1
)
/**
 * Room generates the subclass.
 */
abstract class UserDatabase : RoomDatabase(), IUserDatabase
