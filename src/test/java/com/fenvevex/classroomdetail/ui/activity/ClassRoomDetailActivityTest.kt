/*
 * Follows a class from the home screen's class list to its detail page, for a teacher and for a
 * student who joined by code. createClass makes a Math class 8B on the server. openClassFromHome
 * waits for home to sync and show the cell, taps it and returns the intent home started.
 * launchClassPage builds the page from that intent and checks its header and people tab. The tests
 * then check what each user type sees, the single analytics event logged per opening, and that
 * recreating the page keeps the people tab's share and the homework tab's create button working.
 */
package com.fenvevex.classroomdetail.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView
import com.fenvevex.assignmentcore.baseUi.fragment.ClassEmptyAssignmentFragment
import com.fenvevex.assignmentcore.baseUi.fragment.HomeAssignmentFragment
import com.fenvevex.assignmentteacher.createUi.activity.CreateAssignmentActivity
import com.fenvevex.classroomdetail.ui.fragment.ClassPeopleFragment
import com.fenvevex.core.model.User
import com.fenvevex.core.pojo.UserType
import com.fenvevex.stubserver.call
import com.fenvevex.stubserver.register
import com.fenvevex.stubserver.row
import com.fenvevex.stubserver.signIn
import com.fenvevex.stubserver.waitFor
import com.fenvevex.teacherapp.R
import com.fenvevex.teacherapp.ui.activity.HomeActivity
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** From the home screen's class cell to the class page, under the app's own graph and the server replacement. */
@RunWith(RobolectricTestRunner::class)
class ClassRoomDetailActivityTest {

    /**
     * The application context is used for signing in and for reading analytics events.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** A class 8B in Math of the teacher, made on the server: its classRoom. */
    private fun createClass(teacher: User) = call("PUT", "user/${teacher.userId}/teacher",
        """{"grade":"8","section":"B","subject":"Math"}""")["classRoom"].asJsonObject

    /** Home syncs the user's class from the server, shows its cell, and a tap on it asks for the class page. */
    private fun openClassFromHome(classId: Long): Intent {
        // Home is opened after the class exists on the server, so it can find the class when it
        // syncs.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val flipper = home.findViewById<ViewFlipper>(R.id.homeViewFlipper)
        val classes = home.findViewById<RecyclerView>(R.id.classRoomRecyclerView)
        // Both must hold: the flipper shows the home child, and the list has two cells.
        waitFor("the class cell") { flipper.displayedChild == HomeActivity.SHOW_HOME_SCREEN && classes.adapter?.itemCount == 2 }
        // The class's cell is the second row.
        val cell = classes.row(1)
        assertEquals("8", cell.findViewById<TextView>(R.id.gradeText).text.toString())
        assertEquals("Math", cell.findViewById<TextView>(R.id.subjectText).text.toString())

        cell.findViewById<View>(R.id.classCellLayout).performClick()
        // The tap only records the intent; the caller builds the class page from it.
        val started = shadowOf(home).nextStartedActivity!!
        assertEquals(ClassRoomDetailActivity::class.java.name, started.component!!.className)
        // A value of 0 here would mean the classId extra is missing.
        assertEquals(classId, started.getLongExtra("classId", 0))
        assertEquals("Math", started.getStringExtra("subject"))
        return started
    }

