/*
 * Drives `FirebaseLocalNotificationService` with hand-built `RemoteMessage`s and checks three
 * outcomes. With no screen open, a push posts a system notification that opens home. With a
 * signed-in user and home showing, a push becomes a popup fragment on that screen. With
 * notifications turned off in user preferences, a push shows nothing. `onNewToken` is also checked
 * to store the token in the same preferences.
 */
package com.fenvevex.notification.domain

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvevex.core.pojo.UserType
import com.fenvevex.shared.R
import com.fenvevex.shared.pojo.Konstant
import com.fenvevex.stubserver.row
import com.fenvevex.stubserver.signIn
import com.fenvevex.stubserver.waitFor
import com.fenvevex.teacherapp.ui.activity.HomeActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirebaseLocalNotificationServiceTest {

    /**
     * A getter, so every access fetches the application afresh.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Re-reads the shadow `NotificationManager`'s list on every access, so asserts see what was
     * posted by then.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    /**
     * Lazy, so in the token test the service is only created after the user has signed in.
     */
    private val service by lazy { Robolectric.buildService(FirebaseLocalNotificationService::class.java).create().get() }

    /**
     * The message carries only a data map, built from the given pairs.
     */
    private fun receive(vararg data: Pair<String, String>) =
        service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf(*data)).build())

    @Test
    fun pushWhileTheAppIsInTheBackgroundPostsANotificationThatOpensHome() {
        receive("title" to "New homework", "message" to "Due Friday", "notificationId" to "3")
        // `single` also asserts that exactly one notification was posted.
        val posted = notifications.single()
        assertEquals("New homework", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Due Friday", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, opens.component!!.className)
        // An exact comparison: the intent carries `CLEAR_TOP` and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, opens.flags)
    }

    @Test
    fun newTokenIsStoredAndAPushWhileTheAppIsOpenShowsAPopupOnTheTopActivity() {
        signIn(app, UserType.TEACHER)
        service.onNewToken("token-a1")
        // The token is stored asynchronously, hence the polling.
        waitFor("the token stored") { service.userPreferences.get(Konstant.EXISTING_NOTIFICATION_TOKEN, "") == "token-a1" }

        // The resumed home screen is the top activity. Its fragment manager receives the popup,
        // tagged with the message title.
        val shown = Robolectric.buildActivity(HomeActivity::class.java).setup().get().supportFragmentManager
        receive("title" to "New homework", "message" to "Due Friday")
        // Lets the popup's fragment transaction run before looking it up.
        shadowOf(Looper.getMainLooper()).idle()
        val popup = shown.findFragmentByTag("New homework")!!.requireView()
        assertEquals("New homework", popup.findViewById<TextView>(R.id.titleText).text.toString())
        assertEquals("Due Friday", popup.findViewById<TextView>(R.id.subtitleText).text.toString())
        // The first action button dismisses the popup, which the null lookup below confirms.
        popup.findViewById<RecyclerView>(R.id.actionButtonRecyclerView).row(0).findViewById<TextView>(R.id.actionButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shown.findFragmentByTag("New homework"))
    }

    @Test
    fun pushIsDroppedWhenTheUserTurnedNotificationsOff() {
        // With the status set to false, the message is dropped before anything is posted.
        service.userPreferences.put(Konstant.NOTIFICATION_STATUS, false)
        receive("title" to "New homework", "message" to "x")
        assertTrue(notifications.isEmpty())
    }
}
