package com.fenvevex.deeplink

import android.content.Intent
import android.net.Uri
import com.fenvevex.classroomcreate.ui.activity.CreateClassActivity
import com.fenvevex.core.pojo.DeepLinkUnfurlData
import com.fenvevex.core.pojo.LinkData
import com.fenvevex.core.pojo.UserType
import com.fenvevex.deeplink.domain.BranchDeepLinkCreator
import com.fenvevex.stubserver.call
import com.fenvevex.stubserver.register
import com.fenvevex.stubserver.signIn
import com.fenvevex.stubserver.waitFor
import com.fenvevex.teacherapp.ui.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A class's join link opens the app, cold or while it runs, and joins the signed-in student to that class. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkModuleTest {
    private val app = RuntimeEnvironment.getApplication()

    /** A teacher's new class 8[section] on the server: its code, and its join link as the app's invite builds it. */
    private fun classLink(section: String): Pair<String, Uri> {
        val teacher = register(UserType.TEACHER)
        val classRoom = call("PUT", "user/${teacher.userId}/teacher", """{"subject":"Math","grade":"8","section":"$section"}""")
        val code = classRoom["classRoom"].asJsonObject["classCode"].asJsonObject["classCode"].asString
        val url = BranchDeepLinkCreator(app).getDeepLinkUrl(LinkData.CreateClass(code),
            DeepLinkUnfurlData("Join My Class 8$section", "Use this link to join my class 8$section", ""))
        waitFor("the link") { url.value != null }
        return code to Uri.parse(url.value)
    }

    /** Opens the link as Android would (resolve its VIEW intent, start what resolves), then the join screen it starts. */
    private fun open(link: Uri, code: String, studentId: Long) {
        val view = Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE)
        val resolved = app.packageManager.queryIntentActivities(view, 0).single().activityInfo
        assertEquals(HomeActivity::class.java.name, resolved.name)
        val home = Robolectric.buildActivity(HomeActivity::class.java, view.setClassName(app, resolved.name)).setup().get()
        waitFor("the join screen") { shadowOf(home).peekNextStartedActivity() != null }
        Robolectric.buildActivity(CreateClassActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        waitFor("the student in class $code") {
            call("GET", "classCode/$code")["students"].asJsonArray.any { it.asJsonObject["userId"].asLong == studentId }
        }
    }

    @Test
    fun eachClassLinkOpensTheAppAndJoinsTheStudentToThatClass() {
        val student = signIn(app, UserType.STUDENT)
        val (firstCode, firstLink) = classLink("A")
        val (secondCode, secondLink) = classLink("B")
        open(firstLink, firstCode, student.userId)
        // the first HomeActivity still lives when the second link opens another one
        open(secondLink, secondCode, student.userId)
    }
}
