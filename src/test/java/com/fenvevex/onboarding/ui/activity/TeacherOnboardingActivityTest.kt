package com.fenvevex.onboarding.ui.activity

import com.fenvevex.stubserver.showNetwork
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import com.elvilin.login.domain.IAuthApi
import com.fenvevex.classroomcreate.ui.activity.CreateClassActivity
import com.fenvevex.core.model.User
import com.fenvevex.login.domain.pojo.RegisterUserData
import com.fenvevex.onboarding.R
import com.fenvevex.onboarding.ui.fragment.AddNameFragment
import com.fenvevex.onboarding.ui.fragment.ProfilePictureFragment
import com.fenvevex.shared.pojo.Konstant
import com.fenvevex.shared.userPreferences.UserSharedPreferences
import com.fenvevex.stubserver.StubServer
import com.fenvevex.teacherapp.di.NetworkModule
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The onboarding screens for a newly registered teacher: the name step (which keeps an empty name
 * on the step), then the picture step, whose Skip saves the user (PUT /user on the server
 * replacement) and finishes into the next screen.
 */
@RunWith(RobolectricTestRunner::class)
class TeacherOnboardingActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun registeredTeacher(): User {
        StubServer.start()
        showNetwork(app)
        val prefs = UserSharedPreferences(app)
        val net = NetworkModule()
        val retrofit = net.provideRetrofit(net.provideOkHttpClient(net.provideLoggingInterceptor(prefs), app), net.provideGson(), app)
        val user = runBlocking {
            retrofit.create(IAuthApi::class.java)
                .create(RegisterUserData("TEACHER", "9812345678", "android-id", "", "0.1.7", "Android")).body()!!
        }
        prefs.put(Konstant.USER_OBJ, Gson().toJson(user))
        prefs.put(Konstant.USER_AUTH_TOKEN, user.jwtToken!!)
        return user
    }

    private fun runUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue("not done within $timeoutMs ms", done())
    }

    @Test
    fun nameThenSkippedPictureSavesTheUserAndStartsTheNextScreen() {
        val user = registeredTeacher()
        val next = Intent(app, CreateClassActivity::class.java)
        val controller = Robolectric.buildActivity(TeacherOnboardingActivity::class.java,
            Intent(app, TeacherOnboardingActivity::class.java).putExtra("nextIntent", next)).setup()
        val activity = controller.get()
        fun step() = activity.supportFragmentManager.findFragmentById(R.id.onboardingFrameLayout)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(step() is AddNameFragment)

        activity.findViewById<android.view.View>(R.id.addNameNextButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(step() is AddNameFragment)
        assertNotNull(activity.findViewById<EditText>(R.id.addNameText).error)

        activity.findViewById<EditText>(R.id.addNameText).setText("Asha Rao")
        activity.findViewById<android.view.View>(R.id.addNameNextButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(step() is ProfilePictureFragment)

        activity.findViewById<android.view.View>(R.id.profilePictureSkipButton).performClick()
        runUntil { activity.isFinishing }

        assertEquals(CreateClassActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        val prefs = UserSharedPreferences(app)
        assertEquals("1", prefs[Konstant.ONBOARDING_COMPLETE, ""])
        val saved = Gson().fromJson(prefs[Konstant.USER_OBJ, ""], User::class.java)
        assertEquals(user.userId, saved.userId)
        assertEquals("Asha Rao", saved.userName)
    }
}
