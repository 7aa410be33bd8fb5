/*
 * Drives the teacher's profile screen end to end under Robolectric against the server replacement.
 * setUp signs a teacher in and gives them a class on the server. openProfileFromHome reaches the
 * profile through the intent that the home screen's avatar starts. editName switches to the edit
 * fragment and submits a name. The tests then check the shown fragment, the user stored in
 * preferences and the server's record, once online and once with the network hidden. setUp must
 * run first, because both screens wait for data that it puts on the server.
 */
package com.fenvevex.profile.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.ViewFlipper
import com.fenvevex.core.model.User
import com.fenvevex.core.pojo.UserType
import com.fenvevex.profile.R
import com.fenvevex.profile.ui.fragment.EditProfileFragment
import com.fenvevex.profile.ui.fragment.ViewProfileFragment
import com.fenvevex.shared.pojo.Konstant
import com.fenvevex.shared.userPreferences.UserSharedPreferences
import com.fenvevex.stubserver.call
import com.fenvevex.stubserver.showNetwork
import com.fenvevex.stubserver.signIn
import com.fenvevex.stubserver.waitFor
import com.fenvevex.teacherapp.ui.activity.HomeActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The signed-in teacher's own profile, opened from the home screen's avatar: it shows their name
 * and classes, and a name edited there is saved on the server replacement and in the stored user.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {

    /**
     * The single application context that signIn, showNetwork and storedUser all use, so
     * preferences written and read here belong to one context.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var teacher: User

    /** A signed-in, onboarded teacher of a class 8A Math (on the server; the home screen fetches it). */
    @Before
    fun setUp() {
        // signIn starts the server replacement, shows Wi-Fi and stores the new user with
        // onboarding marked complete.
        teacher = signIn(app, UserType.TEACHER)
        // The answer is ignored; the class exists only on the server, and the profile later shows
        // it as grade, section and subject: "8A Math ".
        call("PUT", "user/${teacher.userId}/teacher", """{"subject":"Math","grade":"8","section":"A"}""")
    }

    /** Home's avatar starts the profile screen; the intent it sends is the one launched here. */
    private fun openProfileFromHome(): ProfileActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val flipper = home.findViewById<ViewFlipper>(com.fenvevex.teacherapp.R.id.homeViewFlipper)
        // waitFor idles the main looper in 20 ms steps until the flipper shows the home child, and
        // fails after 10 s, so the avatar is clicked only on the loaded home screen.
        waitFor("the home screen's classes") { flipper.displayedChild == HomeActivity.SHOW_HOME_SCREEN }
        home.findViewById<View>(com.fenvevex.teacherapp.R.id.profileText).performClick()
        val started: Intent = shadowOf(home).nextStartedActivity
        // The intent home started must target ProfileActivity; that same intent, with whatever
        // extras home put in it, builds the profile activity.
        assertEquals(ProfileActivity::class.java.name, started.component!!.className)
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, started).setup().get()
        // The class text fills only after the profile's own fetch answers; the safe calls cover a
        // view that is not yet in the hierarchy.
        waitFor("the profile's classes") { profile.findViewById<TextView>(R.id.classHolder)?.text?.isNotEmpty() == true }
        return profile
    }

    /**
     * Gives the fragment currently in the profile's container, which the tests compare with
     * ViewProfileFragment or EditProfileFragment.
     */
    private fun ProfileActivity.shown() = supportFragmentManager.findFragmentById(R.id.profileFragmentLayout)

    private fun editName(profile: ProfileActivity, name: String) {
        profile.findViewById<View>(R.id.editProfileButton).performClick()
        // Idling commits the fragment transaction that the click posts, so the edit fragment's
        // views exist before they are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(profile.shown() is EditProfileFragment)
        assertEquals(teacher.userName, profile.findViewById<EditText>(R.id.nameHolder).text.toString())
        profile.findViewById<EditText>(R.id.nameHolder).setText(name)
        profile.findViewById<View>(R.id.saveProfileButton).performClick()
    }

    /**
     * Parses the stored USER_OBJ JSON afresh on each call, so it reflects whatever the app saved
     * last.
     */
    private fun storedUser() = Gson().fromJson(UserSharedPreferences(app)[Konstant.USER_OBJ, ""], User::class.java)

    @Test
    fun ownProfileShowsNameAndClassesAndAnEditedNameIsSaved() {
        val profile = openProfileFromHome()
        assertTrue(profile.shown() is ViewProfileFragment)
        assertEquals(teacher.userName, profile.findViewById<TextView>(R.id.nameText).text.toString())
        // The avatar shows the name's first character uppercased; a name "asha" would show "A".
        assertEquals(teacher.userName.take(1).uppercase(), profile.findViewById<TextView>(R.id.profileText).text.toString())
        assertEquals("8A Math ", profile.findViewById<TextView>(R.id.classHolder).text.toString())

        editName(profile, "Asha Kulkarni")
        // The save answers asynchronously, so this waits until both the switch back to the view
        // fragment and the new name have happened.
        waitFor("the saved name") {
            profile.shown() is ViewProfileFragment && profile.findViewById<TextView>(R.id.nameText)?.text?.toString() == "Asha Kulkarni"
        }
        assertEquals("Asha Kulkarni", storedUser().userName)
        assertEquals(teacher.userId, storedUser().userId)
        // The server's own record, read back by GET, must carry the new name too.
        assertEquals("Asha Kulkarni", call("GET", "user/${teacher.userId}")["userName"].asString)
    }

    @Test
    fun aSaveRefusedOfflineKeepsTheEditScreenAndTheStoredName() {
        val profile = openProfileFromHome()
        // The network is hidden only after the profile has loaded online, so only the save runs
        // offline.
        showNetwork(app, wifi = false)
        editName(profile, "Asha Kulkarni")
        // Lets any posted reaction to the refused save run before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(profile.shown() is EditProfileFragment)
        assertEquals(teacher.userName, storedUser().userName)
    }
}
