/*
 * Follows a teacher's invite from home's class cell to the system share chooser. signIn and a PUT
 * create a class 8B Math on the server, and home lists it after syncing. A tap on the cell opens
 * ClassRoomDetailActivity with the intent home started, and the invite button starts a chooser.
 * The test unwraps the chooser's SEND intent and checks that its plain text names the subject,
 * class and code and ends in a link on Branch's host whose class_code query equals the same code.
 */
package com.fenvevex.share

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvevex.classroomdetail.R
import com.fenvevex.classroomdetail.ui.activity.ClassRoomDetailActivity
import com.fenvevex.core.pojo.UserType
import com.fenvevex.stubserver.call
import com.fenvevex.stubserver.row
import com.fenvevex.stubserver.signIn
import com.fenvevex.stubserver.waitFor
import com.fenvevex.teacherapp.ui.activity.HomeActivity
import io.branch.referral.Branch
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
        val teacher = signIn(app, UserType.TEACHER)
        // The code sits nested in the PUT answer at classRoom.classCode.classCode; it is the value
        // later expected in both the text and the link.
        val code = call("PUT", "user/${teacher.userId}/teacher", """{"grade":"8","section":"B","subject":"Math"}""")["classRoom"]
            .asJsonObject["classCode"].asJsonObject["classCode"].asString

        // the class page opens from home's class cell, once home has synced the class from the server
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val classes = home.findViewById<RecyclerView>(R.id.classRoomRecyclerView)
        // The adapter holds two items once the class has synced, and the class cell is at position
        // 1.
        waitFor("the class cell") { classes.adapter?.itemCount == 2 }
        classes.row(1).findViewById<View>(R.id.classCellLayout).performClick()
        val page = Robolectric.buildActivity(ClassRoomDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        waitFor("the class detail") { page.findViewById<TextView>(R.id.gradeNameText).text.toString() == "8" }

        page.findViewById<View>(R.id.inviteStudents).performClick()
        // The chooser starts after an asynchronous step; peek waits without consuming it, and
        // nextStartedActivity then takes it.
        waitFor("the share chooser") { shadowOf(page).peekNextStartedActivity() != null }
        val chooser = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the actual SEND intent in EXTRA_INTENT.
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        // Passing the text as the message makes a failure print the actual share text.
        assertTrue(text, text.startsWith("Join my Math class 8B with the class code $code. https://${Branch.LINK_HOST}/"))
        // the link is the class's join link
        assertEquals(code, Uri.parse(text.substringAfter("$code. ")).getQueryParameter("class_code"))
    }
}
