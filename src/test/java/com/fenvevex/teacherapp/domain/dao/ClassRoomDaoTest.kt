/*
 * Checks classRoomDao's relation queries on the database that DatabaseModule builds. Class rooms,
 * a school, books, users, students and teachers are inserted, then getClassRooms and
 * getClassRoomDetail must return each class row with its school, books, students and teachers
 * attached. open builds the database before each test and close closes it after.
 */
package com.fenvevex.teacherapp.domain.dao

import com.fenvevex.app.domain.dao.ClassRoomEntry
import com.fenvevex.core.dao.BookEntry
import com.fenvevex.core.dao.School
import com.fenvevex.core.dao.StudentEntry
import com.fenvevex.core.dao.TeacherEntry
import com.fenvevex.core.dao.UserDatabase
import com.fenvevex.core.dao.UserEntry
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

@RunWith(RobolectricTestRunner::class)
class ClassRoomDaoTest {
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
    fun classRoomsComeWithTheirSchoolBooksStudentsAndTeachers() = runBlocking {
        val dao = db.classRoomDao
        // class 10 is taught in two subjects, class 11 in one; only class 10 has a school row
        dao.insert(listOf(ClassRoomEntry(0, 10, "8", "A", 500, "Maths", "C10"),
            ClassRoomEntry(0, 10, "8", "A", 500, "Science", "C10"),
            ClassRoomEntry(0, 11, "9", "B", 501, "English", "C11")))
        // School 500 matches the first two class rows; class 11 refers to 501, which has no row,
        // so its school comes back null.
        db.schoolDao.insert(School(0, 500, "Green School", null, "Town", null))
        db.bookEntryDao.insert(listOf(BookEntry(0, "Maths", 10, "b1", "Algebra", null, null),
            BookEntry(0, "Science", 10, "b2", "Physics", null, null)))
        db.userEntryDao.insert(listOf(UserEntry(1, "Ann"), UserEntry(2, "Bob"), UserEntry(7, "Tess")))
        // Student 100 links user 1 (Ann) to class 10 and student 101 links user 2 to class 11, so
        // both class-10 rows list Ann.
        db.studentEntryDao.insert(listOf(StudentEntry(100, 1, 10), StudentEntry(101, 2, 11)))
        // Teacher entries are keyed by class: 5 links user 7 to class 10 and 6 links user 7 to
        // class 11.
        db.teacherEntryDao.insert(listOf(TeacherEntry(5, 7, "Maths", 10), TeacherEntry(6, 7, "English", 11)))

        val all = dao.getClassRooms()!!
        // Ids inserted as 0 are generated in insertion order, giving 1, 2 and 3.
        assertEquals(listOf(1L, 2L, 3L), all.map { it.classRoom!!.id })
        val maths = all[0]
        assertEquals("Green School", maths.school?.name)
        // books come for the whole class; ClassRoomRepository keeps the class's subject
        assertEquals(listOf("b1", "b2"), maths.books!!.map { it.bookId })
        assertEquals(listOf("Ann"), maths.students!!.map { it.userEntry?.userName })
        assertEquals(listOf(5L to "Tess"), maths.teachers!!.map { it.teacherEntry!!.id to it.userEntry?.userName })
        assertNull(all[2].school)
        assertEquals(listOf(101L), all[2].students!!.map { it.studentEntry!!.id })

        // Class 10 has two rows, so the subject argument picks the Science one.
        val science = dao.getClassRoomDetail(10, "Science")!!
        assertEquals("Science", science.classRoom?.subject)
        assertEquals(listOf("Ann"), science.students!!.map { it.userEntry?.userName })
        // Without a subject, class 11's single row is returned; class 12 has no rows, so the
        // result is null.
        assertEquals("English", dao.getClassRoomDetail(11)?.classRoom?.subject)
        assertNull(dao.getClassRoomDetail(12))
    }
}
