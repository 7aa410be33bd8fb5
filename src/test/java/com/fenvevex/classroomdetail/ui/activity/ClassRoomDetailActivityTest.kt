package com.fenvevex.classroomdetail.ui.activity

import com.fenvevex.stubserver.waitFor
import com.fenvevex.stubserver.showNetwork
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView
import com.elvilin.login.domain.IAuthApi
import com.fenvevex.core.model.StudentClassData
import com.fenvevex.core.model.TeacherClassData
import com.fenvevex.core.model.User
import com.fenvevex.core.pojo.UserType
import com.fenvevex.login.domain.pojo.RegisterUserData
import com.fenvevex.shared.pojo.Konstant
import com.fenvevex.shared.userPreferences.UserSharedPreferences
import com.fenvevex.stubserver.StubServer
import com.fenvevex.teacherapp.R
import com.fenvevex.teacherapp.di.NetworkModule
import com.fenvevex.teacherapp.domain.api.IClassRoomApi
import com.fenvevex.teacherapp.ui.activity.HomeActivity
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** From the home screen's class cell to the class page, under the app's own graph and the server replacement. */
@RunWith(RobolectricTestRunner::class)
class ClassRoomDetailActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = UserSharedPreferences(app)
    private val retrofit = NetworkModule().let { net ->
        net.provideRetrofit(net.provideOkHttpClient(net.provideLoggingInterceptor(prefs), app), net.provideGson(), app)
    }
    private val api = retrofit.create(IClassRoomApi::class.java)

    @Before
    fun setUp() {
        StubServer.start()
        showNetwork(app)
    }

    /** A user registered on the server and stored on this device as the app stores one, past onboarding and the class flow. */
    private fun signIn(type: UserType, onThisDevice: Boolean = true): User {
        val user = runBlocking {
            retrofit.create(IAuthApi::class.java).create(RegisterUserData(type.type,
                "9" + (100000000..999999999).random(), "android-id", "", "0.1.7", "Android")).body()!!
        }
        if (onThisDevice) {
            prefs.put(Konstant.USER_OBJ, Gson().toJson(user))
            prefs.put(Konstant.USER_TYPE_FIELD, type.type)
            prefs.put(Konstant.USER_AUTH_TOKEN, user.jwtToken!!)
            prefs.put(Konstant.ONBOARDING_COMPLETE, "1")
            prefs.put(Konstant.NEW_CLASS_FLOW_COMPLETE, "1")
        }
        return user
    }

    private fun createClass(teacher: User) = runBlocking {
        api.updateTeacher(teacher.userId, TeacherClassData(teacher.userId, 0, null, "8", "B", "Math")).body()!!.classRoom
    }

    /** Home syncs the user's class from the server, shows its cell, and a tap on it asks for the class page. */
    private fun openClassFromHome(classId: Long): Intent {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val flipper = home.findViewById<ViewFlipper>(R.id.homeViewFlipper)
        val classes = home.findViewById<RecyclerView>(R.id.classRoomRecyclerView)
        waitFor("the class cell") { flipper.displayedChild == HomeActivity.SHOW_HOME_SCREEN && classes.childCount == 2 }
        val cell = classes.getChildAt(1)
        assertEquals("8", cell.findViewById<TextView>(R.id.gradeText).text.toString())
        assertEquals("Math", cell.findViewById<TextView>(R.id.subjectText).text.toString())

        cell.findViewById<View>(R.id.classCellLayout).performClick()
        val started = shadowOf(home).nextStartedActivity!!
        assertEquals(ClassRoomDetailActivity::class.java.name, started.component!!.className)
        assertEquals(classId, started.getLongExtra("classId", 0))
        assertEquals("Math", started.getStringExtra("subject"))
        return started
    }

    private fun launchClassPage(intent: Intent): ClassRoomDetailActivity {
        val page = Robolectric.buildActivity(ClassRoomDetailActivity::class.java, intent).setup().get()
        waitFor("the class detail") { page.text(R.id.gradeNameText) == "8" }
        val tabs = page.findViewById<TabLayout>(R.id.classSlidingTabs)
        assertEquals(listOf("HOMEWORK", "PEOPLE"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals("Math", page.text(R.id.subjectText))
        // the people tab lists the class's teacher
        tabs.getTabAt(1)!!.select()
        waitFor("the people tab") { page.findViewById<TextView>(R.id.teacherText)?.text?.toString() == "TEACHERS (1)" }
        return page
    }

    private fun ClassRoomDetailActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun teacherOpensTheClassFromHomeAndSeesItsPageWithCode() {
        val teacher = signIn(UserType.TEACHER)
        val classRoom = createClass(teacher)

        val page = launchClassPage(openClassFromHome(classRoom.classId))
        assertEquals(classRoom.shortSection, page.text(R.id.sectionNameText))
        assertEquals(classRoom.classCode.classCode, page.text(R.id.codeValueText))
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.inviteStudents).visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.editClassMenuButton).visibility)
    }

    @Test
    fun studentWhoJoinedByCodeOpensTheClassAndSeesNoCodeOrInvite() {
        val classRoom = createClass(signIn(UserType.TEACHER, onThisDevice = false))
        val student = signIn(UserType.STUDENT)
        runBlocking { api.updateStudent(student.userId, StudentClassData(classRoom.classCode.classCode)) }

        val page = launchClassPage(openClassFromHome(classRoom.classId))
        assertEquals(View.GONE, page.findViewById<View>(R.id.codeValueText).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.inviteStudents).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.editClassMenuButton).visibility)
        assertEquals("STUDENTS (1)", page.text(R.id.studentText))
    }
}
