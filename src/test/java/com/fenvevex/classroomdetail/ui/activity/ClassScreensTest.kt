/*
 * Drives the teacher's class screens under Robolectric against the stub server. Each test first
 * creates classes on the server through `call`, as another device would, then opens home so the
 * classes and their students are stored on this device. Only then does it build the screen under
 * test, because those screens read the local store. The test checks the screen's views, then asks
 * the server, and sometimes the local database, whether the change landed. `setUp` runs before
 * every test and signs in the teacher whose `userId` `newClass` uses.
 */
package com.fenvevex.classroomdetail.ui.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvevex.core.model.User
import com.fenvevex.core.pojo.UserType
import com.fenvevex.stubserver.call
import com.fenvevex.stubserver.register
import com.fenvevex.stubserver.row
import com.fenvevex.stubserver.signIn
import com.fenvevex.stubserver.waitFor
import com.fenvevex.teacherapp.R
import com.fenvevex.teacherapp.di.DatabaseModule
import com.fenvevex.teacherapp.ui.activity.HomeActivity
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/** The teacher's class screens with logic of their own: the "view all" list, renaming, removing students, deleting. */
@RunWith(RobolectricTestRunner::class)
class ClassScreensTest {
    /**
     * Robolectric's application context, used both for signing in and for building the intents the
     * screens are started with.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Assigned anew in `setUp` before each test and read by `newClass` to address the PUT to this
     * teacher.
     */
    private lateinit var teacher: User

    /** The server replacement on Wi-Fi, and a teacher known to it signed in on this device. */
    @Before
    fun setUp() {
        teacher = signIn(app, UserType.TEACHER)
    }

    /** A class of the signed-in teacher, made on the server as another device would: its classRoom. */
    private fun newClass(grade: String, section: String, subject: String) = call("PUT", "user/${teacher.userId}/teacher",
        """{"grade":"$grade","section":"$section","subject":"$subject"}""")["classRoom"].asJsonObject

    /**
     * The class code is nested one level deep: the `classCode` member is itself an object whose
     * `classCode` string is the code. The GET `classCode/{code}` checks below need that inner
     * string.
     */
    private val JsonObject.code get() = this["classCode"].asJsonObject["classCode"].asString

    /** Home, once it keeps the teacher's classes on this device (one cell more: the new-class cell). */
    private fun home(classes: Int) = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { home ->
        waitFor("the class cells on home") { home.findViewById<RecyclerView>(R.id.classRoomRecyclerView).adapter?.itemCount == classes + 1 }
    }

    @Test
    fun viewAllListsTheTeachersClassesAndATapOpensTheClassPage() {
        // Only this class is kept, because the page opened at the end must carry its `classId`.
        val science = newClass("9", "C", "Science")
        // Created second, but grade 6 sorts before 9, so the list order asserted below differs
        // from creation order.
        newClass("6", "A", "Math")

        // Two classes give three cells on home, counting the new-class cell.
        val home = home(2)
        home.findViewById<View>(R.id.viewAllButton).performClick()
        // `nextStartedActivity` takes the intent off the shadow's queue. It is then replayed to
        // build the real `ClassSelectActivity` with the same extras.
        val viewAll = shadowOf(home).nextStartedActivity!!
        assertEquals(ClassSelectActivity::class.java.name, viewAll.component!!.className)

        val select = Robolectric.buildActivity(ClassSelectActivity::class.java, viewAll).setup().get()
        val list = select.findViewById<RecyclerView>(R.id.classRoomRecyclerView)
        // The list fills asynchronously, so the test polls instead of reading the count right
        // after `setup()`.
        waitFor("the class list") { (list.adapter?.itemCount ?: 0) == 2 }
        assertEquals("Your Classes", select.findViewById<TextView>(R.id.classRelatedText).text.toString())
        // `row` is the stub server helper that returns the item view at a position.
        val rows = (0..1).map { list.row(it) }
        // the local store's order: by grade as a number
        assertEquals(listOf("6 A Math", "9 C Science"), rows.map { row ->
            listOf(R.id.gradeText, R.id.sectionText, R.id.subjectText).joinToString(" ") { row.findViewById<TextView>(it).text }
        })

        // By the order asserted above, row 1 is "9 C Science", the class whose id and subject the
        // started page must carry.
        rows[1].findViewById<View>(R.id.classCellLayout).performClick()
        val page = shadowOf(select).nextStartedActivity!!
        assertEquals(ClassRoomDetailActivity::class.java.name, page.component!!.className)
        // A missing extra would read as the default 0 and fail against the server's id.
        assertEquals(science["classId"].asLong, page.getLongExtra("classId", 0))
        assertEquals("Science", page.getStringExtra("subject"))
    }

