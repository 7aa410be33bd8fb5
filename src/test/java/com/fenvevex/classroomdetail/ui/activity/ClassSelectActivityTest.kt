package com.fenvevex.classroomdetail.ui.activity

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvilin.login.domain.IAuthApi
import com.fenvevex.core.model.TeacherClassData
import com.fenvevex.core.pojo.UserType
import com.fenvevex.login.domain.pojo.RegisterUserData
import com.fenvevex.shared.pojo.Konstant
import com.fenvevex.shared.userPreferences.UserSharedPreferences
import com.fenvevex.stubserver.StubServer
import com.fenvevex.teacherapp.R
import com.fenvevex.teacherapp.di.NetworkModule
import com.fenvevex.teacherapp.domain.api.IClassRoomApi
import com.fenvevex.teacherapp.ui.activity.HomeActivity
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** Home's "view all" opens the list of the teacher's classes; a tap there opens that class's page. */
@RunWith(RobolectricTestRunner::class)
class ClassSelectActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    @Test
    fun viewAllListsTheTeachersClassesAndATapOpensTheClassPage() {
        StubServer.start()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        val prefs = UserSharedPreferences(app)
        val retrofit = NetworkModule().let { net ->
            net.provideRetrofit(net.provideOkHttpClient(net.provideLoggingInterceptor(prefs), app), net.provideGson(), app)
        }
        // a teacher of two classes on the server, signed in on this device
        val teacher = runBlocking {
            retrofit.create(IAuthApi::class.java).create(RegisterUserData(UserType.TEACHER.type,
                "9" + (100000000..999999999).random(), "android-id", "", "0.1.7", "Android")).body()!!
        }
        prefs.put(Konstant.USER_OBJ, Gson().toJson(teacher))
        prefs.put(Konstant.USER_TYPE_FIELD, UserType.TEACHER.type)
        prefs.put(Konstant.USER_AUTH_TOKEN, teacher.jwtToken!!)
        prefs.put(Konstant.ONBOARDING_COMPLETE, "1")
        prefs.put(Konstant.NEW_CLASS_FLOW_COMPLETE, "1")
        val api = retrofit.create(IClassRoomApi::class.java)
        val science = runBlocking {
            api.updateTeacher(teacher.userId, TeacherClassData(teacher.userId, 0, null, "9", "C", "Science")).body()!!.classRoom
        }
        runBlocking { api.updateTeacher(teacher.userId, TeacherClassData(teacher.userId, 0, null, "6", "A", "Math")) }

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitFor("both class cells on home") {
            (home.findViewById<RecyclerView>(R.id.classRoomRecyclerView).adapter?.itemCount ?: 0) == 3
        }
        home.findViewById<View>(R.id.viewAllButton).performClick()
        val viewAll = shadowOf(home).nextStartedActivity!!
        assertEquals(ClassSelectActivity::class.java.name, viewAll.component!!.className)

        val select = Robolectric.buildActivity(ClassSelectActivity::class.java, viewAll).setup().get()
        val list = select.findViewById<RecyclerView>(R.id.classRoomRecyclerView)
        waitFor("the class list") { (list.adapter?.itemCount ?: 0) == 2 }
        assertEquals("Your Classes", select.findViewById<TextView>(R.id.classRelatedText).text.toString())
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val rows = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        // the local store's order: by grade as a number
        assertEquals(listOf("6 A Math", "9 C Science"), rows.map { row ->
            listOf(R.id.gradeText, R.id.sectionText, R.id.subjectText).joinToString(" ") { row.findViewById<TextView>(it).text }
        })

        rows[1].findViewById<View>(R.id.classCellLayout).performClick()
        val page = shadowOf(select).nextStartedActivity!!
        assertEquals(ClassRoomDetailActivity::class.java.name, page.component!!.className)
        assertEquals(science.classId, page.getLongExtra("classId", 0))
        assertEquals("Science", page.getStringExtra("subject"))

        select.findViewById<View>(R.id.backButton).performClick()
        assertTrue(select.isFinishing)
    }
}
