package com.fenvevex.classroomdetail.ui.viewModel

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.fenvevex.classroomcreate.ClassroomTestGraph
import com.fenvevex.classroomcreate.ResumedOwner
import com.fenvevex.classroomcreate.awaitValue
import com.fenvevex.core.dao.School
import com.fenvevex.core.model.ClassRoomDetail
import com.fenvevex.core.model.StudentClassData
import com.fenvevex.core.model.TeacherClassData
import com.fenvevex.core.model.User
import com.fenvevex.core.pojo.UserType
import com.fenvevex.teacherapp.domain.api.IClassRoomApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import javax.inject.Provider

/** The class page's jobs that change a class: removing students, deleting the class, renaming it. */
@RunWith(RobolectricTestRunner::class)
class ClassDetailViewModelsTest {

    private lateinit var graph: ClassroomTestGraph
    private lateinit var api: IClassRoomApi
    private lateinit var teacher: User
    private val owner = ResumedOwner()

    @Before
    fun setUp() {
        graph = ClassroomTestGraph.start(RuntimeEnvironment.getApplication())
        api = graph.retrofit.create(IClassRoomApi::class.java)
        teacher = graph.signIn(UserType.TEACHER)
    }

    /** A class of the signed-in teacher, joined by the given students, in the teacher's local store as the app keeps it. */
    private fun classWith(grade: String, subject: String, vararg students: User): ClassRoomDetail = runBlocking {
        val school = api.createSchool(School(0, 0, "Park School ${teacher.userId}", "3 Park Lane", "Pune", "MH")).body()!!
        val created = api.updateTeacher(teacher.userId, TeacherClassData(teacher.userId, school.schoolId, null, grade, "A", subject)).body()!!
        students.forEach { api.updateStudent(it.userId, StudentClassData(created.classRoom.classCode.classCode)) }
        val detail = api.getClassDetail(created.classRoom.classCode.classCode).body()!!
        graph.classRoomService.saveClassRoomDetail(detail)
        detail
    }

    @Test
    fun teacherRemovesTheSelectedStudentsOnTheServerAndInTheLocalStore() {
        val ann = graph.signIn(UserType.STUDENT, onThisDevice = false)
        val bob = graph.signIn(UserType.STUDENT, onThisDevice = false)
        val detail = classWith("8", "Math", ann, bob)
        val classId = detail.classRoom.classId
        val vm = ClassEditStudentsViewModel_AssistedFactory_Factory.newInstance(
            Provider { graph.classRoomService }, Provider { graph.userService }).create(SavedStateHandle())

        val before = vm.getClassDetail(classId, "Math").awaitValue(owner)!!
        val students = before.students!!.map { it.userEntry!! }
        assertEquals(listOf(ann.userId, bob.userId), students.map { it.userId })
        vm.setSelectedStudents(students.filter { it.userId == ann.userId })
        assertTrue(vm.deleteSelectedStudents(owner, classId).awaitValue(owner)!!.isSuccessful)

        val after = vm.getClassDetail(classId, "Math").awaitValue(owner)!!
        assertEquals(listOf(bob.userId), after.students!!.map { it.userEntry!!.userId })
        val onServer = runBlocking { api.getClassDetail(detail.classRoom.classCode.classCode).body()!! }
        assertEquals(listOf(bob.userId), onServer.students.map { it.userId })
    }

    @Test
    fun teacherDeletesAnEmptyClassAndKeepsTheOtherOne() {
        val deleted = classWith("8", "Math")
        val kept = classWith("9", "Science")
        val vm = ClassRoomDetailViewModel_AssistedFactory_Factory.newInstance(Provider { graph.classRoomService },
            Provider { graph.userService }, Provider { graph.serverConfigService }).create(SavedStateHandle())
        vm.classId = deleted.classRoom.classId
        vm.subject = "Math"
        vm.getClassDetail()
        val shown = vm.classRoomDetailLiveData.awaitValue(owner)!!
        // the page offers delete for a class with one teacher and no students
        assertEquals(1, shown.teachers!!.size)
        assertEquals(0, shown.students!!.size)

        assertTrue(vm.deleteClass(owner, deleted.classRoom.classId).awaitValue(owner)!!.isSuccessful)

        val left = runBlocking { graph.classRoomService.getClassRoomEntries() }
        assertEquals(listOf(kept.classRoom.classId), left.map { it.classId })
        val teacherRows = runBlocking { graph.userDatabase.teacherEntryDao.getTeacherEntry(teacher.userId)!! }
        assertEquals(listOf(kept.classRoom.classId), teacherRows.map { it.teacherEntry!!.classId })
        assertEquals(404, runBlocking { api.getClassDetail(deleted.classRoom.classCode.classCode).code() })
    }

    @Test
    fun teacherRenamesTheSectionOnTheServerAndInTheLocalStore() {
        val detail = classWith("8", "Math")
        val vm = EditClassNameViewModel_AssistedFactory_Factory.newInstance(
            Provider { graph.userService }, Provider { graph.classRoomService }).create(SavedStateHandle())
        vm.classId = detail.classRoom.classId
        vm.subject = "Math"

        val renamed = runBlocking { vm.updateClassSectionName("Blue") }.awaitValue(owner)!!
        assertTrue(renamed.isSuccessful)
        assertEquals("Blue", renamed.data!!.section)
        assertEquals(listOf("Blue"), runBlocking { graph.classRoomService.getClassRoomEntries() }.map { it.section })
        assertEquals("Blue", runBlocking { api.getClassDetail(detail.classRoom.classCode.classCode).body()!! }.classRoom.section)

        // a class this teacher does not teach is refused and the local store keeps its name
        vm.classId = classOfAnotherTeacher()
        assertFalse(runBlocking { vm.updateClassSectionName("Red") }.awaitValue(owner)!!.isSuccessful)
        assertEquals(listOf("Blue"), runBlocking { graph.classRoomService.getClassRoomEntries() }.map { it.section })
    }

    private fun classOfAnotherTeacher(): Long = runBlocking {
        val other = graph.signIn(UserType.TEACHER, onThisDevice = false)
        val school = api.createSchool(School(0, 0, "Other School ${other.userId}", null, "Pune", null)).body()!!
        api.updateTeacher(other.userId, TeacherClassData(other.userId, school.schoolId, null, "9", "C", "Science"))
            .body()!!.classRoom.classId
    }
}
