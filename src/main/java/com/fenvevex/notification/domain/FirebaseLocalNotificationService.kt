/*
 * Receives Firebase Cloud Messaging callbacks and passes them to the injected notification
 * service. Incoming data payloads are forwarded only while the stored notification preference,
 * which counts as enabled when unset, allows it. A refreshed token is registered with the backend
 * from a coroutine.
 */
package com.fenvevex.notification.domain

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.fenvevex.notification.domain.service.INotificationService
import com.fenvevex.shared.pojo.Konstant
import com.fenvevex.shared.userPreferences.IUserPreferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FirebaseLocalNotificationService : Hilt_FirebaseLocalNotificationService() {
    @Inject
    lateinit var notificationService: INotificationService
    @Inject
    lateinit var userPreferences: IUserPreferences

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Notifications are shown only when the user has them enabled
        if (!this.userPreferences.get(Konstant.NOTIFICATION_STATUS, true)) return
        // Only the data map of the message goes on, and any notification block it carries is not
        // passed along.
        this.notificationService.handleNotificationReceived(remoteMessage.data)
    }

    override fun onNewToken(s: String) {
        super.onNewToken(s)
        val service = this
        // registerToken suspends, so it runs in GlobalScope. That coroutine is not tied to the
        // service lifecycle and can outlive it.
        GlobalScope.launch {
            service.notificationService.registerToken(s)
        }
    }
}
