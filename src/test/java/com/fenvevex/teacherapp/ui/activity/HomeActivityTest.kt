/*
 * Robolectric tests of where HomeActivity sends each kind of user, and of what the home keeps
 * through a sync and a rebuild. Each test sets up the user with signIn or onboarded, and sets up
 * server data with call or homework against the in-process StubServer. It then launches a home and
 * checks the next started activity, its extras, or views once a waitFor condition holds. Every
 * home launched is kept in homes and torn down after the test.
 */
package com.fenvevex.teacherapp.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fenvevex.assignmentcore.baseUi.activity.AssignmentClassSelectActivity
import com.fenvevex.assignmentteacher.createUi.activity.CreateAssignmentActivity
import com.fenvevex.classroomcreate.ui.activity.CreateClassActivity
import com.fenvevex.classroomcreate.ui.viewModel.CreateClassState
import com.fenvevex.core.pojo.UserType
import com.fenvevex.login.ui.activity.LoginActivity
import com.fenvevex.login.ui.viewModel.LoginViewModel
import com.fenvevex.onboarding.ui.activity.TeacherOnboardingActivity
import com.fenvevex.shared.pojo.Konstant
import com.fenvevex.shared.userPreferences.UserSharedPreferences
import com.fenvevex.stubserver.StubServer
import com.fenvevex.stubserver.call
import com.fenvevex.stubserver.homework
import com.fenvevex.stubserver.signIn
import com.fenvevex.stubserver.waitFor
import com.fenvevex.teacherapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    /**
     * A getter, so each use reads the application that Robolectric set up for the test now
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * StubServer.start returns at once when its system property is already set, so the first test
     * in the JVM starts the server and its in-memory users, classes and assignments carry over
     * into every later test.
     */
    @Before
    fun startServer() = StubServer.start()

    /** A user signed in on this device who finished onboarding but not the first-class flow. */
    private fun onboarded(type: UserType) {
        signIn(app, type, onboarded = false)
        // signIn with onboarded = false, then setting ONBOARDING_COMPLETE directly, gives the
        // state in which the tests below expect CreateClassActivity instead of
        // TeacherOnboardingActivity.
        UserSharedPreferences(app).put(Konstant.ONBOARDING_COMPLETE, "1")
    }

    /**
     * Every controller that launchHome builds, so that closeHomes can take each one down.
     */
    private val homes = mutableListOf<ActivityController<HomeActivity>>()

    /**
     * setup() takes the new activity through create, start and resume, so the home's start-up
     * routing has already run when this returns.
     */
    private fun launchHome() = Robolectric.buildActivity(HomeActivity::class.java).setup().also { homes += it }

    /** A sync a home still runs ends with its screen, so that it does not reach the next test's home. */
    @After
    fun closeHomes() = homes.forEach { it.pause().stop().destroy() }

    /**
     * Launches a fresh home and returns the first activity it asked to start, or null when it
     * stayed on the home.
     */
    private fun nextStarted(): Intent? = shadowOf(launchHome().get()).nextStartedActivity

    @Test
    fun newUserIsSentToLogin() {
        val home = launchHome().get()
        // No signIn runs in this test, so the home starts LoginActivity and leaves dummyWhiteView
        // visible.
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity!!.component!!.className)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.dummyWhiteView).visibility)
    }

    @Test
    fun signedInUserWhoHasNotOnboardedIsSentToOnboarding() {
        signIn(app, UserType.TEACHER, onboarded = false)
        val started = nextStarted()!!
        assertEquals(TeacherOnboardingActivity::class.java.name, started.component!!.className)
        // The onboarding intent carries the screen that follows onboarding as the parcelable extra
        // "nextIntent".
        val next = started.getParcelableExtra<Intent>("nextIntent")!!
        assertEquals(CreateClassActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun onboardedTeacherIsSentToCreateAClass() {
        onboarded(UserType.TEACHER)
        val teacher = nextStarted()!!
        assertEquals(CreateClassActivity::class.java.name, teacher.component!!.className)
        // The same create-class activity serves both user types; the "classState" extra tells
        // CREATE_CLASS for a teacher from ADD_CLASS_CODE for a student.
        assertEquals(CreateClassState.CREATE_CLASS, teacher.getSerializableExtra("classState"))
    }

    @Test
    fun onboardedStudentIsSentToJoinByCode() {
        onboarded(UserType.STUDENT)
        assertEquals(CreateClassState.ADD_CLASS_CODE, nextStarted()!!.getSerializableExtra("classState"))
    }

    @Test
    fun teacherWhoseClassFlowIsDoneSeesHomeWithTheInjectedProfile() {
        signIn(app, UserType.TEACHER)
        val home = launchHome().get()
        // No started activity means the home kept this user instead of sending them to login,
        // onboarding or class creation.
        assertNull(shadowOf(home).nextStartedActivity)
        // dummyWhiteView turning GONE is the test's sign that the home content is showing.
        waitFor("the home screen") { home.findViewById<View>(R.id.dummyWhiteView).visibility == View.GONE }
        // the stored user's name, through the profile view's injected UserService
        assertEquals("U", home.findViewById<TextView>(R.id.profileText).text.toString())
        // a teacher without classes gets the empty state
        assertEquals(HomeActivity.NO_CLASS_EMPTY_STATE_TEACHER, home.findViewById<ViewFlipper>(R.id.homeViewFlipper).displayedChild)
    }

    @Test
    fun aClassDeletedOnAnotherDeviceLeavesHomeAtTheNextSync() {
        val teacher = signIn(app, UserType.TEACHER)
        val classIds = listOf("8", "9").map {
            // Without a classId, StubServer's updateTeacher makes a new class for each grade, here
            // "8" and "9", and answers with its detail, whose classRoom.classId is kept.
            call("PUT", "user/${teacher.userId}/teacher", """{"grade":"$it","section":"A","subject":"Math"}""")["classRoom"].asJsonObject["classId"]
        }
        val home = launchHome()
        val classes = home.get().findViewById<RecyclerView>(R.id.classRoomRecyclerView)
        // Two classes give 3 adapter items, one more than the class count; after one class is
        // deleted the test waits for 2.
        waitFor("both class cells") { classes.adapter?.itemCount == 3 }

        // In StubServer's leaveClass the teacher leaves the class, and since no teacher is left,
        // the class and its assignments are removed.
        call("DELETE", "teacher/${teacher.userId}/class/${classIds[0]}")
        // back on home after a while, the app checks the network again and syncs
        home.pause()
        // While the home is paused, main-looper work due within the next 5 seconds runs before
        // resume().
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        home.resume()
        waitFor("one class cell") { classes.adapter?.itemCount == 2 }
    }

    /**
     * The system rebuilds the home and the fragments it held; once [shown] holds again, the homework create
     * button still opens class selection, which passes on the teacher's homework wizard.
     */
    private fun turnAndCreateHomework(home: ActivityController<HomeActivity>, shown: () -> Boolean) {
        // recreate() replaces the activity instance, so every later lookup goes through home.get()
        // to reach the new one, not the old one.
        home.recreate()
        waitFor("the homework part again", shown)
        home.get().findViewById<View>(com.fenvevex.assignmentcore.R.id.createAssignmentButton).performClick()
        // Read from the rebuilt activity, since the click was made on its button.
        val next = shadowOf(home.get()).nextStartedActivity!!
        assertEquals(AssignmentClassSelectActivity::class.java.name, next.component!!.className)
        assertEquals(CreateAssignmentActivity::class.java.name,
            next.getParcelableExtra<Intent>("intentAssignmentActivity")!!.component!!.className)
    }

    @Test
    fun turningTheHomeKeepsTheHomeworkListAndItsButton() {
        val teacher = signIn(app, UserType.TEACHER)
        homework(teacher.userId, listOf(8101))
        val home = launchHome()
        // A lambda rather than a value, so each call finds the RecyclerView of whatever activity
        // home holds now, including after the recreate in turnAndCreateHomework.
        val homework = { home.get().findViewById<RecyclerView>(com.fenvevex.assignmentcore.R.id.assignmentRecyclerView) }
        waitFor("the homework row") { homework()?.adapter?.itemCount == 1 }
        turnAndCreateHomework(home) { homework()?.adapter?.itemCount == 1 }
    }

    @Test
    fun turningTheHomeWithoutHomeworkKeepsItsPlaceholderAndButton() {
        val teacher = signIn(app, UserType.TEACHER)
        // A class with no homework for this teacher, so the homework part shows its placeholder
        // instead of a list.
        call("PUT", "user/${teacher.userId}/teacher", """{"grade":"8","section":"A","subject":"Math"}""")
        val home = launchHome()
        val placeholder = { home.get().findViewById<View>(com.fenvevex.assignmentcore.R.id.instructionsHolder)?.visibility == View.VISIBLE }
        waitFor("the homework placeholder", placeholder)
        turnAndCreateHomework(home, placeholder)
    }

    @Test
    fun loginScreenGetsItsViewModelFromTheInjectedFactory() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // ComponentActivity's own default factory is a SavedStateViewModelFactory; the factory
        // built in ViewModelFactoryModules is an anonymous Factory that fails this check.
        assertFalse(login.defaultViewModelProviderFactory is SavedStateViewModelFactory)
        // The ViewModel must still be built through whichever factory the activity exposes.
        assertNotNull(ViewModelProvider(login).get(LoginViewModel::class.java))
    }
}
