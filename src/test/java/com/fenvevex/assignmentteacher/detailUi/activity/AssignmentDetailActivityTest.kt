/*
 * Tests the teacher's assignment detail screen against the stub server. Setup makes a teacher,
 * students and a homework through server calls, submits one student's answers, then opens the
 * screen with the extras the class page sends. The first test reads the submissions tab and the
 * questions tab, then deletes. The second recreates the screen while the delete confirm shows and
 * deletes through a fresh confirm. Both check the deletion by asking the server for the assignment
 * and reading its not-found message, and confirmDelete holds the tap, wait and tap they share.
 */
package com.fenvevex.assignmentteacher.detailUi.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenvevex.assignmentteacher.R
import com.fenvevex.core.pojo.UserType
import com.fenvevex.stubserver.call
import com.fenvevex.stubserver.homework
import com.fenvevex.stubserver.register
import com.fenvevex.stubserver.row
import com.fenvevex.stubserver.signIn
import com.fenvevex.stubserver.submit
import com.fenvevex.stubserver.waitFor
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The teacher's homework detail: each student's score and each question's count, then the delete. */
@RunWith(RobolectricTestRunner::class)
class AssignmentDetailActivityTest {
    @Test
    fun teacherSeesScoresAndCountsThenDeletesTheHomework() {
        val app = RuntimeEnvironment.getApplication()
        // Only the teacher is signed in on this device; the students are registered and named on
        // the server alone.
        val teacherId = signIn(app, UserType.TEACHER).userId
        // Mina answers two of three rightly, Omar sends nothing
        val (mina, omar) = listOf("Mina", "Omar").map { name ->
            register(UserType.STUDENT).userId.also { call("PUT", "user", """{"userId":$it,"userName":"$name"}""") }
        }
        // Both students are passed to homework, so both appear on the detail screen although Omar
        // sends nothing.
        val (classId, assignmentId) = homework(teacherId, listOf(8101, 8102, 8103), mina, omar)
        // Three answers for the three questions in order; the two right ones make the 2/3 score
        // checked below.
        submit(mina, assignmentId, "3/4", "3/5", "0")

        // the extras the class page's homework row sends
        val intent = Intent(app, AssignmentDetailActivity::class.java).putExtra("assignmentId", assignmentId).putExtra("classId", classId)
        val screen = Robolectric.buildActivity(AssignmentDetailActivity::class.java, intent).setup().get()
        val students = screen.findViewById<RecyclerView>(R.id.submissionRecyclerView)
        // Two rows: one for each student given the homework, whether they submitted or not.
        waitFor("the submissions") { students.adapter?.itemCount == 2 }
        assertEquals("Fractions", screen.findViewById<TextView>(R.id.chapterText).text.toString())
        // lowest score first; a student who sent nothing is pending
        assertEquals(listOf("Omar", "Mina"), (0..1).map { students.row(it).findViewById<TextView>(R.id.userName).text.toString() })
        assertEquals(View.VISIBLE, students.row(0).findViewById<View>(R.id.pendingSubmissionText).visibility)
        assertEquals("2/3", students.row(1).findViewById<TextView>(R.id.submissionQuestionText).text.toString())
        // The second tab holds the counts for each question; its list exists only after the tab is
        // selected, so it is looked up inside the wait.
        screen.findViewById<TabLayout>(R.id.assignmentSlidingTabs).getTabAt(1)!!.select()
        waitFor("the questions tab") { screen.findViewById<RecyclerView>(R.id.submissionQuestionRecyclerView)?.adapter?.itemCount == 3 }
        val questions = screen.findViewById<RecyclerView>(R.id.submissionQuestionRecyclerView)
        // Only Mina's entries count, and only her first two answers are right.
        assertEquals(listOf("1 Correct", "1 Correct", "0 Correct"),
            (0..2).map { questions.row(it).findViewById<TextView>(R.id.correctQuestionText).text.toString() })

        screen.confirmDelete()
        waitFor("the screen to close") { screen.isFinishing }
        // For a deleted assignment the server returns a message instead of the assignment.
        assertEquals("assignment $assignmentId not found", call("GET", "user/$teacherId/assignment/$assignmentId")["message"].asString)
    }

    @Test
    fun turningTheScreenWhileTheDeleteConfirmShowsClosesItAndDeleteAsksAgain() {
        val app = RuntimeEnvironment.getApplication()
        val teacherId = signIn(app, UserType.TEACHER).userId
        // A single question and no students are enough, since this test only needs a homework to
        // delete.
        val (classId, assignmentId) = homework(teacherId, listOf(8101))
        val intent = Intent(app, AssignmentDetailActivity::class.java).putExtra("assignmentId", assignmentId).putExtra("classId", classId)
        val screen = Robolectric.buildActivity(AssignmentDetailActivity::class.java, intent).setup()
        // The chapter text reading Fractions marks the homework as loaded before the delete button
        // is tapped.
        waitFor("the homework") { screen.get().findViewById<TextView>(R.id.chapterText).text.toString() == "Fractions" }
        screen.get().findViewById<View>(R.id.deleteAssignmentButton).performClick()
        waitFor("the confirm dialog") { screen.get().supportFragmentManager.findFragmentByTag("GENERIC_CONFIRM_DIALOG")?.view != null }

        // the system rebuilds the screen; the rebuilt confirm has lost what its Delete does
        screen.recreate()
        waitFor("the homework again") { screen.get().findViewById<TextView>(R.id.chapterText).text.toString() == "Fractions" }
        // With no confirm left over, the delete needs a fresh tap.
        assertNull(screen.get().supportFragmentManager.findFragmentByTag("GENERIC_CONFIRM_DIALOG"))
        screen.get().confirmDelete()
        waitFor("the screen to close") { screen.get().isFinishing }
        assertEquals("assignment $assignmentId not found", call("GET", "user/$teacherId/assignment/$assignmentId")["message"].asString)
    }
}

/** Taps the detail's delete and the confirm dialog's Delete. */
fun AppCompatActivity.confirmDelete() {
    // Works on any AppCompatActivity that holds these ids; the dialog's view is awaited because
    // its Delete button is inside it.
    findViewById<View>(R.id.deleteAssignmentButton).performClick()
    waitFor("the confirm dialog") { supportFragmentManager.findFragmentByTag("GENERIC_CONFIRM_DIALOG")?.view != null }
    supportFragmentManager.findFragmentByTag("GENERIC_CONFIRM_DIALOG")!!.requireView().findViewById<View>(R.id.positiveButton).performClick()
}