    private fun launchClassPage(intent: Intent): ClassRoomDetailActivity {
        val page = Robolectric.buildActivity(ClassRoomDetailActivity::class.java, intent).setup().get()
        // Grade 8 on the page marks the class as loaded.
        waitFor("the class detail") { page.text(R.id.gradeNameText) == "8" }
        val tabs = page.findViewById<TabLayout>(R.id.classSlidingTabs)
        // The tab labels are compared in upper case, as the page shows them.
        assertEquals(listOf("HOMEWORK", "PEOPLE"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals("Math", page.text(R.id.subjectText))
        // the people tab lists the class's teacher
        tabs.getTabAt(1)!!.select()
        // With only the creating teacher in the class, the heading counts one.
        waitFor("the people tab") { page.findViewById<TextView>(R.id.teacherText)?.text?.toString() == "TEACHERS (1)" }
        return page
    }

    /**
     * Reads a TextView's text as a string; the view must exist.
     */
    private fun ClassRoomDetailActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun teacherOpensTheClassFromHomeAndSeesItsPageWithCode() {
        val classRoom = createClass(signIn(app, UserType.TEACHER))

        val intent = openClassFromHome(classRoom["classId"].asLong)
        // Counts the events logged under this name so far; it is a lambda so it can be read both
        // before and after the opening.
        val views = { FirebaseAnalytics.getInstance(app).loggedEvents().count { it.name == "view_class_detail_homework" } }
        // Taken after home has run, so only the page's own event is counted.
        val viewsBefore = views()
        val page = launchClassPage(intent)
        // one screen view an opening
        assertEquals(viewsBefore + 1, views())
        assertEquals("B", page.text(R.id.sectionNameText))
        // The teacher sees the code the server gave the class.
        assertEquals(classRoom["classCode"].asJsonObject["classCode"].asString, page.text(R.id.codeValueText))
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.inviteStudents).visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.editClassMenuButton).visibility)
    }

    @Test
    fun turningTheClassPageKeepsTheHomeworkButtonAndThePeopleInvite() {
        val classRoom = createClass(signIn(app, UserType.TEACHER))
        // The controller is kept, since recreate swaps the activity and each lookup goes through
        // page.get().
        val page = Robolectric.buildActivity(ClassRoomDetailActivity::class.java, openClassFromHome(classRoom["classId"].asLong)).setup()
        waitFor("the class detail") { page.get().text(R.id.gradeNameText) == "8" }
        page.get().findViewById<TabLayout>(R.id.classSlidingTabs).getTabAt(1)!!.select()
        waitFor("the people tab") { page.get().findViewById<TextView>(R.id.teacherText) != null }

        // the system rebuilds the page and the tabs it held
        page.recreate()
        val fragments = { page.get().supportFragmentManager.fragments }
        // Fragments are found by type rather than held from before, as the restored ones may be
        // new instances.
        waitFor("the people tab again") { fragments().any { it is ClassPeopleFragment && it.view != null } }
        fragments().first { it is ClassPeopleFragment }.requireView().findViewById<View>(R.id.shareClassDetailButton).performClick()
        // peekNextStartedActivity leaves the intent in place, so the next line can still take it.
        waitFor("the share chooser") { shadowOf(page.get()).peekNextStartedActivity() != null }
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(page.get()).nextStartedActivity.action)
        // the empty homework tab still opens the homework wizard for this class
        val homework = fragments().first { it is HomeAssignmentFragment }.childFragmentManager.fragments.single()
        val create = { (homework as ClassEmptyAssignmentFragment).view?.findViewById<View>(R.id.createAssignmentButton) }
        // The button is tapped only once it has a click listener, which marks that the class has
        // reached the restored tab.
        waitFor("the class for the homework tab") { create()?.hasOnClickListeners() == true }
        create()!!.performClick()
        assertEquals(CreateAssignmentActivity::class.java.name, shadowOf(page.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun studentWhoJoinedByCodeOpensTheClassAndSeesNoCodeOrInvite() {
        val student = signIn(app, UserType.STUDENT)
        val classRoom = createClass(register(UserType.TEACHER))
        // The student joins by the class's code on the server before home runs, so home finds the
        // class when it syncs.
        call("PUT", "user/${student.userId}/student", """{"classCode":"${classRoom["classCode"].asJsonObject["classCode"].asString}"}""")

        val page = launchClassPage(openClassFromHome(classRoom["classId"].asLong))
        assertEquals(View.GONE, page.findViewById<View>(R.id.codeValueText).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.inviteStudents).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.editClassMenuButton).visibility)
        // Only this student has joined, so the heading counts one.
        assertEquals("STUDENTS (1)", page.text(R.id.studentText))
    }
}
