/*
 * Room result holder that embeds a class room row and fills in its school, books, students and
 * teachers by matching the class's schoolId and classId columns against those tables.
 */
package com.fenvevex.core.dao

import androidx.room.Embedded
import androidx.room.Relation
import com.fenvevex.app.domain.dao.ClassRoomEntry

class ClassDetailEntry {
    @Embedded
    var classRoom: ClassRoomEntry? = null

    @Relation(
        parentColumn = "schoolId",
        entityColumn = "schoolId"
    )
    var school: School? = null

    /**
     * Books whose class_id equals this class's classId.
     */
    @Relation(
        parentColumn = "classId",
        entityColumn = "class_id"
    )
    var books: List<BookEntry>? = null

    @Relation(
        parentColumn = "classId",
        entityColumn = "id",
        entity = StudentEntry::class
    )
    var students: MutableList<StudentUserEntry>? = null

    @Relation(
        parentColumn = "classId",
        entityColumn = "id",
        entity = TeacherEntry::class
    )
    var teachers: MutableList<TeacherUserEntry>? = null
}