    @Test
    fun renameRefusesAnUnchangedOrBlankNameAndSavesANewOneOnTheServer() {
        val classRoom = newClass("7", "B", "Science")
        // the teacher also teaches Math in it: home keeps a row for each subject on this device, Science's first
        call("PUT", "user/${teacher.userId}/teacher", """{"classId":${classRoom["classId"]},"subject":"Math"}""")
        // One class with two subjects counts as two cells, plus the new-class cell, hence 2.
        home(2)
        // The screen gets its class, subject, grade and section from these extras. Grade and
        // section seed the title, and the section seeds the field.
        val intent = Intent(app, EditClassNameActivity::class.java).putExtra("classId", classRoom["classId"].asLong)
            .putExtra("subject", "Math").putExtra("grade", "7").putExtra("section", "B")
        val screen = Robolectric.buildActivity(EditClassNameActivity::class.java, intent).setup().get()
        val title = screen.findViewById<TextView>(R.id.updatedClassNameText)
        val name = screen.findViewById<EditText>(R.id.classNameEditText)
        val continueButton = screen.findViewById<View>(R.id.continueButton)
        // Comparing pairs checks the title and the pre-filled section in one assert. The field
        // starts at the current section "B".
        assertEquals("Class 7B | Math" to "B", title.text.toString() to name.text.toString())

        // "B" is the unchanged section and " " is blank. Both must raise the same toast and leave
        // the screen open.
        for (refused in listOf("B", " ")) {
            name.setText(refused)
            continueButton.performClick()
            assertEquals("Please enter a valid or new name", ShadowToast.getTextOfLatestToast())
            assertFalse(screen.isFinishing)
        }

        name.setText("Blue")
        // The title follows the field as it is typed: "Class " + grade + field text + " | " +
        // subject.
        assertEquals("Class 7Blue | Math", title.text.toString())
        continueButton.performClick()
        waitFor("the rename to finish the screen") { screen.isFinishing }
        // The server's copy of the class now has section "Blue".
        assertEquals("Blue", call("GET", "classCode/${classRoom.code}")["classRoom"].asJsonObject["section"].asString)
        // the renamed subject's row on this device follows
        val db = DatabaseModule().provideUserDatabase(app)
        // The Math row is the one the screen was opened for.
        assertEquals("Blue", runBlocking { db.classRoomDao.getClassRoom(classRoom["classId"].asLong, "Math") }!!.section)
        db.close()
    }

    @Test
    fun editStudentsDeletesOnlyTheStudentsStillSelectedAfterConfirming() {
        val classRoom = newClass("8", "A", "Math")
        // Registers two students, and each joins with the class code, so the class has two
        // students on the server.
        repeat(2) { call("PUT", "user/${register(UserType.STUDENT).userId}/student", """{"classCode":"${classRoom.code}"}""") }
        // home keeps the class and its students on this device, where the screen reads them
        home(1)

        val intent = Intent(app, ClassEditStudentsActivity::class.java).putExtra("classId", classRoom["classId"].asLong).putExtra("subject", "Math")
        val screen = Robolectric.buildActivity(ClassEditStudentsActivity::class.java, intent).setup().get()
        fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()
        // The count label reads "Students (2)" only once both locally stored students have loaded.
        waitFor("the students") { text(R.id.totalStudentsCount) == "Students (2)" }
        val list = screen.findViewById<RecyclerView>(R.id.studentsRecyclerView)
        val delete = screen.findViewById<View>(R.id.studentDeleteButton)
        // Tapping a row toggles its selection. Rows 0 and 1 give 2, untapping 1 gives 1, untapping
        // 0 gives 0 and makes delete unclickable, and a final tap on 0 leaves only the first
        // student selected.
        list.row(0).performClick()
        list.row(1).performClick()
        assertEquals("2 Selected" to true, text(R.id.selectedStudentCount) to delete.isClickable)
        list.row(1).performClick()
        assertEquals("1 Selected", text(R.id.selectedStudentCount))
        list.row(0).performClick()
        assertEquals("0 Selected" to false, text(R.id.selectedStudentCount) to delete.isClickable)
        list.row(0).performClick()

        delete.performClick()
        // Confirming the dialog is what starts the deletion. Without it nothing reaches the
        // server.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton).performClick()
        waitFor("the deletion to finish the screen") { screen.isFinishing }
        // Of the two students, only the one still selected was removed, so one remains.
        assertEquals(1, call("GET", "classCode/${classRoom.code}")["students"].asJsonArray.size())
    }

    @Test
    fun deleteFromTheClassPageMenuRemovesTheEmptyClassFromTheServer() {
        val classRoom = newClass("8", "A", "Math")
        home(1)
        val intent = Intent(app, ClassRoomDetailActivity::class.java).putExtra("classId", classRoom["classId"].asLong).putExtra("subject", "Math")
        val page = Robolectric.buildActivity(ClassRoomDetailActivity::class.java, intent).setup().get()
        // The grade text turns to "8" only once the class has loaded on the page.
        waitFor("the class page") { page.findViewById<TextView>(R.id.gradeNameText).text.toString() == "8" }

        // the menu offers delete for a class with one teacher; the dialog asks to confirm for one without students
        page.findViewById<View>(R.id.editClassMenuButton).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The shadow popup is not clicked through views. Its listener is called directly with the
        // delete item.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.deleteClass))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton).performClick()
        waitFor("the deletion to finish the page") { page.isFinishing }
        // The stub server answers a lookup of a removed code with this message.
        assertEquals("class code ${classRoom.code} not found", call("GET", "classCode/${classRoom.code}")["message"].asString)
    }
}
