package com.fenvevex.core.dao

import android.database.sqlite.SQLiteDatabase
import com.fenvevex.app.domain.dao.ClassRoomEntry
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserDatabaseTest {
    private lateinit var db: UserDatabase

    @Before
    fun open() {
        db = RoomDatabases.user(RuntimeEnvironment.getApplication())
    }

    @After
    fun close() {
        db.close()
    }

    private fun assignment(id: Long, classId: Long, subject: String?) =
        AssignmentEntry(id, "Homework $id", classId, "8", "A", subject, "[]", 1000L, null, 0L, 4L, 30L, 50L)

    @Test
    fun assignmentsAreReadByClassAndSubjectUpdatedAndDeleted() = runBlocking {
        val dao = db.assignmentEntryDao
        assertEquals(listOf(1L, 2L, 3L), dao.insert(listOf(assignment(1, 10, "Maths"), assignment(2, 10, "Science"), assignment(3, 11, "Maths"))))
        assertEquals(listOf(assignment(1, 10, "Maths")), dao.getAssignmentsForClass(10, "Maths"))
        assertEquals(assignment(2, 10, "Science"), dao.getAssignment(2))

        // the insert keeps a row that is already there (OR IGNORE); update changes it
        assertEquals(-1L, dao.insert(assignment(2, 12, "Art")))
        dao.update(assignment(2, 10, "Science").apply { totalSubmission = 7; submissionDate = 900L })
        assertEquals(7L, dao.getAssignment(2)!!.totalSubmission)
        assertEquals(900L, dao.getAssignment(2)!!.submissionDate)

        dao.deleteAssignment(1)
        dao.delete(assignment(3, 11, "Maths"))
        assertEquals(listOf(2L), dao.getAssignments().map { it.assignmentId })
    }

    @Test
    fun booksAreFoundByClassAndBookIdAndKeyedByClassAndSubject() = runBlocking {
        val dao = db.bookEntryDao
        val algebra = BookEntry(0, "Maths", 10, "b1", "Algebra", "img", null)
        dao.insert(algebra)
        assertEquals(algebra, dao.getBook(10, "b1"))
        assertNull(dao.getBook(11, "b1"))

        algebra.publisherName = "Pub"
        dao.update(algebra)
        assertEquals("Pub", dao.getBook(10, "b1")?.publisherName)

        // one book per class and subject: another Maths book of class 10 takes the place of the first
        dao.insert(BookEntry(0, "Maths", 10, "b2", "Geometry", null, null))
        assertNull(dao.getBook(10, "b1"))
        assertEquals(listOf("b2"), dao.getAll().map { it.bookId })
        dao.delete(BookEntry(0, "Maths", 10, "", "", null, null))
        assertEquals(emptyList<BookEntry>(), dao.getAll())
    }

    @Test
    fun schoolsGetAnIdOnInsertAndAreFoundBySchoolId() = runBlocking {
        val dao = db.schoolDao
        assertEquals(1L, dao.insert(School(0, 500, "Green School", "Road 1", "Town", "State")))
        val stored = dao.getSchool(500)!!
        assertEquals(School(1, 500, "Green School", "Road 1", "Town", "State"), stored)
        assertNull(dao.getSchool(501))
        dao.update(stored.copy(city = "City"))
        assertEquals("City", dao.getSchool(500)?.city)
        dao.delete(stored)
        assertNull(dao.getSchool(500))
    }

    @Test
    fun usersAreFoundByUserIdAndUpdatedInPlace() = runBlocking {
        val dao = db.userEntryDao
        dao.insert(UserEntry(7, "Ann", null))
        assertEquals(UserEntry(7, "Ann", null), dao.getUser(7))
        dao.update(UserEntry(7, "Anna", "pic"))
        assertEquals(UserEntry(7, "Anna", "pic"), dao.getUser(7))
        assertNull(dao.getUser(8))
        dao.delete(UserEntry(7))
        assertNull(dao.getUser(7))
    }

    @Test
    fun studentsComeWithTheirUsersAndDeletingRemovesTheListedOnes() = runBlocking {
        db.userEntryDao.insert(listOf(UserEntry(1, "Ann"), UserEntry(2, "Bob"), UserEntry(3, "Cy")))
        val dao = db.studentEntryDao
        dao.insert(listOf(StudentEntry(100, 1, 10), StudentEntry(101, 2, 10), StudentEntry(102, 3, 11), StudentEntry(103, 4, 10)))

        val all = dao.getStudentEntries()!!.map { it!!.studentEntry!!.id to it.userEntry?.userName }
        assertEquals(listOf(100L to "Ann", 101L to "Bob", 102L to "Cy", 103L to null), all)
        assertEquals(listOf(StudentEntry(101, 2, 10)), dao.getStudentEntry(2))

        dao.deleteStudentEntries(null, 10)
        assertEquals(4, dao.getStudentEntries()!!.size)
        dao.deleteStudentEntries(listOf(2L, 4L), 10)
        assertEquals(listOf(100L, 102L), dao.getStudentEntries()!!.map { it!!.studentEntry!!.id })
        dao.delete(StudentEntry(102))
        dao.update(StudentEntry(100, 1, 12))
        assertEquals(listOf(StudentEntry(100, 1, 12)), dao.getStudentEntry(1))
    }

    @Test
    fun teachersComeWithTheirUsersAndAreDeletedByClass() = runBlocking {
        db.userEntryDao.insert(listOf(UserEntry(7, "Tess"), UserEntry(9, "Tom")))
        val dao = db.teacherEntryDao
        dao.insert(listOf(TeacherEntry(5, 7, "Maths", 10), TeacherEntry(6, 7, "Science", 11), TeacherEntry(8, 9, "English", 11)))

        val all = dao.getTeacherEntries()!!.map { it!!.teacherEntry!!.id to it.userEntry?.userName }
        assertEquals(listOf(5L to "Tess", 6L to "Tess", 8L to "Tom"), all)
        assertEquals(TeacherEntry(8, 9, "English", 11), dao.getTeacherEntry(9)!!.single()!!.teacherEntry)

        dao.deleteTeacherEntriesByClassId(7, 10)   // user 7's rows in class 10
        assertEquals(listOf(6L, 8L), dao.getTeacherEntries()!!.map { it!!.teacherEntry!!.id })
        dao.deleteTeacherEntryForClass(8, 11)
        dao.update(TeacherEntry(6, 7, "Art", 11))
        assertEquals(listOf("Art"), dao.getTeacherEntries()!!.map { it!!.teacherEntry!!.subject })
    }

    @Test
    fun theStudentDatabaseIsItsOwnFileWithTheSameTables() = runBlocking {
        val student = RoomDatabases.student(RuntimeEnvironment.getApplication())
        try {
            student.classRoomDao.insert(ClassRoomEntry(0, 10, "8", "A", 0, "Maths", "C1"))
            student.assignmentEntryDao.insert(assignment(1, 10, "Maths"))
            assertEquals("C1", student.classRoomDao.getClassRoomByClassId(10)?.classCode)
            assertEquals(1, student.assignmentEntryDao.getAssignmentsForClass(10, "Maths").size)
            assertNull(db.classRoomDao.getClassRoomByClassId(10))
            assertTrue(db.assignmentEntryDao.getAssignments().isEmpty())
        } finally {
            student.close()
        }
    }

    @Test
    fun aVersionOneFileIsMigratedToTheCurrentSchema() = runBlocking {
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
            version = 1
            close()
        }

        db = RoomDatabases.user(context)
        val old = db.assignmentEntryDao.getAssignment(4)!!
        assertEquals("Old", old.name)
        assertNull(old.totalQuestions)
        assertNull(old.submissionDate)
        assertEquals(BookEntry(0, "Maths", 10, "b1", "Algebra", null, null), db.bookEntryDao.getBook(10, "b1"))
        assertEquals(4, db.openHelper.readableDatabase.version)
    }
}
