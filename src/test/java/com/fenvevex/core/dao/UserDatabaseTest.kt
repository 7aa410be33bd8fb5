/*
 * Opens `UserDatabase` the way the app's `DatabaseModule` builds it, fresh before each test and
 * closed after it. One test checks that the class jobs' delete queries remove only the rows of the
 * given users or teacher in the given class. The other hand-writes a version-1 schema with rows to
 * the same file and lets the module reopen and migrate it. The restored book and assignment rows
 * must read back with the added columns empty, and the final schema version must be current.
 */
package com.fenvevex.core.dao

import android.database.sqlite.SQLiteDatabase
import com.fenvevex.teacherapp.di.DatabaseModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The user database as the app's DatabaseModule builds it: the deletes the class jobs run, and its migrations. */
@RunWith(RobolectricTestRunner::class)
class UserDatabaseTest {
    /**
     * Reassigned by the migration test, so `close` always closes whichever database is open last.
     */
    private lateinit var db: UserDatabase

    @Before
    fun open() {
        db = DatabaseModule().provideUserDatabase(RuntimeEnvironment.getApplication())
    }

    @After
    fun close() {
        db.close()
    }

    @Test
    fun removedStudentsAndADeletedClassTakeOnlyTheirRowsOfThatClass() = runBlocking {
        // as removing students from class 10 does: the listed users' rows of that class go
        db.studentEntryDao.insert(listOf(StudentEntry(100, 1, 10), StudentEntry(101, 2, 10), StudentEntry(102, 2, 11), StudentEntry(103, 4, 10)))
        // The entries are (id, userId, classId). Users 2 and 4 in class 10 match ids 101 and 103.
        // Id 102 belongs to user 2 but class 11, and id 100 to user 1, so 100 and 102 stay.
        db.studentEntryDao.deleteStudentEntries(listOf(2L, 4L), 10)
        assertEquals(listOf(100L, 102L), db.studentEntryDao.getStudentEntries()!!.map { it!!.studentEntry!!.id })

        // as deleting class 10 does: the teacher's rows of that class go
        db.teacherEntryDao.insert(listOf(TeacherEntry(5, 7, "Maths", 10), TeacherEntry(6, 7, "Science", 11), TeacherEntry(8, 9, "English", 10)))
        // The entries are (id, userId, subject, classId). Only id 5 is teacher 7 in class 10. Id 6
        // is teacher 7 in class 11 and id 8 is teacher 9 in class 10, so both stay.
        db.teacherEntryDao.deleteTeacherEntriesByClassId(7, 10)
        assertEquals(listOf(6L, 8L), db.teacherEntryDao.getTeacherEntries()!!.map { it!!.teacherEntry!!.id })
    }

    @Test
    fun aVersionOneFileIsMigratedToTheCurrentSchema() = runBlocking {
        // The handle from `open` must be closed before its file is deleted and rewritten.
        db.close()
        val context = RuntimeEnvironment.getApplication()
        context.deleteDatabase("user_database")
        // the tables before the migrations of DatabaseModule added assignments.total_questions,
        // assignments.submission_date and books.publisher_name
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("user_database"), null).apply {
            listOf(
                "CREATE TABLE `class_rooms` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `class_id` INTEGER NOT NULL, `grade` TEXT NOT NULL, `section` TEXT NOT NULL, `school_id` INTEGER NOT NULL, `subject` TEXT NOT NULL, `class_code` TEXT NOT NULL)",
                "CREATE TABLE `students` (`id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `class_id` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                "CREATE UNIQUE INDEX `index_students_id_class_id` ON `students` (`id`, `class_id`)",
                "CREATE INDEX `index_students_user_id` ON `students` (`user_id`)",
                "CREATE TABLE `teachers` (`id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `subject` TEXT NOT NULL, `class_id` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                "CREATE UNIQUE INDEX `index_teachers_id_class_id_subject` ON `teachers` (`id`, `class_id`, `subject`)",
                "CREATE INDEX `index_teachers_user_id` ON `teachers` (`user_id`)",
                "CREATE TABLE `users` (`user_id` INTEGER NOT NULL, `user_name` TEXT, `profile_pic` TEXT, PRIMARY KEY(`user_id`))",
                "CREATE UNIQUE INDEX `index_users_user_id_profile_pic` ON `users` (`user_id`, `profile_pic`)",
                "CREATE TABLE `books` (`id` INTEGER NOT NULL, `subject` TEXT NOT NULL, `class_id` INTEGER NOT NULL, `book_id` TEXT NOT NULL, `book_name` TEXT NOT NULL, `book_image` TEXT, PRIMARY KEY(`class_id`, `subject`))",
                "CREATE TABLE `schools` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `school_id` INTEGER NOT NULL, `name` TEXT, `address` TEXT, `city` TEXT, `state` TEXT)",
                "CREATE INDEX `index_schools_school_id` ON `schools` (`school_id`)",
                "CREATE TABLE `assignments` (`id` INTEGER NOT NULL, `name` TEXT, `class_id` INTEGER, `grade` TEXT, `section` TEXT, `subject` TEXT, `question_info` TEXT, `due_date` INTEGER NOT NULL, `total_submission` INTEGER NOT NULL, `total_studentss` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                "INSERT INTO assignments VALUES (4, 'Old', 10, '8', 'A', 'Maths', '[]', 1000, 2, 30, 50)",
                "INSERT INTO books VALUES (0, 'Maths', 10, 'b1', 'Algebra', NULL)"
            ).forEach { execSQL(it) }
            // Setting SQLite's `user_version` to 1 is what makes the reopening treat the file as
            // version 1 and run the migrations.
            version = 1
            close()
        }

        // Reopening through the module migrates the file, and the `After` step closes this handle.
        db = DatabaseModule().provideUserDatabase(context)
        val old = db.assignmentEntryDao.getAssignment(4)!!
        assertEquals("Old", old.name)
        // Columns added by migrations come back null for rows written before them.
        assertNull(old.totalQuestions)
        assertNull(old.submissionDate)
        // The last null is the added `publisher_name`, and the one before it is the original null
        // `book_image`.
        assertEquals(BookEntry(0, "Maths", 10, "b1", "Algebra", null, null), db.bookEntryDao.getBook(10, "b1"))
        // The version is read straight from SQLite, after the migrations have run.
        assertEquals(4, db.openHelper.readableDatabase.version)
    }
}
