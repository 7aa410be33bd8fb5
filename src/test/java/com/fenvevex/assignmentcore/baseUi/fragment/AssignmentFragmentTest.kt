/*
 * Seeds the stub server with two classes and their homework, then drives home, the class page and
 * the detail screen in turn. Before asserting, it waits on each screen's list.
 */
package com.fenvevex.assignmentcore.baseUi.fragment

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvevex.assignmentcore.R
import com.fenvevex.assignmentteacher.detailUi.activity.AssignmentDetailActivity
import com.fenvevex.assignmentteacher.detailUi.activity.confirmDelete
import com.fenvevex.classroomdetail.ui.activity.ClassRoomDetailActivity
import com.fenvevex.core.pojo.UserType
import com.fenvevex.stubserver.call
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
import org.robolectric.Shadows.shadowOf

/** The class page's homework tab (the teacher's): the class's homework from the server; a tap opens its detail, a delete there drops it. */
@RunWith(RobolectricTestRunner::class)
class AssignmentFragmentTest {
    @Test
    fun classPageListsItsHomeworkAndATapOpensTheDetail() {
        val app = RuntimeEnvironment.getApplication()
        val teacherId = signIn(app, UserType.TEACHER).userId
        // Sections B and C give two Math grade-8 classes; each classId is read from the classRoom
        // object in the response.
        val (classId, otherId) = listOf("B", "C").map {
            call("PUT", "user/$teacherId/teacher", """{"subject":"Math","grade":"8","section":"$it"}""")["classRoom"].asJsonObject["classId"].asLong
        }
        // Returns the assignmentId the server assigns; every homework here has the same single
        // question.
        fun give(classId: Long, name: String) = call("POST", "user/$teacherId/assignment",
            """{"classId":$classId,"name":"$name","content":[{"questionId":"8101"}]}""")["assignmentId"].asLong
        val fractions = give(classId, "Fractions")
        give(otherId, "Other class")

        // home syncs the user's classes and homework; one given after it comes with the class page's own sync
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Reaching 3 rows is used only as the signal that home's sync has finished; the count
        // itself is not asserted.
        waitFor("home's sync") { home.findViewById<RecyclerView>(com.fenvevex.teacherapp.R.id.classRoomRecyclerView).adapter?.itemCount == 3 }
        give(classId, "Integers")
        val page = Robolectric.buildActivity(ClassRoomDetailActivity::class.java,
            Intent(app, ClassRoomDetailActivity::class.java).putExtra("classId", classId).putExtra("subject", "Math")).setup().get()
        // Two rows, Fractions and Integers, without the homework given to otherId.
        waitFor("the homework list") { page.findViewById<RecyclerView>(R.id.assignmentRecyclerView)?.adapter?.itemCount == 2 }
        val list = page.findViewById<RecyclerView>(R.id.assignmentRecyclerView)
        // Reads the rows again on each call, so it also reflects the list after the delete.
        fun names() = (0 until list.adapter!!.itemCount).map { list.row(it).findViewById<TextView>(R.id.chapterNameText).text.toString() }
        assertEquals(listOf("Fractions", "Integers"), names())

        list.row(0).performClick()
        val detail = shadowOf(page).nextStartedActivity!!
        assertEquals(AssignmentDetailActivity::class.java.name, detail.component!!.className)
        // Both extras default to 0, so a missing extra would show up as 0 against the expected
        // ids.
        assertEquals(listOf(fractions, classId), listOf(detail.getLongExtra("assignmentId", 0), detail.getLongExtra("classId", 0)))
        // Robolectric only records the started intent, so the detail activity is built from it
        // here and confirmDelete runs the delete there.
        Robolectric.buildActivity(AssignmentDetailActivity::class.java, detail).setup().get().confirmDelete()
        // The page's existing list must fall to one row without any further step from the test.
        waitFor("the list without it") { list.adapter?.itemCount == 1 }
        assertEquals(listOf("Integers"), names())
    }
}
