package com.fenvevex.classroomdetail.ui.activity

import com.fenvevex.stubserver.waitFor
import com.fenvevex.stubserver.row
import com.fenvevex.stubserver.signIn
import com.fenvevex.stubserver.register
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvilin.login.domain.IAuthApi
import com.fenvevex.core.model.StudentClassData
import com.fenvevex.core.model.TeacherClassData
import com.fenvevex.core.model.User
import com.fenvevex.core.pojo.UserType
import com.fenvevex.login.domain.pojo.RegisterUserData
import com.fenvevex.shared.pojo.Konstant
import com.fenvevex.shared.userPreferences.UserSharedPreferences
import com.fenvevex.stubserver.StubServer
import com.fenvevex.teacherapp.R
import com.fenvevex.teacherapp.di.NetworkModule
import com.fenvevex.teacherapp.domain.api.IClassRoomApi
import com.fenvevex.teacherapp.ui.activity.HomeActivity
import com.google.gson.Gson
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
import org.robolectric.shadows.ShadowToast

/** The teacher's class screens with logic of their own: the "view all" list, renaming, removing students. */
@RunWith(RobolectricTestRunner::class)
class ClassScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = UserSharedPreferences(app)
    private val retrofit = NetworkModule().let { net ->
        net.provideRetrofit(net.provideOkHttpClient(net.provideLoggingInterceptor(prefs), app), net.provideGson(), app)
    }
    private val api = retrofit.create(IClassRoomApi::class.java)
    private lateinit var teacher: User

    /** The server replacement on Wi-Fi, and a teacher known to it signed in on this device. */
    @Before
    fun setUp() {
        teacher = signIn(app, UserType.TEACHER)
    }

    @Test
    fun viewAllListsTheTeachersClassesAndATapOpensTheClassPage() {
        val science = runBlocking {
            api.updateTeacher(teacher.userId, TeacherClassData(teacher.userId, 0, null, "9", "C", "Science")).body()!!.classRoom
        }
        runBlocking { api.updateTeacher(teacher.userId, TeacherClassData(teacher.userId, 0, null, "6", "A", "Math")) }

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitFor("both class cells on home") {
            (home.findViewById<RecyclerView>(R.id.classRoomRecyclerView).adapter?.itemCount ?: 0) == 3
        }
        home.findViewById<View>(R.id.viewAllButton).performClick()
        val viewAll = shadowOf(home).nextStartedActivity!!
        assertEquals(ClassSelectActivity::class.java.name, viewAll.component!!.className)

        val select = Robolectric.buildActivity(ClassSelectActivity::class.java, viewAll).setup().get()
        val list = select.findViewById<RecyclerView>(R.id.classRoomRecyclerView)
        waitFor("the class list") { (list.adapter?.itemCount ?: 0) == 2 }
        assertEquals("Your Classes", select.findViewById<TextView>(R.id.classRelatedText).text.toString())
        val rows = (0..1).map { list.row(it) }
        // the local store's order: by grade as a number
        assertEquals(listOf("6 A Math", "9 C Science"), rows.map { row ->
            listOf(R.id.gradeText, R.id.sectionText, R.id.subjectText).joinToString(" ") { row.findViewById<TextView>(it).text }
        })

        rows[1].findViewById<View>(R.id.classCellLayout).performClick()
        val page = shadowOf(select).nextStartedActivity!!
        assertEquals(ClassRoomDetailActivity::class.java.name, page.component!!.className)
        assertEquals(science.classId, page.getLongExtra("classId", 0))
        assertEquals("Science", page.getStringExtra("subject"))
    }

    @Test
    fun renameRefusesAnUnchangedOrBlankNameAndSavesANewOneOnTheServer() {
        val classRoom = runBlocking {
            api.updateTeacher(teacher.userId, TeacherClassData(teacher.userId, 0, null, "7", "B", "Math")).body()!!.classRoom
        }
        val intent = Intent(app, EditClassNameActivity::class.java).putExtra("classId", classRoom.classId)
            .putExtra("subject", "Math").putExtra("grade", "7").putExtra("section", "B")
        val screen = Robolectric.buildActivity(EditClassNameActivity::class.java, intent).setup().get()
        val title = screen.findViewById<TextView>(R.id.updatedClassNameText)
        val name = screen.findViewById<EditText>(R.id.classNameEditText)
        val continueButton = screen.findViewById<View>(R.id.continueButton)
        assertEquals("Class 7B | Math" to "B", title.text.toString() to name.text.toString())

        for (refused in listOf("B", " ")) {
            name.setText(refused)
            continueButton.performClick()
            assertEquals("Please enter a valid or new name", ShadowToast.getTextOfLatestToast())
            assertFalse(screen.isFinishing)
        }

        name.setText("Blue")
        assertEquals("Class 7Blue | Math", title.text.toString())
        continueButton.performClick()
        waitFor("the rename to finish the screen") { screen.isFinishing }
        assertEquals("Blue", runBlocking { api.getClassDetail(classRoom.classCode.classCode).body()!! }.classRoom.section)
    }

    @Test
    fun editStudentsDeletesOnlyTheStudentsStillSelectedAfterConfirming() {
        val classRoom = runBlocking {
            api.updateTeacher(teacher.userId, TeacherClassData(teacher.userId, 0, null, "8", "A", "Math")).body()!!.classRoom
        }
        repeat(2) { runBlocking { api.updateStudent(register(UserType.STUDENT).userId, StudentClassData(classRoom.classCode.classCode)) } }
        // home keeps the class and its students on this device, where the screen reads them
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitFor("the class cell on home") { (home.findViewById<RecyclerView>(R.id.classRoomRecyclerView).adapter?.itemCount ?: 0) == 2 }

        val intent = Intent(app, ClassEditStudentsActivity::class.java).putExtra("classId", classRoom.classId).putExtra("subject", "Math")
        val screen = Robolectric.buildActivity(ClassEditStudentsActivity::class.java, intent).setup().get()
        fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()
        waitFor("the students") { text(R.id.totalStudentsCount) == "Students (2)" }
        val list = screen.findViewById<RecyclerView>(R.id.studentsRecyclerView)
        val delete = screen.findViewById<View>(R.id.studentDeleteButton)
        list.row(0).performClick()
        list.row(1).performClick()
        assertEquals("2 Selected" to true, text(R.id.selectedStudentCount) to delete.isClickable)
        list.row(1).performClick()
        assertEquals("1 Selected", text(R.id.selectedStudentCount))
        list.row(0).performClick()
        assertEquals("0 Selected" to false, text(R.id.selectedStudentCount) to delete.isClickable)
        list.row(0).performClick()

        delete.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton).performClick()
        waitFor("the deletion to finish the screen") { screen.isFinishing }
        assertEquals(1, runBlocking { api.getClassDetail(classRoom.classCode.classCode).body()!! }.students.size)
    }
}
