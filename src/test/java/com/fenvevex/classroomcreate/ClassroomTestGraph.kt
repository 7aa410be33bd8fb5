package com.fenvevex.classroomcreate

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.elvilin.login.domain.IAuthApi
import com.fenvevex.core.model.User
import com.fenvevex.core.pojo.UserType
import com.fenvevex.login.domain.pojo.RegisterUserData
import com.fenvevex.serverconfig.domain.network.FirebaseConfigNetworkStorage
import com.fenvevex.serverconfig.domain.service.ServerConfigService
import com.fenvevex.shared.userPreferences.UserSharedPreferences
import com.fenvevex.stubserver.StubServer
import com.fenvevex.teacherapp.R
import com.fenvevex.teacherapp.di.ApplicationModule
import com.fenvevex.teacherapp.di.DatabaseModule
import com.fenvevex.teacherapp.di.NetworkModule
import com.fenvevex.teacherapp.di.ServiceModule
import com.fenvevex.teacherapp.domain.network.impl.LocalContentDataSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

/**
 * The classroom chain wired as the app's modules wire it (NetworkModule, DatabaseModule,
 * ServiceModule, ApplicationModule), against the server replacement on prod_api.
 */
class ClassroomTestGraph(val app: Application) {
    val prefs = UserSharedPreferences(app)
    private val net = NetworkModule()
    private val services = ServiceModule()
    private val appActivity = ApplicationModule().provideAppActivity()
    private val gson = net.provideGson()
    val retrofit = net.provideRetrofit(net.provideOkHttpClient(net.provideLoggingInterceptor(prefs), app), gson, app)
    private val requestCallApi = net.provideRequestCallApi(app, appActivity)
    val userDatabase = DatabaseModule().provideUserDatabase(app)
    val studentDatabase = DatabaseModule().provideStudentDatabase(app)
    val classRoomService = services.provideClassRoomService(services.provideClassRoomRepository(
        services.provideClassRoomDataSource(app, net.provideClassRoomApiService(retrofit), requestCallApi),
        prefs, userDatabase, studentDatabase))
    private val contentDataSource = services.provideContentDataSource(
        net.provideAssignmentContentApiService(retrofit), net.provideContentApiService(retrofit), requestCallApi)
    val contentService = services.provideContentDataService(contentDataSource)
    val userService = services.provideUserService(prefs, app,
        net.provideUserPropertyDataSource(net.provideUserPropertyApi(retrofit), requestCallApi),
        net.provideUserDataSource(net.provideUserApi(retrofit), requestCallApi))
    val diffService = services.provideDiffService(app, prefs,
        net.provideDiffDataSource(net.provideUserDataApi(retrofit), requestCallApi), classRoomService,
        services.provideContentService(services.provideContentRepository(contentDataSource,
            LocalContentDataSource(prefs, userDatabase, studentDatabase))))
    val serverConfigService = services.provideAppServerConfigService(
        ServerConfigService(FirebaseConfigNetworkStorage()), gson).also { config ->
        // as TeacherApplication does at start: the app's defaults, then a fetch (off the main thread)
        Executors.newSingleThreadExecutor().submit { config.initAndSetDefault(R.xml.app_server_params) }.get()
    }

    /** A new user of the server replacement; signed in on this device (as the app stores a user) unless elsewhere. */
    fun signIn(type: UserType, onThisDevice: Boolean = true): User {
        val phone = "9" + (100000000..999999999).random()
        val user = runBlocking {
            retrofit.create(IAuthApi::class.java)
                .create(RegisterUserData(type.type, phone, "android-id", "", "0.1.7", "Android")).body()!!
        }
        if (onThisDevice) userService.setUser(user)
        return user
    }

    companion object {
        fun start(app: Application): ClassroomTestGraph {
            StubServer.start()
            return ClassroomTestGraph(app)
        }
    }
}

/** A lifecycle owner that stays resumed, as a shown screen is. */
class ResumedOwner : LifecycleOwner {
    private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    override fun getLifecycle(): Lifecycle = registry
}

/** The next value the LiveData gives, running the main looper while the server answers. */
fun <T> LiveData<T>.awaitValue(owner: LifecycleOwner, timeoutMs: Long = 10_000): T? {
    var received = false
    var value: T? = null
    val observer = Observer<T> { value = it; received = true }
    observe(owner, observer)
    val end = System.currentTimeMillis() + timeoutMs
    while (!received && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (!received) Thread.sleep(5)
    }
    removeObserver(observer)
    assertTrue("no value within $timeoutMs ms", received)
    return value
}

/**
 * Reads the local store until it shows what the test waits for: the app saves from coroutines on
 * the main thread, so the main looper runs between reads.
 */
fun <T> settle(until: (T) -> Boolean, timeoutMs: Long = 10_000, read: suspend () -> T): T {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        val value = runBlocking { read() }
        if (until(value) || System.currentTimeMillis() > end) return value
        Thread.sleep(5)
    }
}
