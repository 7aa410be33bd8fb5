/*
 * Turns a message's data map into a BaseNotification; every map, whatever its keys, becomes a
 * NotificationData.
 */
package com.fenvevex.notification.domain.handler

import com.fenvevex.notification.domain.pojo.BaseNotification
import com.fenvevex.notification.domain.pojo.NotificationData

object NotificationFactory {

    fun getNotification(data: Map<String, String>): BaseNotification {
        return NotificationData(data)
    }
}
