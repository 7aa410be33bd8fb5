/*
 * Base class for the ways a notification is displayed. Subclasses receive the activity accessor
 * and a context, then implement onHandle to show one notification.
 */
package com.fenvevex.notification.domain.handler

import android.content.Context
import com.fenvevex.notification.domain.pojo.BaseNotification
import com.fenvevex.shared.pojo.IAppActivity

abstract class NotificationHandler(open val appActivity: IAppActivity, open val context: Context) {
    abstract fun onHandle(baseNotification: BaseNotification)
}
