package com.fenvevex.stubserver

import com.elvilin.login.domain.IAuthApi
import com.fenvevex.core.dao.School
import com.fenvevex.core.model.AssignmentContentData
import com.fenvevex.core.model.AssignmentCreateData
import com.fenvevex.core.model.StudentAssignSubmission
import com.fenvevex.core.model.StudentClassData
import com.fenvevex.core.model.TeacherClassData
import com.fenvevex.core.model.User
import com.fenvevex.core.pojo.UserType
import com.fenvevex.login.domain.pojo.PhoneOtpData
import com.fenvevex.login.domain.pojo.RegisterUserData
import com.fenvevex.onboarding.domain.api.IOnboardingApi
import com.fenvevex.shared.userPreferences.UserSharedPreferences
import com.fenvevex.teacherapp.di.NetworkModule
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class StubServerTest {

    private val network = NetworkModule()
    private lateinit var retrofit: Retrofit
    private val auth get() = retrofit.create(IAuthApi::class.java)
    private val classes get() = network.provideClassRoomApiService(retrofit)

    /** The server's SMS stand-in is its log: read the last code sent to each phone from it. */
    private val smsCodes = mutableMapOf<String, String>()
    private val smsReader = object : Handler() {
        override fun publish(record: LogRecord) {
            Regex("SMS to (\\S+): your code is (\\d+)").find(record.message)?.let {
                smsCodes[it.groupValues[1]] = it.groupValues[2]
            }
        }
        override fun flush() {}
        override fun close() {}
    }

    @Before
    fun startServer() {
        StubServer.start()
        Logger.getLogger("com.fenvevex.stubserver").addHandler(smsReader)
        // the app's own Retrofit: teacherapp/di/NetworkModule's providers, base URL from the prod_api string
        val app = RuntimeEnvironment.getApplication()
        retrofit = network.provideRetrofit(network.provideOkHttpClient(
            network.provideLoggingInterceptor(UserSharedPreferences(app)), app), network.provideGson(), app)
    }

    @After
    fun stopReadingSms() {
        Logger.getLogger("com.fenvevex.stubserver").removeHandler(smsReader)
    }

    private fun newPhone() = "9" + (100000000..999999999).random()

    private suspend fun signIn(phone: String, type: UserType): User {
        assertTrue(auth.sendOtp(PhoneOtpData(phone, "")).isSuccessful)
        assertTrue(auth.verifyOtp(PhoneOtpData(phone, smsCodes.getValue(phone))).isSuccessful)
        return auth.create(RegisterUserData(type.type, phone, "android-id", "", "0.1.7", "Android")).body()!!
    }

    @Test
    fun teacherSetsAnAssignmentAStudentSubmitsItAndBothReadTheMarks() = runBlocking {
        val teacherPhone = newPhone()
        val teacher = signIn(teacherPhone, UserType.TEACHER)
        assertNotNull(teacher.jwtToken)
        assertEquals(teacher.userId, signIn(teacherPhone, UserType.TEACHER).userId)
        assertTrue(retrofit.create(IOnboardingApi::class.java).updateUser(User(teacher.userId, "Asha Rao")).isSuccessful)

        val school = classes.createSchool(School(0, 0, "Lakeside High ${teacher.userId}", null, "Pune", null)).body()!!
        val found = classes.getSchools("lakeside high ${teacher.userId}", 0, 10).body()!!
        assertEquals(listOf(school.schoolId), found.schools.map { it.schoolId })
        val created = classes.updateTeacher(teacher.userId,
            TeacherClassData(teacher.userId, school.schoolId, null, "8", "A", "Math")).body()!!
        val code = created.classRoom.classCode.classCode

        val student = signIn(newPhone(), UserType.STUDENT)
        assertEquals(created.classRoom.classId, classes.getClassDetail(code).body()!!.classRoom.classId)
        val joined = classes.updateStudent(student.userId, StudentClassData(code)).body()!!
        assertEquals(listOf(student.userId), joined.students.map { it.userId })
        assertEquals(listOf("Asha Rao"), joined.teachers.map { it.userName })

        val content = network.provideContentApiService(retrofit)
        val book = content.getBooks("8").body()!!.single()
        val chapter = content.getBookContent(book.bookId).body()!!.chapters.first()
        val questions = content.getChapterContent(book.bookId, chapter.id).body()!!.questions!!.take(2)
        val assignments = network.provideAssignmentContentApiService(retrofit)
        val assignment = assignments.createAssignment(teacher.userId, AssignmentCreateData(teacher.userId,
            chapter.name, created.classRoom.classId, "Math", questions.joinToString(",") { it.questionId!! }, 86400000L,
            questions.map { AssignmentContentData(chapter.id, it.exerciseId!!, it.id) })).body()!!
        assertEquals(2L, assignment.totalQuestions)

        val toDo = assignments.getStudentAssignmentDetail(student.userId, assignment.assignmentId).body()!!
        val entries = toDo.studentEntries!!
        // the first answered right, the second wrong while claiming it right: the server marks it
        val answers = listOf(entries[0].question!!.correctAnswer,
            entries[1].question!!.answers!!.first { it != entries[1].question!!.correctAnswer })
        val submitted = assignments.submitStudentAssignment(student.userId, assignment.assignmentId,
            StudentAssignSubmission(student.userId, assignment.assignmentId, entries.zip(answers) { e, a ->
                StudentAssignSubmission.Submission(e.assignmentContentId, a, true)
            })).body()!!
        assertEquals(1L, submitted.totalSubmission)

        val marked = assignments.getStudentAssignmentDetail(student.userId, assignment.assignmentId).body()!!
        assertEquals(listOf(true, false), marked.studentEntries!!.map { it.correct })
        assertEquals(answers, marked.studentEntries!!.map { it.answer })
        val teacherView = assignments.getAssignmentDetail(teacher.userId, assignment.assignmentId).body()!!
        assertEquals(1L, teacherView.totalSubmission)
        assertEquals(listOf(listOf(true), listOf(false)),
            teacherView.teacherEntries!!.map { e -> e.studentAnswers!!.map { it.isCorrect } })
        val diff = network.provideUserDataApi(retrofit).read(teacher.userId).body()!!
        assertEquals(1L, diff.assignments.single().totalSubmission)
        assertEquals(code, diff.classRoomDetails.single().classRoom.classCode.classCode)
    }

    @Test
    fun wrongCodesAndUnknownClassCodesAreRefused() = runBlocking {
        val phone = newPhone()
        assertTrue(auth.sendOtp(PhoneOtpData(phone, "")).isSuccessful)
        val wrong = if (smsCodes.getValue(phone) == "000000") "111111" else "000000"
        assertEquals(401, auth.verifyOtp(PhoneOtpData(phone, wrong)).code())
        assertEquals(401, auth.verifyOtp(PhoneOtpData(newPhone(), "123456")).code())

        val student = signIn(phone, UserType.STUDENT)
        assertEquals(404, classes.getClassDetail("NO-SUCH").code())
        val join = classes.updateStudent(student.userId, StudentClassData("NO-SUCH"))
        assertFalse(join.isSuccessful)
        assertEquals(404, join.code())
        // a student cannot open a class as its teacher
        assertEquals(403, classes.updateTeacher(student.userId,
            TeacherClassData(student.userId, null, null, "8", "A", "Math")).code())
    }
}
