/*
 * Room database over seven entity tables at schema version 1, exposing its DAOs through
 * IUserDatabase.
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
 * Room generates the concrete subclass.
 */
abstract class StudentDatabase : RoomDatabase(), IUserDatabase
