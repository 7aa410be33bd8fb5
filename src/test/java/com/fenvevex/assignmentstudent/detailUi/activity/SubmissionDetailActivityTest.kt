/*
 * Seeds a teacher's four-question homework for the signed-in student and submits answers. It then
 * opens the results screen with the extras it would receive and checks the chapter name, the three
 * counts and each row's mark icon.
 */
package com.fenvevex.assignmentstudent.detailUi.activity

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvevex.assignmentstudent.R
import com.fenvevex.core.pojo.UserType
import com.fenvevex.stubserver.homework
import com.fenvevex.stubserver.register
import com.fenvevex.stubserver.row
import com.fenvevex.stubserver.signIn
import com.fenvevex.stubserver.submit
import com.fenvevex.stubserver.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The student's results of a submitted homework: the counts and each question's mark. */
@RunWith(RobolectricTestRunner::class)
class SubmissionDetailActivityTest {
    @Test
    fun studentSeesCountsAndMarks() {
        val app = RuntimeEnvironment.getApplication()
        // The signed-in student is the one whose results the screen shows; the teacher is only
        // registered, as the homework's owner.
        val studentId = signIn(app, UserType.STUDENT).userId
        val teacherId = register(UserType.TEACHER).userId
        // Four questions, 8101 to 8104, given to studentId; returns the class and homework ids.
        val (classId, assignmentId) = homework(teacherId, listOf(8101, 8102, 8103, 8104), studentId)
        // right, wrong, unanswered, wrong
        submit(studentId, assignmentId, "3/4", "0", null, "1/4")

        // the extras the success screen's "view solutions" sends
        val intent = Intent(app, SubmissionDetailActivity::class.java).putExtra("assignmentId", assignmentId).putExtra("classId", classId)
        val screen = Robolectric.buildActivity(SubmissionDetailActivity::class.java, intent).setup().get()
        val questions = screen.findViewById<RecyclerView>(R.id.questionListRecyclerView)
        // Four rows, one per question, mean the results have loaded.
        waitFor("the results") { questions.adapter?.itemCount == 4 }
        assertEquals("Fractions", screen.findViewById<TextView>(R.id.assignmentChapterName).text.toString())
        // the wrong count leaves out the unanswered one
        assertEquals(listOf("1", "2", "1"), listOf(R.id.correctCountText, R.id.wrongCountText, R.id.unAnsweredCountText)
            .map { screen.findViewById<TextView>(it).text.toString() })
        // Icons follow the answer order: the right answer gets the selected checkbox, the
        // unanswered one its own icon, and both wrong ones the wrong icon. createdFromResId gives
        // the drawable resource.
        assertEquals(listOf(R.drawable.ic_checkbox_selected, R.drawable.ic_wrong_selected, R.drawable.ic_checkbox_unanswered, R.drawable.ic_wrong_selected),
            (0..3).map { shadowOf(questions.row(it).findViewById<ImageView>(R.id.questionSelectCheckBox).drawable).createdFromResId })
    }
}
