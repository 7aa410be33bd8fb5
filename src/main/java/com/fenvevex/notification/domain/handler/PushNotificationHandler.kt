/*
 * Shows a notification in the system tray. onHandle first builds an immutable PendingIntent to the
 * app's home screen. getTextNotification then ensures the channel exists and assembles the
 * notification. Finally, NotificationManager posts it under the notification's own id.
 */
package com.fenvevex.notification.domain.handler

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.provider.Settings
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.fenvevex.notification.R
import com.fenvevex.notification.domain.pojo.BaseNotification
import com.fenvevex.shared.pojo.IAppActivity

class PushNotificationHandler(override var appActivity: IAppActivity, override var context: Context) : NotificationHandler(appActivity, context) {

    override fun onHandle(baseNotification: BaseNotification) {
        var notificationIntent = appActivity.getHomeIntent(context).apply {
            // Assigning flags replaces any flags getHomeIntent set. CLEAR_TOP closes the
            // activities stacked above an existing home activity instead of adding another copy.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

        // With request code 0 and no update flag, each call returns the same PendingIntent for
        // this intent, so new extras would not replace old ones.
        val pIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)

        // notification
        val notification: Notification = getTextNotification(baseNotification, pIntent)
        val notificationService = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Posting with an id that is already shown replaces that notification, so notifications
        // sharing a notificationId overwrite each other.
        notificationService.notify(baseNotification.notificationId, notification)
    }

    private fun getTextNotification(baseNotification: BaseNotification, pIntent: PendingIntent): Notification {
        // Since Android 8 a notification shows only on a channel, so one is made (once) for all.
        NotificationManagerCompat.from(context).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT).setName("Notifications").build())
        var builder = NotificationCompat.Builder(context, CHANNEL_ID)

        builder.setSmallIcon(R.drawable.ic_launcher_background)
        builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
        // BigTextStyle lets a long message expand beyond the single collapsed line that
        // setContentText shows.
        builder.setContentTitle(baseNotification.title)
                .setContentText(baseNotification.message)
                .setStyle(NotificationCompat.BigTextStyle().bigText(baseNotification.message))
        // Combined with the content intent below, tapping opens the home screen and also removes
        // the notification.
        builder.setAutoCancel(true)
        builder.setContentIntent(pIntent)
        // From Android 8 the channel's sound applies, so this call only affects older versions.
        builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI)

        return builder.build()
    }

    companion object {
        /**
         * Changing this id creates a new channel, and settings the user made on the old one do not
         * carry over.
         */
        const val CHANNEL_ID = "general"
    }
}
