/*
 * Room entity linking a user to a class for one subject; the subject defaults to empty, and an id
 * of 0 lets Room generate one.
 */
package com.fenvevex.core.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "teacherentry",
    indices = [Index(value = ["id", "classId", "subject"], unique = true)]
)
data class TeacherEntry(
    @PrimaryKey(autoGenerate = true) var id: Long = 0, @ColumnInfo(index = true) var userId: Long = 0,
    var subject: String = "", var classId: Long = 0
)
