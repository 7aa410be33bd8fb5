package com.fenvevex.onboarding.ui.viewModel

import com.fenvevex.stubserver.showNetwork
import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.fenvevex.core.mediator.IUserService
import com.fenvevex.core.model.User
import com.fenvevex.onboarding.di.OnboardingModule
import com.fenvevex.onboarding.domain.api.IOnboardingApi
import com.fenvevex.shared.pojo.IAppActivity
import com.fenvevex.shared.server.RequestCallApi
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import java.lang.reflect.Proxy

/**
 * The onboarding save in TeacherOnboardingViewModel when PUT /user fails: no user comes back and
 * onboarding stays incomplete, so the picture step stays open (the success path is
 * TeacherOnboardingActivityTest).
 */
@RunWith(RobolectricTestRunner::class)
class TeacherOnboardingViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val completed = mutableListOf<User>()
    private val sentUsers = mutableListOf<User>()

    /** PUT /user: echoes the user, or fails with a server error. */
    private fun server(succeeds: Boolean) = object : IOnboardingApi {
        override suspend fun updateUser(userData: User): Response<User> {
            sentUsers += userData.copy()
            return if (succeeds) Response.success(userData) else Response.error(500, "down".toResponseBody())
        }
    }

    private fun viewModel(succeeds: Boolean): TeacherOnboardingViewModel {
        showNetwork(context)
        val appActivity = Proxy.newProxyInstance(IAppActivity::class.java.classLoader, arrayOf(IAppActivity::class.java)) { _, method, _ ->
            if (method.name == "getTopActivity") activity else null
        } as IAppActivity
        val userService = Proxy.newProxyInstance(IUserService::class.java.classLoader, arrayOf(IUserService::class.java)) { _, method, args ->
            when (method.name) {
                "getUserId" -> 42L
                "setOnboardingComplete" -> { completed += args[0] as User; null }
                else -> throw UnsupportedOperationException(method.name)
            }
        } as IUserService
        val module = OnboardingModule()
        val dataSource = module.provideOnboardingDataSource(server(succeeds), RequestCallApi(context, appActivity))
        val service = module.provideOnboardingService(module.provideOnboardingRepository(dataSource))
        return TeacherOnboardingViewModel(service, userService)
    }

    @Test
    fun aFailedSaveGivesNoUserAndLeavesOnboardingIncomplete() {
        val viewModel = viewModel(succeeds = false)
        viewModel.userName = "Asha"
        val result = viewModel.updateUserDetail(activity)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, sentUsers.size)
        assertNull(result.value)
        assertTrue(completed.isEmpty())
    }
}
