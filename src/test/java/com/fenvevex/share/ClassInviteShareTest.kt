package com.fenvevex.share

import com.fenvevex.stubserver.waitFor
import com.fenvevex.stubserver.showNetwork
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvilin.login.domain.IAuthApi
import com.fenvevex.classroomdetail.R
import com.fenvevex.classroomdetail.ui.activity.ClassRoomDetailActivity
import com.fenvevex.core.model.TeacherClassData
import com.fenvevex.login.domain.pojo.RegisterUserData
import com.fenvevex.shared.pojo.Konstant
import com.fenvevex.shared.userPreferences.UserSharedPreferences
import com.fenvevex.stubserver.StubServer
import com.fenvevex.teacherapp.di.NetworkModule
import com.fenvevex.teacherapp.domain.api.IClassRoomApi
import com.fenvevex.teacherapp.ui.activity.HomeActivity
import com.google.gson.Gson
import io.branch.referral.Branch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The class page's invite shares the filled invite text and the class's join link through the system chooser. */
@RunWith(RobolectricTestRunner::class)
class ClassInviteShareTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun teacherInviteStartsSendChooserWithTheClassTextAndLink() {
        StubServer.start()
        showNetwork(app)
        val prefs = UserSharedPreferences(app)
        val net = NetworkModule()
        val retrofit = net.provideRetrofit(net.provideOkHttpClient(net.provideLoggingInterceptor(prefs), app), net.provideGson(), app)
        val teacher = runBlocking {
            retrofit.create(IAuthApi::class.java).create(RegisterUserData("TEACHER",
                "9" + (100000000..999999999).random(), "android-id", "", "0.1.7", "Android")).body()!!
        }
        prefs.put(Konstant.USER_OBJ, Gson().toJson(teacher))
        prefs.put(Konstant.USER_TYPE_FIELD, "TEACHER")
        prefs.put(Konstant.USER_AUTH_TOKEN, teacher.jwtToken!!)
        prefs.put(Konstant.ONBOARDING_COMPLETE, "1")
        prefs.put(Konstant.NEW_CLASS_FLOW_COMPLETE, "1")
        val classRoom = runBlocking {
            retrofit.create(IClassRoomApi::class.java)
                .updateTeacher(teacher.userId, TeacherClassData(teacher.userId, 0, null, "8", "B", "Math")).body()!!.classRoom
        }

        // the class page opens from home's class cell, once home has synced the class from the server
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val classes = home.findViewById<RecyclerView>(com.fenvevex.teacherapp.R.id.classRoomRecyclerView)
        waitFor("the class cell") { classes.childCount == 2 }
        classes.getChildAt(1).findViewById<View>(com.fenvevex.teacherapp.R.id.classCellLayout).performClick()
        val page = Robolectric.buildActivity(ClassRoomDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        waitFor("the class detail") { page.findViewById<TextView>(R.id.gradeNameText).text.toString() == "8" }

        page.findViewById<View>(R.id.inviteStudents).performClick()
        waitFor("the share chooser") { shadowOf(page).peekNextStartedActivity() != null }
        val chooser = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        val code = classRoom.classCode.classCode
        assertTrue(text, text.startsWith("Join my Math class 8B with the class code $code. https://${Branch.LINK_HOST}/"))
        // the link is the class's join link
        assertEquals(code, Uri.parse(text.substringAfter("$code. ")).getQueryParameter("class_code"))
    }
}
