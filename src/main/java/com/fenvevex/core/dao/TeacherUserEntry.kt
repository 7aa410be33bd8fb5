package com.fenvevex.core.dao

import androidx.room.Embedded
import androidx.room.Relation

class TeacherUserEntry {

    @Embedded
    var teacherEntry: TeacherEntry? = null

    /**
     * Matches the teacher entry's id against UserEntry.userId.
     */
    @Relation(parentColumn = "id", entityColumn = "userId")
    var userEntry: UserEntry? = null
}
