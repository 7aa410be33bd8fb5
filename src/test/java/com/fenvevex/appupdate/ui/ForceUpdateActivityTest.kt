/*
 * Runs the force-update screen through its full Robolectric lifecycle and checks the one activity
 * its button starts.
 */
package com.fenvevex.appupdate.ui

import android.content.Intent
import android.os.Looper
import com.fenvevex.appupdate.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ForceUpdateActivityTest {

    /** The store answers through the Play Core stand-in; the button then opens the app's store listing. */
    @Test
    fun updateButtonOpensTheStoreListing() {
        val screen = Robolectric.buildActivity(ForceUpdateActivity::class.java).setup().get()
        screen.findViewById<android.view.View>(R.id.forceUpdateButton).performClick()
        // Idling the main looper runs any work the click queued, so the started intent is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("market://details?id=com.fenvevex.teacherapp", started.dataString)
    }
}
