package com.fenvevex.core.dao

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A datatype class of type room entry that models a user,
 * either a student or a teacher
 */
@Entity(tableName = "userentry", indices = [Index(value = ["userId", "profilePic"], unique = true)])
data class UserEntry(
    @PrimaryKey var userId: Long = 0,
    var userName: String? = null, var profilePic: String? = null
)
