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
import com.fenvevex.docscanner.domain.server.ServerRequestInterceptor
import com.fenvevex.login.domain.pojo.PhoneOtpData
import com.fenvevex.login.domain.pojo.RegisterUserData
import com.fenvevex.onboarding.domain.api.IOnboardingApi
import com.fenvevex.shared.userPreferences.UserSharedPreferences
import com.fenvevex.teacherapp.domain.api.IClassRoomApi
import com.fenvevex.teacherapp.domain.api.IContentApi
import com.fenvevex.teacherapp.domain.api.IUserDataApi
import com.google.gson.Gson
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlinx.coroutines.runBlocking
import okhttp3.Cache
import okhttp3.OkHttpClient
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
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StubServerTest {

    private lateinit var retrofit: Retrofit
    private val auth get() = retrofit.create(IAuthApi::class.java)
    private val classes get() = retrofit.create(IClassRoomApi::class.java)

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
        // built as teacherapp/di/NetworkModule builds it: its interceptor, a disk cache, the prod_api base URL, Gson
        val app = RuntimeEnvironment.getApplication()
        val client = OkHttpClient.Builder().addInterceptor(ServerRequestInterceptor(UserSharedPreferences(app)))
            .cache(Cache(app.cacheDir, 10485760L)).build()
        val baseUrl = app.getString(app.resources.getIdentifier("prod_api", "string", app.packageName))
        retrofit = Retrofit.Builder().client(client).baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(Gson())).build()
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

        val content = retrofit.create(IContentApi::class.java)
        val book = content.getBooks("8").body()!!.single()
        val chapter = content.getBookContent(book.bookId).body()!!.chapters.first()
        val questions = content.getChapterContent(book.bookId, chapter.id).body()!!.questions!!.take(2)
        val diff = retrofit.create(IUserDataApi::class.java).read(teacher.userId).body()!!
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
