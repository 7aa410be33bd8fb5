/*
 * Keeps the user's push token stored on the server side and routes incoming notification payloads
 * to a display handler. generateToken asks Firebase for the instance token and, on success,
 * launches registerToken in a global coroutine. registerToken stores the token only for a
 * registered user, and only when it differs from the repository's current one.
 * handleNotificationReceived builds a notification from the payload and picks in-app or push
 * display by whether the app is active at call time.
 */
package com.fenvevex.notification.domain.service.impl

import android.content.Context
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.fenvevex.core.mediator.IFcmNotificationService
import com.fenvevex.core.mediator.IUserService
import com.fenvevex.notification.domain.handler.InAppNotificationHandler
import com.fenvevex.notification.domain.handler.NotificationFactory
import com.fenvevex.notification.domain.handler.NotificationHandler
import com.fenvevex.notification.domain.handler.PushNotificationHandler
import com.fenvevex.notification.domain.pojo.NotificationToken
import com.fenvevex.notification.domain.repository.NotificationRepository
import com.fenvevex.notification.domain.service.INotificationService
import com.fenvevex.shared.pojo.IAppActivity
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NotificationService @Inject constructor(
    private val notificationRepository: NotificationRepository,
    private val userService: IUserService,
    private val appActivity: IAppActivity,
    @ApplicationContext private val context: Context
) :INotificationService, IFcmNotificationService {
    override suspend fun registerToken(token: String) {
        // Unregistered users get no token stored, because there is no user id to attach it to.
        if(!userService.isRegistered()) {
            return
        }

        val lastToken = notificationRepository.getCurrentToken()
        // A token equal to the current one skips the write, so an unchanged token is not stored
        // again.
        if(lastToken != token) {
            val notificationToken = NotificationToken(userService.getUserId(), token, "ANDROID")
            notificationRepository.storeToken(notificationToken)
        }
    }

    override fun handleNotificationReceived(data: Map<String, String>) {
        val baseNotification = NotificationFactory.getNotification(data)
        // The handler is picked on each call, so the same payload shows in-app while the app is
        // active and as a push notification otherwise.
        val handler = when(appActivity.isAppActive()) {
            true -> InAppNotificationHandler(appActivity, context)
            false -> PushNotificationHandler(appActivity, context)
        } as NotificationHandler

        handler.onHandle(baseNotification)
    }

    override fun generateToken() {
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    // A failed lookup is dropped without a retry.
                    return@OnCompleteListener
                }

                // Get new Instance ID token
                val token = task.result?.token
                // A null token is ignored rather than registered.
                if(token != null) {
                    GlobalScope.launch {
                        // A failed store is dropped, like a failed lookup above.
                        runCatching { registerToken(token) }
                    }
                }
            })
    }
}
