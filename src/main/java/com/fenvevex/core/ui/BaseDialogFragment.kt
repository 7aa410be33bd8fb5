/*
 * Dialog base class that logs a screen-view event once its view is created and gives subclasses
 * helpers for sending events, all through one tracker built per instance.
 */
package com.fenvevex.core.ui

import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment

import com.fenvevex.tracking.ITracker
import com.fenvevex.tracking.TrackingBuilder

open class BaseDialogFragment(private val viewName: String): DialogFragment() {

    private val eventTracker: ITracker = TrackingBuilder().build()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewName is non-null, so this runs on every view creation; "login" sends
        // "view_screen_login", and a recreated view sends it again.
        viewName?.let {
            sendEvent("view_screen_$it")
        }
    }

    /**
     * Overload that sends the event with an empty data map.
     */
    fun sendEvent(eventName: String) {
        sendEvent(eventName, emptyMap())

    }

    fun sendEvent(eventName: String, data: Map<String, String>) {
        eventTracker.sendEvent(eventName, data)
    }
}
