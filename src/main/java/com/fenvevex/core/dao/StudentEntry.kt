/*
 * Room entity linking a user to a class as a student; an id of 0 lets Room generate the key on
 * insert.
 */
package com.fenvevex.core.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "studententry",
    indices = [Index(value = ["id", "classId"], unique = true)]
)
data class StudentEntry(
    @PrimaryKey(autoGenerate = true) var id: Long = 0, @ColumnInfo(index = true) var userId: Long = 0,
    var classId: Long = 0
)
