package com.fenvevex.classroomcreate.ui.viewModel

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.fenvevex.classroomcreate.ClassroomTestGraph
import com.fenvevex.classroomcreate.ResumedOwner
import com.fenvevex.classroomcreate.awaitValue
import com.fenvevex.classroomcreate.settle
import com.fenvevex.core.dao.School
import com.fenvevex.core.pojo.UserType
import com.fenvevex.teacherapp.domain.api.IClassRoomApi
import com.fenvevex.core.model.TeacherClassData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class CreateClassViewModelTest {

    private lateinit var graph: ClassroomTestGraph
    private val owner = ResumedOwner()

    @Before
    fun setUp() {
        graph = ClassroomTestGraph.start(RuntimeEnvironment.getApplication())
    }

    /** The view model as the activity's Hilt factory makes it. */
    private fun viewModel(): CreateClassViewModel = CreateClassViewModel_AssistedFactory_Factory.newInstance(
        Provider { graph.classRoomService }, Provider { graph.userService }, Provider { graph.diffService },
        Provider { graph.contentService }, Provider { graph.serverConfigService }
    ).create(SavedStateHandle())

    /** A class made by another teacher through the app's own API, for a student to join. */
    private fun classOfAnotherTeacher(): String {
        val api = graph.retrofit.create(IClassRoomApi::class.java)
        val teacher = graph.signIn(UserType.TEACHER, onThisDevice = false)
        return runBlocking {
            val school = api.createSchool(School(0, 0, "Hill School ${teacher.userId}", "1 Road", "Pune", "MH")).body()!!
            api.updateTeacher(teacher.userId, TeacherClassData(teacher.userId, school.schoolId, null, "9", "C", "Science"))
                .body()!!.classRoom.classCode.classCode
        }
    }

    @Test
    fun teacherAddsASchoolPicksGradeSectionAndSubjectAndCreatesTheClass() {
        val teacher = graph.signIn(UserType.TEACHER)
        val vm = viewModel()
        vm.setState(CreateClassState.ADD_SCHOOL)

        vm.school = School(0, 0, "Lakeside ${teacher.userId}", "2 Lake Road", "Pune", "MH")
        val school = vm.createSchool(owner).awaitValue(owner)!!
        assertTrue(school.schoolId > 0)
        assertEquals(school, vm.school)
        val found = vm.getSchools("lakeside ${teacher.userId}", owner).awaitValue(owner)!!
        assertEquals(listOf(school.schoolId), found.map { it.schoolId })
        vm.setState(CreateClassState.CREATE_CLASS)

        assertTrue(8 in vm.supportedClasses)
        vm.grade = "8"
        vm.section = "A"
        vm.setState(CreateClassState.SELECT_SUBJECT)
        assertTrue("Math" in vm.getSupportedSubjects())
        vm.subject = "Math"
        vm.fetchBooks(owner).awaitValue(owner)
        assertEquals(listOf("Mathematics 8"), vm.books.map { it.bookName })

        val created = vm.updateTeacher(owner).awaitValue(owner)!!
        assertEquals("8", created.classRoom.grade)
        assertEquals(school.schoolId, created.classRoom.school.schoolId)
        assertEquals(listOf(teacher.userId), created.teachers.map { it.userId })
        vm.classRoomDetail = created
        vm.setNewClassCreateFlowComplete()
        vm.setState(CreateClassState.SHARE_CLASS)
        vm.setState(CreateClassState.FINISH)

        assertEquals(CreateClassState.FINISH, vm.createClassState.value)
        assertTrue(vm.isNewClassCreateFlowComplete())
        val stored = settle({ it.isNotEmpty() }) { graph.classRoomService.getClassRoomEntries() }
        assertEquals(listOf(created.classRoom.classCode.classCode to "Math"), stored.map { it.classCode to it.subject })
    }

    @Test
    fun studentFindsTheClassByCodeAfterAWrongCodeAndJoinsIt() {
        val code = classOfAnotherTeacher()
        val student = graph.signIn(UserType.STUDENT)
        val vm = viewModel()
        vm.setState(CreateClassState.ADD_CLASS_CODE)

        assertNull(vm.getClassRoomFromCode("NOSUCH", owner).awaitValue(owner))
        // the second lookup answers with its own result, not the first one's
        val found = vm.getClassRoomFromCode(code, owner).awaitValue(owner)!!
        assertEquals(code, found.classRoom.classCode.classCode)
        vm.classCode = code
        vm.setState(CreateClassState.JOIN_CLASS)

        val joined = vm.updateStudent(owner).awaitValue(owner)!!
        assertEquals(listOf(student.userId), joined.students.map { it.userId })
        val stored = runBlocking { graph.classRoomService.getClassRoomEntries() }
        assertEquals(listOf(code), stored.map { it.classCode })
    }

    @Test
    fun aRefusedJoinAnswersNullSoTheScreenCanCloseItsSpinner() {
        graph.signIn(UserType.STUDENT)
        val vm = viewModel()
        vm.classCode = "NOSUCH"

        assertNull(vm.updateStudent(owner).awaitValue(owner))
        assertTrue(runBlocking { graph.classRoomService.getClassRoomEntries() }.isEmpty())
    }
}
