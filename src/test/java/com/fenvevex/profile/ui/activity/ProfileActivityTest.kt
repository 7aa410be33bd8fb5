package com.fenvevex.profile.ui.activity

import com.fenvevex.stubserver.showNetwork
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.fenvevex.classroomcreate.ClassroomTestGraph
import com.fenvevex.core.dao.School
import com.fenvevex.core.model.TeacherClassData
import com.fenvevex.core.model.User
import com.fenvevex.core.pojo.UserType
import com.fenvevex.onboarding.domain.api.IOnboardingApi
import com.fenvevex.profile.R
import com.fenvevex.profile.ui.fragment.EditProfileFragment
import com.fenvevex.profile.ui.fragment.ViewProfileFragment
import com.fenvevex.shared.pojo.Konstant
import com.fenvevex.teacherapp.domain.api.IClassRoomApi
import com.fenvevex.teacherapp.domain.api.IUserApi
import com.fenvevex.teacherapp.ui.activity.HomeActivity
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The signed-in teacher's own profile, opened from the home screen's avatar: it shows their name
 * and classes, and a name edited there is saved on the server replacement and in the stored user.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var graph: ClassroomTestGraph
    private lateinit var teacher: User

    /** A registered, onboarded teacher named Asha Rao with a class 8A Math, signed in on this device. */
    @Before
    fun setUp() {
        graph = ClassroomTestGraph.start(app)
        val api = graph.retrofit.create(IClassRoomApi::class.java)
        teacher = runBlocking {
            val registered = graph.signIn(UserType.TEACHER)
            val named = graph.retrofit.create(IOnboardingApi::class.java)
                .updateUser(registered.copy(userName = "Asha Rao")).body()!!
            val school = api.createSchool(School(0, 0, "Park School", "3 Park Lane", "Pune", "MH")).body()!!
            val created = api.updateTeacher(named.userId,
                TeacherClassData(named.userId, school.schoolId, null, "8", "A", "Math")).body()!!
            graph.classRoomService.saveClassRoomDetail(api.getClassDetail(created.classRoom.classCode.classCode).body()!!)
            named
        }
        graph.userService.setUser(teacher)
        graph.prefs.put(Konstant.ONBOARDING_COMPLETE, "1")
        graph.prefs.put(Konstant.NEW_CLASS_FLOW_COMPLETE, "1")
    }

    private fun online(on: Boolean) {
        showNetwork(app, on)
    }

    private fun runUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue("not done within $timeoutMs ms", done())
    }

    /** Home's avatar starts the profile screen; the intent it sends is the one launched here. */
    private fun openProfileFromHome(): ProfileActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<View>(com.fenvevex.teacherapp.R.id.profileText).performClick()
        val started: Intent = shadowOf(home).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, started.component!!.className)
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, started).setup().get()
        runUntil { profile.findViewById<TextView>(R.id.classHolder)?.text?.isNotEmpty() == true }
        return profile
    }

    private fun ProfileActivity.shown() = supportFragmentManager.findFragmentById(R.id.profileFragmentLayout)

    private fun editName(profile: ProfileActivity, name: String) {
        profile.findViewById<View>(R.id.editProfileButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(profile.shown() is EditProfileFragment)
        assertEquals("Asha Rao", profile.findViewById<EditText>(R.id.nameHolder).text.toString())
        profile.findViewById<EditText>(R.id.nameHolder).setText(name)
        profile.findViewById<View>(R.id.saveProfileButton).performClick()
    }

    private fun storedUser() = Gson().fromJson(graph.prefs[Konstant.USER_OBJ, ""], User::class.java)

    @Test
    fun ownProfileShowsNameAndClassesAndAnEditedNameIsSaved() {
        online(true)
        val profile = openProfileFromHome()
        assertTrue(profile.shown() is ViewProfileFragment)
        assertEquals("Asha Rao", profile.findViewById<TextView>(R.id.nameText).text.toString())
        assertEquals("A", profile.findViewById<TextView>(R.id.profileText).text.toString())
        assertEquals("8A Math ", profile.findViewById<TextView>(R.id.classHolder).text.toString())

        editName(profile, "Asha Kulkarni")
        runUntil { profile.shown() is ViewProfileFragment }
        runUntil { profile.findViewById<TextView>(R.id.nameText)?.text?.toString() == "Asha Kulkarni" }
        assertEquals("Asha Kulkarni", storedUser().userName)
        assertEquals(teacher.userId, storedUser().userId)
        val onServer = runBlocking { graph.retrofit.create(IUserApi::class.java).getUser(teacher.userId).body()!! }
        assertEquals("Asha Kulkarni", onServer.userName)
    }

    @Test
    fun aSaveRefusedOfflineKeepsTheEditScreenAndTheStoredName() {
        online(true)
        val profile = openProfileFromHome()
        online(false)
        editName(profile, "Asha Kulkarni")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(profile.shown() is EditProfileFragment)
        assertEquals("Asha Rao", storedUser().userName)
    }
}
