/*
 * Walks the teacher's create-assignment wizard against the stub server. A class is made by an API
 * call, and home is opened so that the class and its books are stored on the device. The wizard is
 * then driven step by step through book, chapter, question, deadline and preview. A send made
 * without network is expected to stay on the preview, and a second send with network opens the
 * Invite dialog, whose share text carries the new assignment id that is then fetched from the
 * server. Finally the saved state is restored into a new activity to check that the Invite dialog
 * does not come back.
 */
package com.fenvevex.assignmentteacher.createUi.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.fenvevex.app.domain.dao.ClassRoomEntry
import com.fenvevex.assignmentteacher.R
import com.fenvevex.core.pojo.UserType
import com.fenvevex.stubserver.call
import com.fenvevex.stubserver.row
import com.fenvevex.stubserver.showNetwork
import com.fenvevex.stubserver.signIn
import com.fenvevex.stubserver.waitFor
import com.fenvevex.teacherapp.ui.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The teacher's create wizard: book, chapter, one question, deadline, preview, send, then share the new homework. */
@RunWith(RobolectricTestRunner::class)
class CreateAssignmentActivityTest {
    /**
     * The application context is used for signing in, toggling the network and building the
     * intent.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aTeacherPicksBookChapterQuestionAndDeadlineSendsAndSharesTheNewHomework() {
        val teacher = signIn(app, UserType.TEACHER)
        val classRoom = call("PUT", "user/${teacher.userId}/teacher", """{"subject":"Math","grade":"8","section":"Alpha"}""")["classRoom"].asJsonObject
        // The class code sits one level deeper, inside classCode, and is later matched in the
        // share text.
        val code = classRoom["classCode"].asJsonObject["classCode"].asString
        // home keeps the class and its grade's books on this device, where the wizard reads them
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Home's class list reaching two cells is taken as the sign that home has finished storing
        // the class.
        waitFor("the class cell on home") {
            (home.findViewById<RecyclerView>(com.fenvevex.teacherapp.R.id.classRoomRecyclerView).adapter?.itemCount ?: 0) == 2
        }
        // The entry is built by hand from the server's values to serve as the wizard's intent
        // extra; its subject matches the one given to the PUT.
        val maths = ClassRoomEntry(0, classRoom["classId"].asLong, "8", "Alpha", 0, "Math", code)
        val intent = Intent(app, CreateAssignmentActivity::class.java).putExtra("classRoomEntry", maths)
        val screen = Robolectric.buildActivity(CreateAssignmentActivity::class.java, intent).setup()
        val activity = screen.get()
        // Waits for a list with at least one row before returning it, since each step's list fills
        // after its data loads.
        fun list(id: Int, what: String): RecyclerView {
            waitFor(what) { (activity.findViewById<RecyclerView>(id)?.adapter?.itemCount ?: 0) > 0 }
            return activity.findViewById(id)
        }
        // Waits for the view to exist, because each step's button is only there once that step
        // shows.
        fun click(id: Int, what: String) {
            waitFor(what) { activity.findViewById<View>(id) != null }
            activity.findViewById<View>(id).performClick()
        }

        list(R.id.textBookRecyclerView, "the books").row(0).performClick()
        list(R.id.chaptersRecyclerView, "the chapters").row(0).performClick()
        // The question is selected by its checkbox rather than by the row, and the counter text
        // reflects the checkbox.
        list(R.id.questionsRecyclerView, "the questions").row(0).findViewById<View>(R.id.questionSelectCheckBox).performClick()
        assertEquals("1 Questions Selected", activity.findViewById<TextView>(R.id.questionCountText).text.toString())
        click(R.id.submitQuestionButton, "the question step")
        click(R.id.submitDeadlineButton, "the deadline step")
        // a send that fails (no network) stays on the preview, where the teacher sends again
        showNetwork(app, wifi = false)
        click(R.id.sendAssignmentButton, "the preview")
        // Taken right after the tap, the latest dialog is the sending progress, and its closing
        // marks the end of the failed send.
        val sending = ShadowDialog.getLatestDialog()
        waitFor("the failed send") { !sending.isShowing }
        // No Invite dialog after the failure shows that the wizard stayed on the preview.
        assertNull(activity.supportFragmentManager.findFragmentByTag("Invite"))
        showNetwork(app)
        click(R.id.sendAssignmentButton, "the preview")

        waitFor("the share step") { activity.supportFragmentManager.findFragmentByTag("Invite")?.view != null }
        (activity.supportFragmentManager.findFragmentByTag("Invite") as DialogFragment).requireView()
            .findViewById<View>(R.id.shareButton).performClick()
        // The share goes through a chooser, so the text sits in the inner intent stored under
        // EXTRA_INTENT.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // the share text names the homework the server just created
        val id = Regex("New homework (\\d+) for Math class 8Alpha\\. Join the class with the code $code to answer it\\.")
            .matchEntire(shared)?.groupValues?.get(1) ?: throw AssertionError(shared)
        val created = call("GET", "user/${teacher.userId}/assignment/$id")
        // The name and the question ids are joined into one string, so a single assertion covers
        // the chapter name and the list of ids.
        assertEquals("Chapter 1 - Rational Numbers [8101]", "${created["name"].asString} " +
            created["teacherEntries"].asJsonArray.map { it.asJsonObject["question"].asJsonObject["id"].asLong })

        // the process ended while the share dialog showed and the system restores the screen: the dialog, which
        // has lost its text and listener, is not left over the wizard's first step
        val saved = Bundle().also { screen.saveInstanceState(it) }
        val restored = Robolectric.buildActivity(CreateAssignmentActivity::class.java, intent).setup(saved).get()
        // The books list filling marks the restored wizard as back on its first step.
        waitFor("the books again") { (restored.findViewById<RecyclerView>(R.id.textBookRecyclerView)?.adapter?.itemCount ?: 0) > 0 }
        assertNull(restored.supportFragmentManager.findFragmentByTag("Invite"))
    }
}
