/*
 * Drives the student's answer screen end to end in Robolectric. openAnswerScreen signs a student
 * in, has a teacher set three questions for the student's class, and opens the screen at its
 * preview. page reaches into the screen's child fragments to get a question's view. Each step taps
 * the footer or an option row, then waits on the status text or a fragment tag before going on,
 * because loading and page changes land asynchronously. The first test checks the server's stored
 * entries and the home list after submitting; the second recreates the activity while the confirm
 * shows and checks that exactly one working confirm remains.
 */
package com.fenvevex.assignmentstudent.submitUi.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvevex.assignmentstudent.R
import com.fenvevex.assignmentstudent.submitUi.fragment.SubmissionSuccessFragment
import com.fenvevex.assignmentstudent.submitUi.helper.SubmitAssignmentConfirmDialog
import com.fenvevex.assignmentstudent.submitUi.fragment.SubmitAssignmentFragment
import com.fenvevex.core.pojo.UserType
import com.fenvevex.stubserver.call
import com.fenvevex.stubserver.homework
import com.fenvevex.stubserver.register
import com.fenvevex.stubserver.row
import com.fenvevex.stubserver.signIn
import com.fenvevex.stubserver.waitFor
import com.fenvevex.teacherapp.ui.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** A student answers a teacher's homework, backs out of the confirm once, submits, and home shows the count answered. */
@RunWith(RobolectricTestRunner::class)
class SubmitAssignmentActivityTest {

    @Test
    fun studentAnswersTwoOfThreeConfirmsTheCountSubmitsAndHomeShowsIt() {
        // The application context serves both to sign in and to build the intent; the pair's
        // second value is the student's id, used later for the server query.
        val (answer, studentId) = openAnswerScreen(RuntimeEnvironment.getApplication())
        val screen = answer.get()
        val status = screen.findViewById<TextView>(R.id.submitStatusText)
        // The footer is the single forward control: from the preview it starts answering, on a
        // question it moves on, and on the last one it opens the confirm.
        val footer = screen.findViewById<View>(R.id.submitLayout)
        // Finds question page index's option list and taps row option; page waits until that
        // page's fragment has a view before returning it.
        fun choose(index: Int, option: Int) =
            screen.page(index).findViewById<RecyclerView>(R.id.questionOptionsRecyclerView).row(option).performClick()
        // The wait is on the dialog's view, not just its fragment, since findViewById on the
        // result needs an inflated view.
        fun confirm(): View {
            footer.performClick()
            waitFor("the confirm dialog") { screen.supportFragmentManager.findFragmentByTag("AssignmentConfirmDialog")?.view != null }
            return screen.supportFragmentManager.findFragmentByTag("AssignmentConfirmDialog")!!.requireView()
        }

        // The first tap leaves the preview and opens question 1 of 3.
        footer.performClick()
        waitFor("question 1") { status.text.toString() == "Next (1 of 3)" }
        choose(0, 1) // "2/6", then changed to "3/4", right
        choose(0, 0)
        footer.performClick()
        waitFor("question 2") { status.text.toString() == "Next (2 of 3)" }
        // The skipped question counts as unanswered and is later read back as answer null, correct
        // false.
        screen.page(1).findViewById<View>(R.id.skipQuestionButton).performClick()
        waitFor("the last question") { status.text.toString() == "Review and Submit" }
        choose(2, 0) // "-7", wrong
        // cancel sends nothing: the answer can still be changed
        confirm().findViewById<View>(R.id.confirmCancelButton).performClick()
        choose(2, 1) // "1/7", right
        val dialog = confirm()
        // Two of three: questions 1 and 3 were answered and question 2 skipped; the changed
        // answers on questions 1 and 3 are each counted once.
        assertEquals("You have answered 2 of 3 questions. Do you want to submit?",
            dialog.findViewById<TextView>(R.id.confirmMessageText).text.toString())
        dialog.findViewById<View>(R.id.confirmSubmitButton).performClick()
        waitFor("the success screen") {
            screen.supportFragmentManager.findFragmentById(R.id.submissionFrameLayout) is SubmissionSuccessFragment
        }
        // After success both the footer and the back button are hidden, so no navigation control
        // is left on the success screen.
        assertEquals(View.GONE to View.GONE, footer.visibility to screen.findViewById<View>(R.id.backButton).visibility)

        // the server holds the two answers and marks them itself
        val mine = call("GET", "user/$studentId/assignment/${screen.intent.getLongExtra("assignmentId", 0)}")
        // Each entry renders as "answer correct", with a JSON null answer turned into the string
        // null; the expected list follows questions 8101-8103 in order.
        assertEquals(listOf("3/4 true", "null false", "1/7 true"), mine["studentEntries"].asJsonArray.map {
            val entry = it.asJsonObject
            "${entry["answer"]?.takeUnless { a -> a.isJsonNull }?.asString} ${entry["correct"].asBoolean}"
        })
        // the student's home lists the homework with the questions answered
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The recycler may be null before home's layout is ready, hence the safe calls; one row is
        // expected since the student has this one homework.
        waitFor("the homework on home") { home.findViewById<RecyclerView>(R.id.assignmentRecyclerView)?.adapter?.itemCount == 1 }
        assertEquals("2 of 3 answered", home.findViewById<RecyclerView>(R.id.assignmentRecyclerView).row(0)
            .findViewById<TextView>(R.id.submissionCountText).text.toString())
    }

