package com.fenvevex.login.ui.activity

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
import com.fenvevex.stubserver.showNetwork
import com.fenvevex.stubserver.waitFor
import com.fenvevex.teacherapp.ui.activity.HomeActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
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
import java.util.concurrent.CopyOnWriteArrayList
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

/**
 * Phone sign-in on the login screens a new user's start opens: a teacher enters a number, types the
 * code sent to it, is registered on the server replacement and moves on to onboarding. The code comes
 * from Firebase by default, or from the server's own /auth/phone when Remote Config says "custom".
 */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val phone = "98" + (10000000..99999999).random()

    private fun firebaseCodes() = ShadowLog.getLogsForTag("FirebaseAuth")
        .mapNotNull { Regex("Verification code for \\+91$phone: (\\d{6})").find(it.msg)?.groupValues?.get(1) }

    /** The codes the server replacement texts to [phone] (it writes them to its log). */
    private fun serverCodes() = CopyOnWriteArrayList<String>().also { codes ->
        Logger.getLogger("com.fenvevex.stubserver").addHandler(object : Handler() {
            override fun publish(record: LogRecord) {
                Regex("SMS to \\S*$phone: your code is (\\d{6})").find(record.message)?.let { codes += it.groupValues[1] }
            }
            override fun flush() {}
            override fun close() {}
        })
    }

    /** Starts the app as a new user, whose home screen opens the sign-in screen; picks teacher. */
    private fun openLogin(): LoginActivity {
        StubServer.start()
        // a device always has one; Robolectric starts without
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2c9a0e1b7d4c3a")
        showNetwork(app)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val activity = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.phoneSignUpTeacherButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun sendCode(activity: LoginActivity) {
        activity.findViewById<EditText>(R.id.phoneNumberText).setText(phone)
        activity.findViewById<View>(R.id.sendOtpButton).performClick()
        waitFor("the code step") { activity.supportFragmentManager.findFragmentById(R.id.authFrameLayout) is PhoneOtpFragment }
        assertEquals("+91 $phone", activity.findViewById<TextView>(R.id.phoneNumberText).text.toString())
    }

    private fun enterCodeAndMoveOnToOnboarding(activity: LoginActivity, code: String) {
        activity.findViewById<EditText>(R.id.editText).setText(code)
        waitFor("the sign-in") { activity.isFinishing }
        assertEquals(TeacherOnboardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(UserSharedPreferences(app)[Konstant.USER_AUTH_TOKEN, ""].isNotEmpty())
    }

    @Test
    fun aTeacherSignsInWithAResentFirebaseCode() {
        val activity = openLogin()
        sendCode(activity)
        assertEquals(1, firebaseCodes().size)

        // The resend waits for the 30 s countdown, then sends the stored number again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        activity.findViewById<View>(R.id.resendLayout).performClick()
        waitFor("the resent code") { firebaseCodes().size == 2 }
        shadowOf(Looper.getMainLooper()).idle() // the new verification id arrives on the main thread

        enterCodeAndMoveOnToOnboarding(activity, firebaseCodes().last())
    }

    @Test
    fun withCustomPhoneAuthTheServerChecksTheCodeAndRefusesAWrongOne() {
        FirebaseRemoteConfig.getInstance().publish("phone_auth_type", "custom")
        val codes = serverCodes()
        val activity = openLogin()
        waitFor("the remote config fetch") { FirebaseRemoteConfig.getInstance().getString("phone_auth_type") == "custom" }
        sendCode(activity)
        val code = codes.single()

        activity.findViewById<EditText>(R.id.editText).setText(code.dropLast(1) + (code.last() - '0' + 1) % 10)
        val error = activity.findViewById<TextView>(R.id.errorOtpText)
        waitFor("the refusal") { error.visibility == View.VISIBLE }
        assertEquals("Wrong OTP entered", error.text.toString())

        enterCodeAndMoveOnToOnboarding(activity, code)
    }
}
