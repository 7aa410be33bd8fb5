package com.fenvevex.appupdate.domain

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.fenvevex.appupdate.ui.ForceUpdateActivity
import com.fenvevex.core.pojo.UserType
import com.fenvevex.shared.R
import com.fenvevex.stubserver.signIn
import com.fenvevex.stubserver.waitFor
import com.fenvevex.teacherapp.ui.activity.HomeActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The update check the home screen runs on each resume, against the Remote Config update versions
 * and the installed version code (17): a higher force version opens the force-update screen (and
 * no dialog), otherwise a higher optional version shows the update dialog.
 */
@RunWith(RobolectricTestRunner::class)
class CustomAppUpdateHandlerTest {

    /**
     * Publishes [versions] on the console, starts the app and brings it back once its fetch took them
     * (the first resume races the fetch, so it may have shown the same already).
     */
    private fun homeResumedAfterPublishing(vararg versions: Pair<String, Long>): HomeActivity {
        signIn(RuntimeEnvironment.getApplication(), UserType.TEACHER)
        val config = FirebaseRemoteConfig.getInstance()
        versions.forEach { (key, version) -> config.publish(key, version.toString()) }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        waitFor("the remote config fetch") { versions.all { (key, version) -> config.getLong(key) == version } }
        home.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        return home.get()
    }

    private fun HomeActivity.dialogTitles() = supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
        .map { it.requireView().findViewById<TextView>(R.id.titleText).text.toString() }.toSet()

    @Test
    fun aForceVersionAboveTheInstalledOneOpensTheForceUpdateScreen() {
        val home = homeResumedAfterPublishing("force_update_version" to 18, "optional_update_version" to 20)
        assertEquals(ForceUpdateActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        assertTrue(home.dialogTitles().isEmpty())
    }

    @Test
    fun anOptionalVersionAboveTheInstalledOneShowsTheUpdateDialog() {
        val home = homeResumedAfterPublishing("optional_update_version" to 18)
        assertNull(shadowOf(home).nextStartedActivity)
        assertEquals(setOf("UPDATE!"), home.dialogTitles())
    }
}