    @Test
    fun turningTheScreenWhileTheConfirmShowsLeavesOneConfirmThatSubmits() {
        // The controller is kept rather than the activity, because recreate replaces the activity
        // and every lookup must go through answer.get().
        val (answer, _) = openAnswerScreen(RuntimeEnvironment.getApplication())
        // Both are lambdas, so each call reads the current activity after recreation.
        val status = { answer.get().findViewById<TextView>(R.id.submitStatusText).text.toString() }
        val confirm = { answer.get().supportFragmentManager.findFragmentByTag("AssignmentConfirmDialog") }
        // Three footer taps go from the preview to question 1, then to question 2, then to the
        // last question, with no option picked on the first two.
        listOf("Next (1 of 3)", "Next (2 of 3)", "Review and Submit").forEach { step ->
            answer.get().findViewById<View>(R.id.submitLayout).performClick()
            waitFor(step) { status() == step }
        }
        // Only the last question gets an answer, which is why the confirm later reads 1 of 3.
        answer.get().page(2).findViewById<RecyclerView>(R.id.questionOptionsRecyclerView).row(0).performClick()
        answer.get().findViewById<View>(R.id.submitLayout).performClick()
        waitFor("the confirm dialog") { confirm()?.view != null }

        // the system rebuilds the screen, which asks again with a confirm that submits; the rebuilt one, which
        // has lost what its Submit does, is gone
        answer.recreate()
        waitFor("the confirm dialog again") { confirm()?.view != null }
        // Counting by type rather than by tag would also catch a leftover dialog restored by the
        // fragment manager next to the new one.
        val dialogs = answer.get().supportFragmentManager.fragments.filterIsInstance<SubmitAssignmentConfirmDialog>()
        assertEquals(1, dialogs.size)
        assertEquals("You have answered 1 of 3 questions. Do you want to submit?",
            dialogs[0].requireView().findViewById<TextView>(R.id.confirmMessageText).text.toString())
        dialogs[0].requireView().findViewById<View>(R.id.confirmSubmitButton).performClick()
        waitFor("the success screen") {
            answer.get().supportFragmentManager.findFragmentById(R.id.submissionFrameLayout) is SubmissionSuccessFragment
        }
    }
}

/**
 * A signed-in student's answer screen, at its preview, for a new homework of questions 8101-8103 that a teacher
 * gave a class the student joined; and the student's id.
 */
fun openAnswerScreen(app: Context): Pair<ActivityController<SubmitAssignmentActivity>, Long> {
    // The student is the user signed in on this device; the teacher is only registered.
    val student = signIn(app, UserType.STUDENT)
    val teacherId = register(UserType.TEACHER).userId
    // homework returns the class id and the assignment id, and the screen reads both from its
    // intent extras.
    val (classId, assignmentId) = homework(teacherId, listOf(8101, 8102, 8103), student.userId)
    val intent = Intent(app, SubmitAssignmentActivity::class.java)
        .putExtra("assignmentId", assignmentId).putExtra("classId", classId)
    val screen = Robolectric.buildActivity(SubmitAssignmentActivity::class.java, intent).setup()
    // Callers get the screen only after the status reads Start answering, so their first footer
    // tap acts on the preview.
    waitFor("the preview") { screen.get().findViewById<TextView>(R.id.submitStatusText).text.toString() == "Start answering" }
    return screen to student.userId
}

/** The answer screen's question page [index], once built. */
fun SubmitAssignmentActivity.page(index: Int): View {
    // Pages are child fragments of SubmitAssignmentFragment, tagged f plus their index; the result
    // is null until both fragments exist and the page has a view.
    fun built() = (supportFragmentManager.findFragmentById(R.id.submissionFrameLayout) as? SubmitAssignmentFragment)
        ?.childFragmentManager?.findFragmentByTag("f$index")?.view
    waitFor("question page $index") { built() != null }
    // The lookup is run again after the wait rather than cached, since the view is only known once
    // the condition first holds.
    return built()!!
}
