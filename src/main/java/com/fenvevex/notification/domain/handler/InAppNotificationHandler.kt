/*
 * Shows a notification inside the running app as a popup dialog with an Ok button, attached to the
 * activity currently on top.
 */
package com.fenvevex.notification.domain.handler

import android.content.Context
import com.fenvevex.notification.domain.pojo.BaseNotification
import com.fenvevex.shared.pojo.IAppActivity
import com.fenvevex.shared.ui.popup.GenericMessageBuilder

class InAppNotificationHandler(override var appActivity: IAppActivity, override var context: Context) : NotificationHandler(appActivity, context) {
    override fun onHandle(baseNotification: BaseNotification) {
        // A null title or message becomes an empty string, so the builder never receives null
        // text.
        GenericMessageBuilder().setTitle(baseNotification.title ?: "").setDisplayText(baseNotification.message ?: "")
            .setButtonText("Ok").build(appActivity.getTopActivity().supportFragmentManager)
    }
}
