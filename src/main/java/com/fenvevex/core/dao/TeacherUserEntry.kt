package com.fenvevex.core.dao

import androidx.room.Embedded
import androidx.room.Relation

class TeacherUserEntry {

    @Embedded
    var teacherEntry: TeacherEntry? = null

    /**
     * Matches the teacher entry's userId against UserEntry.userId.
     */
    @Relation(parentColumn = "userId", entityColumn = "userId")
    var userEntry: UserEntry? = null
}
