package com.fenvevex.teacherapp.domain.service

import com.fenvevex.stubserver.showNetwork
import android.app.Application
import com.fenvevex.core.dao.School
import com.fenvevex.core.dao.UserDatabase
import com.fenvevex.core.mediator.IClassRoomService
import com.fenvevex.core.model.AssignmentContent
import com.fenvevex.core.model.ClassBook
import com.fenvevex.core.model.ClassCode
import com.fenvevex.core.model.ClassRoom
import com.fenvevex.core.model.ClassRoomDetail
import com.fenvevex.core.model.Subject
import com.fenvevex.core.model.User
import com.fenvevex.core.model.UserDiff
import com.fenvevex.core.model.UserProperty
import com.fenvevex.core.pojo.UserType
import com.fenvevex.shared.pojo.Konstant
import com.fenvevex.teacherapp.di.ApplicationModule
import com.fenvevex.teacherapp.di.DatabaseModule
import com.fenvevex.teacherapp.di.NetworkModule
import com.fenvevex.teacherapp.di.ServiceModule
import com.fenvevex.teacherapp.domain.network.impl.LocalContentDataSource
import com.fenvevex.tracking.TrackingBuilder
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The user diff fetched from GET /diff/user/{id} (a local MockWebServer) and stored by DiffService
 * through ClassRoomRepository and the assignment repository into the Room database, wired as
 * ServiceModule, NetworkModule and DatabaseModule wire them.
 */
@RunWith(RobolectricTestRunner::class)
class DiffServiceTest {

    private val server = MockWebServer()
    private val context = RuntimeEnvironment.getApplication()
    private val app = ApplicationModule()
    private val prefs = app.provideSharedPreferences(context)
    private lateinit var userDatabase: UserDatabase
    private lateinit var classRoomService: IClassRoomService
    private lateinit var diffService: DiffService

    @Before
    fun setUp() {
        server.start()
        val network = NetworkModule()
        val services = ServiceModule()
        val databases = DatabaseModule()
        val retrofit = Retrofit.Builder()
            .client(network.provideOkHttpClient(network.provideLoggingInterceptor(prefs), context))
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create(network.provideGson())).build()
        val requestCallApi = network.provideRequestCallApi(context, app.provideAppActivity())
        userDatabase = databases.provideUserDatabase(context)
        val studentDatabase = databases.provideStudentDatabase(context)
        classRoomService = services.provideClassRoomService(services.provideClassRoomRepository(
            services.provideClassRoomDataSource(context, network.provideClassRoomApiService(retrofit), requestCallApi),
            prefs, userDatabase, studentDatabase))
        val assignmentService = services.provideContentService(services.provideContentRepository(
            services.provideContentDataSource(network.provideAssignmentContentApiService(retrofit),
                network.provideContentApiService(retrofit), requestCallApi),
            LocalContentDataSource(prefs, userDatabase, studentDatabase)))
        diffService = services.provideDiffService(context, prefs,
            network.provideDiffDataSource(network.provideUserDataApi(retrofit), requestCallApi),
            classRoomService, assignmentService) as DiffService

        showNetwork(context)
        prefs.put(Konstant.USER_TYPE_FIELD, UserType.TEACHER.type)
        TrackingBuilder().build().init() // as TeacherApplication.onCreate does
    }

    @After
    fun tearDown() {
        userDatabase.close()
        server.shutdown()
    }

    private fun classDetail(classId: Long, code: String) = ClassRoomDetail(
        classRoom = ClassRoom(classId, "9", "Blue", School(0, 3, "Hill School", null, null, null), ClassCode(code, 2024)),
        subjects = listOf(Subject("Maths", 1)),
        subject = "Maths",
        classBooks = listOf(
            ClassBook("9", "maths", "b1", "Algebra", null, "Pub"),
            ClassBook("9", "Science", "b2", "Physics", null, null)
        ),
        students = listOf(User(userId = 21, userName = "Ravi", userType = UserType.STUDENT)),
        teachers = listOf(User(userId = 5, userName = "Meera"))
    )

    private fun serve(diff: UserDiff) = server.enqueue(MockResponse().setBody(Gson().toJson(diff)))

    @Test
    fun fetchedDiffIsStoredInPreferencesAndTheDatabase() {
        serve(UserDiff(5, listOf(UserProperty(Konstant.ONBOARDING_COMPLETE, "1")),
            listOf(classDetail(31, "ABC123")),
            listOf(AssignmentContent(assignmentId = 70, name = "Ch 1", classId = 31, subject = "Maths", totalSubmission = 2))))

        runBlocking { diffService.updateDiffData(5) }

        assertEquals("/diff/user/5", server.takeRequest().path)
        assertEquals("1", prefs.get(Konstant.ONBOARDING_COMPLETE, "0"))
        val classes = runBlocking { classRoomService.getClasses() }
        assertEquals(listOf(31L), classes.map { it.classRoom!!.classId })
        // only the book of the class subject is kept, matched without regard to case
        assertEquals(listOf("b1"), classes[0].books!!.map { it.bookId })
        assertEquals("ABC123", classes[0].classRoom!!.classCode)
        val assignments = runBlocking { userDatabase.assignmentEntryDao.getAssignments() }
        assertEquals(listOf(70L to 2L), assignments.map { it.assignmentId to it.totalSubmission })
    }

    @Test
    fun aClassMissingFromALaterDiffIsRemoved() {
        serve(UserDiff(5, emptyList(), listOf(classDetail(31, "ABC123"), classDetail(32, "XYZ789")), emptyList()))
        serve(UserDiff(5, emptyList(), listOf(classDetail(32, "XYZ789")), emptyList()))

        runBlocking { diffService.updateDiffData(5) }
        runBlocking { diffService.updateDiffData(5) }

        assertEquals(listOf(32L), runBlocking { classRoomService.getClasses() }.map { it.classRoom!!.classId })
    }

    @Test
    fun aFailedFetchStoresNothing() {
        server.enqueue(MockResponse().setResponseCode(500))

        runBlocking { diffService.updateDiffData(5) }

        assertTrue(runBlocking { classRoomService.getClasses() }.isEmpty())
        assertEquals("0", prefs.get(Konstant.ONBOARDING_COMPLETE, "0"))
    }
}
