/*
 * Checks that answers saved in the answer screen's view model survive closing the screen. It saves
 * one answer and one skip, taps close, then opens a fresh activity with the same intent and
 * expects it to resume at question 2 with the saved answer.
 */
package com.fenvevex.assignmentstudent.submitUi.viewModel

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.fenvevex.assignmentstudent.R
import com.fenvevex.assignmentstudent.submitUi.activity.SubmitAssignmentActivity
import com.fenvevex.assignmentstudent.submitUi.activity.openAnswerScreen
import com.fenvevex.stubserver.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The answer screen's progress: kept when the student closes it, resumed when it opens again. */
@RunWith(RobolectricTestRunner::class)
class SubmitAssignmentViewModelTest {

    @Test
    fun answersKeptOnCloseAreResumedAfterTheQuestionsVisited() {
        val first = openAnswerScreen(RuntimeEnvironment.getApplication()).first.get()
        val given = ViewModelProvider(first).get(SubmitAssignmentViewModel::class.java)
        // Only the first two question ids are destructured; the third question stays unvisited.
        val (q1, q2) = given.questionIds
        given.saveUserAnswer(q1, true, "3/4", true)
        // The skip is saved with a null answer, so the attended count stays at 1, as asserted
        // below.
        given.saveUserAnswer(q2, false, null, false)
        first.findViewById<View>(R.id.closeButton).performClick()

        // The new activity is built from the first one's intent, so it opens the same assignment
        // and class.
        val again = Robolectric.buildActivity(SubmitAssignmentActivity::class.java, first.intent).setup().get()
        waitFor("question 2") { again.findViewById<TextView>(R.id.submitStatusText).text.toString() == "Next (2 of 3)" }
        val resumed = ViewModelProvider(again).get(SubmitAssignmentViewModel::class.java)
        assertEquals(1, resumed.getQuestionAttendedCount())
        assertEquals("3/4", resumed.getAnswerIfAlreadySelected(q1)!!.answer)
    }
}
