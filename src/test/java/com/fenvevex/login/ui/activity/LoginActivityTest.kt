package com.fenvevex.login.ui.activity

import com.fenvevex.stubserver.showNetwork
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.fenvevex.login.R
import com.fenvevex.login.ui.fragment.PhoneOtpFragment
import com.fenvevex.onboarding.ui.activity.TeacherOnboardingActivity
import com.fenvevex.shared.pojo.Konstant
import com.fenvevex.shared.userPreferences.UserSharedPreferences
import com.fenvevex.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/**
 * Phone sign-in on the login screens with the default (Firebase) phone auth: a teacher enters a
 * number, resends the code once the countdown ends, types the code, is registered on the server
 * replacement and moves on to onboarding.
 */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val phone = "98" + (10000000..99999999).random()

    private fun codesSent() = ShadowLog.getLogsForTag("FirebaseAuth")
        .mapNotNull { Regex("Verification code for \\+91$phone: (\\d{6})").find(it.msg)?.groupValues?.get(1) }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun runUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(5)
        }
        assertTrue("not done within $timeoutMs ms", done())
    }

    @Test
    fun aTeacherSignsInWithAResentCodeAndMovesOnToOnboarding() {
        StubServer.start()
        // a device always has one; Robolectric starts without
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2c9a0e1b7d4c3a")
        showNetwork(app)
        val onboarding = Intent(app, TeacherOnboardingActivity::class.java)
        val activity = Robolectric.buildActivity(LoginActivity::class.java,
            Intent(app, LoginActivity::class.java).putExtra("onboardingIntent", onboarding)).setup().get()
        idle()

        activity.findViewById<View>(R.id.phoneSignUpTeacherButton).performClick()
        idle()
        activity.findViewById<EditText>(R.id.phoneNumberText).setText(phone)
        activity.findViewById<View>(R.id.sendOtpButton).performClick()
        runUntil { activity.supportFragmentManager.findFragmentById(R.id.authFrameLayout) is PhoneOtpFragment }
        assertEquals("+91 $phone", activity.findViewById<TextView>(R.id.phoneNumberText).text.toString())
        assertEquals(1, codesSent().size)

        // The resend waits for the 30 s countdown, then sends the stored number again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        activity.findViewById<View>(R.id.resendLayout).performClick()
        runUntil { codesSent().size == 2 }
        idle() // the new verification id arrives on the main thread

        activity.findViewById<EditText>(R.id.editText).setText(codesSent().last())
        runUntil { activity.isFinishing }

        assertEquals(TeacherOnboardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(UserSharedPreferences(app)[Konstant.USER_AUTH_TOKEN, ""].isNotEmpty())
    }
}
