/*
 * Sends events, user id and user properties to Firebase Analytics. The client sits in a companion
 * object, so all instances share it. Init must run before any other call, or reading the lateinit
 * field throws.
 */
package com.fenvevex.tracking

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

class GAEventTracker : ITracker {

    companion object {
        private lateinit var firebaseAnalytics: FirebaseAnalytics
    }

    override fun init() {
        firebaseAnalytics = Firebase.analytics
    }

    override fun sendEvent(eventName: String, eventParams: Map<String, String>) {
        firebaseAnalytics.logEvent(eventName) {
            // Each map entry becomes one string parameter of the event.
            eventParams.entries.forEach { param(it.key, it.value) }
        }
    }

    override fun setUserId(userId: String) {
        firebaseAnalytics.setUserId(userId)
    }

    override fun setUserProperty(key: String, value: String) {
        firebaseAnalytics.setUserProperty(key, value)
    }
}
