/*
 * Checks that a tracker from TrackingBuilder, once init() has run, logs sendEvent's event on the
 * application's FirebaseAnalytics. The event keeps its name, and each map entry becomes a string
 * parameter. The test reads back the last logged event to check this.
 */
package com.fenvevex.tracking

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GAEventTrackerTest {

    @Test
    fun sendEventLogsTheEventWithEveryParameterAsAString() {
        val tracker = TrackingBuilder().build()
        tracker.init()

        tracker.sendEvent("invalid_phone", mapOf("invalid_phone_reason" to "not valid", "phone_number" to "98765"))

        val event = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).loggedEvents().last()
        assertEquals("invalid_phone", event.name)
        assertEquals("not valid", event.params.getString("invalid_phone_reason"))
        assertEquals("98765", event.params.getString("phone_number"))
    }
}
