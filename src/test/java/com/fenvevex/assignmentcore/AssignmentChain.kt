package com.fenvevex.assignmentcore

import com.fenvevex.stubserver.showNetwork
import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import com.fenvevex.core.dao.RoomDatabases
import com.fenvevex.core.model.User
import com.fenvevex.shared.server.RequestCallApi
import com.fenvevex.shared.userPreferences.UserSharedPreferences
import com.fenvevex.teacherapp.domain.api.IAssignmentContentDataApi
import com.fenvevex.teacherapp.domain.api.IContentApi
import com.fenvevex.teacherapp.domain.network.impl.LocalContentDataSource
import com.fenvevex.teacherapp.domain.network.impl.NetworkContentDataSource
import com.fenvevex.teacherapp.domain.repository.AssignmentRepository
import com.fenvevex.teacherapp.domain.service.AssignmentService
import com.fenvevex.teacherapp.domain.service.UserService
import com.fenvevex.tracking.TrackingBuilder
import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import java.util.concurrent.TimeUnit

/**
 * The assignment chain as the app's modules build it (AssignmentService, AssignmentRepository,
 * NetworkContentDataSource over Retrofit and Gson, LocalContentDataSource over the two Room
 * databases, UserService over the app's preferences) for a signed-in [user]. The REST API is
 * answered by a MockWebServer, so each test says what the server answers and reads what was sent.
 */
class AssignmentChain(user: User) {
    val context: Application = RuntimeEnvironment.getApplication()
    val server = MockWebServer().apply { start() }
    val preferences = UserSharedPreferences(context)
    private val userDatabase = RoomDatabases.user(context)
    private val studentDatabase = RoomDatabases.student(context)
    val userService = UserService(preferences, context, unused(), unused())
    val assignmentService: AssignmentService
    private val screen = Screen()
    val owner: LifecycleOwner = screen

    init {
        showNetwork(context)
        // as TeacherApplication does at start
        TrackingBuilder().build().init()
        userService.setUser(user)
        val retrofit = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create(Gson())).build()
        val network = NetworkContentDataSource(retrofit.create(IAssignmentContentDataApi::class.java),
            retrofit.create(IContentApi::class.java), RequestCallApi(context, unused()))
        assignmentService = AssignmentService(AssignmentRepository(network,
            LocalContentDataSource(preferences, userDatabase, studentDatabase)))
        screen.registry.currentState = Lifecycle.State.RESUMED
    }

    fun answer(json: String, code: Int = 200) =
        server.enqueue(MockResponse().setResponseCode(code).setBody(json))

    fun request(): RecordedRequest = server.takeRequest(5, TimeUnit.SECONDS)!!

    fun body(request: RecordedRequest) = JsonParser.parseString(request.body.readUtf8()).asJsonObject

    /** Ids of the assignments Room holds for a class and subject. */
    fun stored(classId: Long, subject: String): List<Long> =
        await(runBlocking { assignmentService.getAssignments(0, classId, subject) }).data!!.map { it.assignmentId }

    /** Runs the main looper until [liveData] holds a value that [done] accepts (Room and OkHttp answer on their own threads). */
    fun <T> await(liveData: LiveData<T>, done: (T?) -> Boolean = { it != null }): T {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = liveData.value
            if (done(value)) return value as T
            check(System.currentTimeMillis() < end) { "no value came; last: $value" }
            Thread.sleep(10)
        }
    }

    fun close() {
        screen.registry.currentState = Lifecycle.State.DESTROYED
        server.shutdown()
        userDatabase.close()
        studentDatabase.close()
    }
}

/** Stands for the screen whose lifetime the view models bind their observers to. */
private class Screen : LifecycleOwner {
    val registry = LifecycleRegistry(this)
    override fun getLifecycle(): Lifecycle = registry
}

/** A collaborator the code under test must not call. */
inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
    throw AssertionError("unexpected call ${method.name}")
} as T
