/*
 * Pairs a studententry row with the userentry row sharing its userId, or null if none.
 */
package com.fenvevex.core.dao

import androidx.room.Embedded
import androidx.room.Relation

class StudentUserEntry {

    @Embedded
    var studentEntry: StudentEntry? = null

    @Relation(parentColumn = "userId", entityColumn = "userId")
    var userEntry: UserEntry? = null
}
