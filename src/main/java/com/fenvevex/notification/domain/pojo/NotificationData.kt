/*
 * A concrete notification over a payload map; every field getter comes from BaseNotification.
 */
package com.fenvevex.notification.domain.pojo

class NotificationData(
    override val data: Map<String, String>
) : BaseNotification(data)
