package com.fenvevex.shared.server

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.fenvevex.core.model.User
import com.fenvevex.shared.pojo.RequestState
import com.fenvevex.shared.pojo.Resource
import com.fenvevex.teacherapp.di.ApplicationModule
import com.fenvevex.teacherapp.di.NetworkModule
import com.fenvevex.teacherapp.domain.service.UserService
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A user fetch as the app makes it (UserService -> NetworkUserDataSource -> RequestCallApi ->
 * Retrofit with the app's OkHttp client), against a local MockWebServer.
 */
@RunWith(RobolectricTestRunner::class)
class RequestCallApiTest {

    private val server = MockWebServer()
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var userService: UserService

    @Before
    fun setUp() {
        server.start()
        val app = ApplicationModule()
        val prefs = app.provideSharedPreferences(context)
        val module = NetworkModule()
        // as NetworkModule.provideRetrofit, with the mock server as base URL
        val retrofit = Retrofit.Builder()
            .client(module.provideOkHttpClient(module.provideLoggingInterceptor(prefs), context))
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create(module.provideGson())).build()
        val requestCallApi = module.provideRequestCallApi(context, app.provideAppActivity())
        userService = UserService(
            prefs, context,
            module.provideUserPropertyDataSource(module.provideUserPropertyApi(retrofit), requestCallApi),
            module.provideUserDataSource(module.provideUserApi(retrofit), requestCallApi)
        )
        setNetwork(NetworkCapabilities.TRANSPORT_WIFI)
    }

    @After
    fun tearDown() = server.shutdown()

    private fun setNetwork(vararg transports: Int) {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        transports.forEach { shadowOf(capabilities).addTransportType(it) }
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    private fun fetchUser(userId: Long): Resource<User> {
        val liveData = runBlocking { userService.getUser(userId) }
        shadowOf(Looper.getMainLooper()).idle()
        return liveData.value!!
    }

    @Test
    fun httpSuccessBecomesSuccessWithTheBody() {
        server.enqueue(MockResponse().setBody(Gson().toJson(User(userId = 7, userName = "Asha"))))

        val resource = fetchUser(7)

        assertEquals(RequestState.SUCCESS, resource.status)
        assertEquals("Asha", resource.data!!.userName)
        assertEquals("/user/7", server.takeRequest().path)
    }

    @Test
    fun storedTokenGoesOutOnTheRequest() {
        userService.setUser(User(userId = 7, jwtToken = "tok-7"))
        server.enqueue(MockResponse().setBody(Gson().toJson(User(userId = 7))))

        fetchUser(7)

        assertEquals("Bearer tok-7", server.takeRequest().getHeader("Authorization"))
    }

    @Test
    fun httpErrorBecomesFailureWithTheStatusMessage() {
        server.enqueue(MockResponse().setResponseCode(404))

        val resource = fetchUser(8)

        assertEquals(RequestState.FAILURE, resource.status)
        assertEquals("Client Error", resource.message)
        assertNull(resource.data)
    }

    @Test
    fun withoutNetworkNothingIsSentAndTheResultIsFailure() {
        setNetwork()

        val resource = fetchUser(9)

        assertEquals(RequestState.FAILURE, resource.status)
        assertEquals(0, server.requestCount)
    }
}
