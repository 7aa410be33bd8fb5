/*
 * Drives the create-class wizard as home opens it. The wizard helper signs a user in without
 * onboarding, marks onboarding done in preferences, starts home and builds the activity that home
 * asked to start. The teacher test picks a grade tile and a section, changes the subject spinner,
 * skips sharing and checks the class the server stored. The student test tries a wrong code and
 * then the real one, fails a join offline, joins online and checks the server's student list. Each
 * step waits on the view the next step needs, since screens change and data arrive asynchronously.
 */
package com.fenvevex.classroomcreate.ui.activity

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvevex.classroomcreate.R
import com.fenvevex.classroomcreate.ui.helper.GradeLayout
import com.fenvevex.core.model.User
import com.fenvevex.core.pojo.UserType
import com.fenvevex.shared.pojo.Konstant
import com.fenvevex.shared.userPreferences.UserSharedPreferences
import com.fenvevex.stubserver.call
import com.fenvevex.stubserver.register
import com.fenvevex.stubserver.row
import com.fenvevex.stubserver.showNetwork
import com.fenvevex.stubserver.signIn
import com.fenvevex.stubserver.waitFor
import com.fenvevex.teacherapp.ui.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The create-class wizard as home opens it after onboarding: a teacher creates a class, a student joins one by code. */
@RunWith(RobolectricTestRunner::class)
class CreateClassActivityTest {
    /**
     * The application context is used for signing in, preferences and the network toggle.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Home sends a user signed in and onboarded, with no class yet, to the wizard. */
    private fun wizard(type: UserType): Pair<User, CreateClassActivity> {
        // Signing in with onboarded false and then setting the flag by hand leaves the user
        // onboarded but with no class, the state in which home starts the wizard.
        val user = signIn(app, type, onboarded = false)
        UserSharedPreferences(app).put(Konstant.ONBOARDING_COMPLETE, "1")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The wizard is built from the intent home started, so it gets whatever extras home sends.
        return user to Robolectric.buildActivity(CreateClassActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    @Test
    fun teacherPicksGradeAndSectionSeesTheSubjectsBooksAndCreatesTheClass() {
        val (teacher, screen) = wizard(UserType.TEACHER)
        // a first-time teacher can't leave the wizard before a class exists
        screen.onBackPressed()
        assertFalse(screen.isFinishing)
        assertEquals("You need to have at least one class to proceed.", ShadowToast.getTextOfLatestToast())
        val grades = screen.findViewById<ViewGroup>(R.id.gradeLayout)
        (0 until grades.childCount).map { grades.getChildAt(it) as GradeLayout }.single { it.grade == 8 }
            .findViewById<View>(R.id.gradeLayout).performClick()
        // A becomes the section, as the share text 8A and the server's section show later.
        screen.findViewById<EditText>(R.id.addNameText).setText("A")
        screen.findViewById<View>(R.id.createClassroomButton).performClick()

        // the subject step lists the grade's books of the selected subject: Math first, then Science (none in grade 8)
        waitFor("the Math books") { (screen.findViewById<RecyclerView>(R.id.classBookRecyclerView)?.adapter?.itemCount ?: 0) > 0 }
        val books = screen.findViewById<RecyclerView>(R.id.classBookRecyclerView)
        // Grade 8 has one Math book.
        assertEquals(1, books.adapter!!.itemCount)
        assertEquals("Mathematics 8", books.row(0).findViewById<TextView>(R.id.bookNameText).text.toString())
        // Index 1 is Science, following the order Math then Science.
        screen.findViewById<Spinner>(R.id.selectSubjectSpinner).setSelection(1)
        waitFor("the Science books") { books.adapter!!.itemCount == 0 }

        // The class is created with the subject selected last, Science, as the server check at the
        // end shows.
        screen.findViewById<View>(R.id.selectSubjectButton).performClick()
        // The expected text ends with a space and must match exactly.
        waitFor("the share step") { screen.findViewById<TextView>(R.id.createClassText)?.text?.toString() == "Add your students to class 8A and get started " }
        screen.findViewById<View>(R.id.skipButton).performClick()
        waitFor("the wizard to finish") { screen.isFinishing }
        // The completion flag is read with 0 as its default, so an unset flag fails the check.
        assertEquals("1", UserSharedPreferences(app).get(Konstant.NEW_CLASS_FLOW_COMPLETE, "0"))
        // single fails unless the teacher has exactly one class.
        val created = call("GET", "diff/user/${teacher.userId}")["classRoomDetails"].asJsonArray.single().asJsonObject
        val classRoom = created["classRoom"].asJsonObject
        assertEquals(listOf("8", "A", "Science"), listOf(classRoom["grade"], classRoom["section"], created["subject"]).map { it.asString })
    }

    @Test
    fun studentFindsTheClassByCodeAfterAWrongOneAndJoinsItOnceOnline() {
        val (student, screen) = wizard(UserType.STUDENT)
        // The teacher is only registered and makes a Math class 8B on the server; its code is what
        // the student types.
        val code = call("PUT", "user/${register(UserType.TEACHER).userId}/teacher", """{"grade":"8","section":"B","subject":"Math"}""")["classRoom"]
            .asJsonObject["classCode"].asJsonObject["classCode"].asString
        // A student's wizard opens on the code step, so its field is awaited.
        waitFor("the code step") { screen.findViewById<View>(R.id.classCodeText) != null }
        val codeText = screen.findViewById<EditText>(R.id.classCodeText)
        val find = screen.findViewById<View>(R.id.findClassCodeButton)

        // A code that no class has shows the error and keeps the student on this step.
        codeText.setText("NOSUCH")
        find.performClick()
        waitFor("the error") { screen.findViewById<View>(R.id.errorCodeText).visibility == View.VISIBLE }
        assertEquals("No class found.", screen.findViewById<TextView>(R.id.errorCodeText).text.toString())
        codeText.setText(code)
        find.performClick()
        // Finding the class shows its grade and section, 8B.
        waitFor("the class found") { screen.findViewById<TextView>(R.id.classNameText)?.text?.toString() == "8B" }

        // offline the join fails: the spinner closes and the student stays on the class
        showNetwork(app, wifi = false)
        screen.findViewById<View>(R.id.joinClassroomButton).performClick()
        // Taken right after the tap, the latest dialog is the join spinner.
        val spinner = ShadowDialog.getLatestDialog()
        waitFor("the spinner to close") { !spinner.isShowing }
        assertFalse(screen.isFinishing)

        showNetwork(app)
        screen.findViewById<View>(R.id.joinClassroomButton).performClick()
        waitFor("the wizard to finish") { screen.isFinishing }
        // Exactly one student, this one, is on the class's code.
        assertEquals(listOf(student.userId), call("GET", "classCode/$code")["students"].asJsonArray.map { it.asJsonObject["userId"].asLong })
    }
}
