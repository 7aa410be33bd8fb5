package com.fenvevex.teacherapp.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ViewFlipper
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.fenvevex.classroomcreate.ui.activity.CreateClassActivity
import com.fenvevex.classroomcreate.ui.viewModel.CreateClassState
import com.fenvevex.core.model.User
import com.fenvevex.core.pojo.UserType
import com.fenvevex.login.ui.activity.LoginActivity
import com.fenvevex.login.ui.viewModel.LoginViewModel
import com.fenvevex.onboarding.ui.activity.TeacherOnboardingActivity
import com.fenvevex.stubserver.StubServer
import com.fenvevex.teacherapp.R
import com.fenvevex.teacherapp.TeacherApplication
import com.fenvevex.teacherapp.ui.view.TopProfileView
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() = StubServer.start()

    private fun storeUser(type: UserType?, onboarded: Boolean = false, classFlowDone: Boolean = false) {
        val prefs = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
        if (type != null) {
            prefs.putString("user_obj", Gson().toJson(User(userId = 7, userName = "Asha", userType = type)))
                .putString("user_type_field", type.type).putString("user_auth_token", "token-7")
        }
        if (onboarded) prefs.putString("onboarding_complete", "1")
        if (classFlowDone) prefs.putString("new_class_flow_complete", "1")
        prefs.commit()
    }

    private fun launchHome(): HomeActivity {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    @Test
    fun applicationStartsAndHomeIsInjected() {
        assertTrue(app is TeacherApplication)
        storeUser(UserType.TEACHER, onboarded = true, classFlowDone = true)
        val home = launchHome()
        assertNotNull(home.findViewById<TopProfileView>(R.id.topProfileView).userService)
        assertEquals("A", home.findViewById<android.widget.TextView>(R.id.profileText).text.toString())
    }

    @Test
    fun newUserIsSentToLogin() {
        val home = launchHome()
        assertEquals(LoginActivity::class.java.name, nextStarted(home)!!.component!!.className)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.dummyWhiteView).visibility)
    }

    @Test
    fun signedInUserWhoHasNotOnboardedIsSentToOnboarding() {
        storeUser(UserType.TEACHER)
        val started = nextStarted(launchHome())!!
        assertEquals(TeacherOnboardingActivity::class.java.name, started.component!!.className)
        val next = started.getParcelableExtra<Intent>("nextIntent")!!
        assertEquals(CreateClassActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun onboardedTeacherIsSentToCreateAClass() {
        storeUser(UserType.TEACHER, onboarded = true)
        val teacher = nextStarted(launchHome())!!
        assertEquals(CreateClassActivity::class.java.name, teacher.component!!.className)
        assertEquals(CreateClassState.CREATE_CLASS, teacher.getSerializableExtra("classState"))
    }

    @Test
    fun onboardedStudentIsSentToJoinByCode() {
        storeUser(UserType.STUDENT, onboarded = true)
        val student = nextStarted(launchHome())!!
        assertEquals(CreateClassState.ADD_CLASS_CODE, student.getSerializableExtra("classState"))
    }

    @Test
    fun userWhoseClassFlowIsDoneSeesHome() {
        storeUser(UserType.TEACHER, onboarded = true, classFlowDone = true)
        val home = launchHome()
        assertNull(nextStarted(home))
        assertEquals(View.GONE, home.findViewById<View>(R.id.dummyWhiteView).visibility)
        // a teacher without classes gets the empty state, child 0
        assertEquals(HomeActivity.NO_CLASS_EMPTY_STATE_TEACHER,
            home.findViewById<ViewFlipper>(R.id.homeViewFlipper).displayedChild)
    }

    @Test
    fun loginScreenGetsItsViewModelFromTheInjectedFactory() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertFalse(login.defaultViewModelProviderFactory is SavedStateViewModelFactory)
        assertNotNull(ViewModelProvider(login).get(LoginViewModel::class.java))
    }
}
