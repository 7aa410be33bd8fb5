package com.fenvevex.notification.domain

import com.fenvevex.stubserver.showNetwork
import android.app.NotificationManager
import android.content.Context
import android.app.Notification
import com.fenvevex.classroomcreate.ClassroomTestGraph
import com.fenvevex.classroomcreate.settle
import com.fenvevex.core.pojo.UserType
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirebaseLocalNotificationServiceTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    private fun receive(vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(FirebaseLocalNotificationService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf(*data)).build())
    }

    @Test
    fun pushWhileTheAppIsInTheBackgroundShowsASystemNotification() {
        receive("title" to "New homework", "message" to "Fractions is due Friday", "notificationId" to "3")
        assertEquals(1, notifications.size)
        val extras = notifications[0].extras
        assertEquals("New homework", extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Fractions is due Friday", extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun pushIsDroppedWhenTheUserTurnedNotificationsOff() {
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("notification_status", false).commit()
        receive("title" to "New homework", "message" to "x")
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun aNewTokenOfASignedInUserIsStoredOnTheServerAndRemembered() {
        showNetwork(app)
        val graph = ClassroomTestGraph.start(app)
        graph.signIn(UserType.TEACHER)

        Robolectric.buildService(FirebaseLocalNotificationService::class.java).create().get().onNewToken("token-a1")
        assertEquals("token-a1", settle({ it == "token-a1" }) { graph.prefs.get("existing_notification_token", "") })
    }
}
