/*
 * Runs the onboarding screens for a teacher signed in but not yet onboarded. An empty name keeps
 * the name step with a field error. The name then leads to the picture step, whose Skip saves the
 * user on the server and finishes into the intent passed as `nextIntent`. Preferences record
 * completion and the user as JSON, even if the screen is recreated while the save runs. When
 * offline, the save fails, the picture step shows its error, and completion stays unrecorded.
 */
package com.fenvevex.onboarding.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.fenvevex.classroomcreate.ui.activity.CreateClassActivity
import com.fenvevex.core.model.User
import com.fenvevex.core.pojo.UserType
import com.fenvevex.onboarding.R
import com.fenvevex.onboarding.ui.fragment.AddNameFragment
import com.fenvevex.onboarding.ui.fragment.ProfilePictureFragment
import com.fenvevex.shared.pojo.Konstant
import com.fenvevex.shared.userPreferences.UserSharedPreferences
import com.fenvevex.stubserver.showNetwork
import com.fenvevex.stubserver.signIn
import com.fenvevex.stubserver.waitFor
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * The onboarding screens for a newly registered teacher: the name step (which keeps an empty name
 * on the step), then the picture step, whose Skip saves the user (PUT /user on the server
 * replacement) and finishes into the next screen, or, when the save fails, stays with its error.
 */
@RunWith(RobolectricTestRunner::class)
class TeacherOnboardingActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Returns the controller rather than the activity so a test can recreate the screen. The
     * `nextIntent` extra is what the finished screen starts.
     */
    private fun launch(): ActivityController<TeacherOnboardingActivity> {
        val next = Intent(app, CreateClassActivity::class.java)
        return Robolectric.buildActivity(TeacherOnboardingActivity::class.java,
            Intent(app, TeacherOnboardingActivity::class.java).putExtra("nextIntent", next)).setup()
    }

    /**
     * The fragment in the onboarding frame is the current step.
     */
    private fun TeacherOnboardingActivity.step() = supportFragmentManager.findFragmentById(R.id.onboardingFrameLayout)

    /**
     * Fills in the name, goes to the picture step (idling so the fragment transaction runs) and
     * taps Skip, which starts the save.
     */
    private fun TeacherOnboardingActivity.nameAndSkipPicture(name: String) {
        findViewById<EditText>(R.id.addNameText).setText(name)
        findViewById<View>(R.id.addNameNextButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(step() is ProfilePictureFragment)
        findViewById<View>(R.id.profilePictureSkipButton).performClick()
    }

    @Test
    fun nameThenSkippedPictureSavesTheUserAndStartsTheNextScreen() {
        val user = signIn(app, UserType.TEACHER, onboarded = false)
        val activity = launch().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.step() is AddNameFragment)

        // With the field still empty, Next keeps the name step and sets an error on the field.
        activity.findViewById<View>(R.id.addNameNextButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.step() is AddNameFragment)
        assertNotNull(activity.findViewById<EditText>(R.id.addNameText).error)

        activity.nameAndSkipPicture("Asha Rao")
        waitFor("the save") { activity.isFinishing }

        assertEquals(CreateClassActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        val prefs = UserSharedPreferences(app)
        // Completion is stored as the string "1", and "" stands for not completed.
        assertEquals("1", prefs[Konstant.ONBOARDING_COMPLETE, ""])
        // The saved user is stored as JSON, which is decoded here to compare its id and name.
        val saved = Gson().fromJson(prefs[Konstant.USER_OBJ, ""], User::class.java)
        assertEquals(user.userId, saved.userId)
        assertEquals("Asha Rao", saved.userName)
    }

    @Test
    fun turningTheScreenWhileTheSaveRunsStillCompletesOnboarding() {
        signIn(app, UserType.TEACHER, onboarded = false)
        val screen = launch()
        screen.get().nameAndSkipPicture("Asha Rao")
        // the system rebuilds the screen before the server answers
        screen.recreate()
        // The recreated screen is a new instance, so the wait is on preferences rather than on
        // `isFinishing`.
        waitFor("the save") { UserSharedPreferences(app)[Konstant.ONBOARDING_COMPLETE, ""] == "1" }
    }

    @Test
    fun aSaveThatFailsOfflineStaysOnThePictureStepWithItsError() {
        signIn(app, UserType.TEACHER, onboarded = false)
        val activity = launch().get()
        // The network is dropped after launch, so only the save runs offline.
        showNetwork(app, wifi = false)
        activity.nameAndSkipPicture("Asha Rao")

        val error = activity.findViewById<View>(R.id.profilePictureErrorText)
        waitFor("the failed save") { error.visibility == View.VISIBLE }
        assertFalse(activity.isFinishing)
        // A failed save leaves the completion flag at its empty default.
        assertEquals("", UserSharedPreferences(app)[Konstant.ONBOARDING_COMPLETE, ""])
    }
}
