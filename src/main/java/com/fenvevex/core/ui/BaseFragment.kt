/*
 * Fragment base class that sends a screen-view event whenever its view is created and exposes
 * event helpers that go through a tracker built for each instance.
 */
package com.fenvevex.core.ui

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.fenvevex.tracking.ITracker
import com.fenvevex.tracking.TrackingBuilder

open class BaseFragment(private val viewName: String): Fragment() {

    private val eventTracker: ITracker = TrackingBuilder().build()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Always runs, since viewName cannot be null; for example, "home" produces the event
        // "view_screen_home".
        viewName?.let {
            sendEvent("view_screen_$it")
        }
    }

    /**
     * Delegates to the two-argument form with an empty map.
     */
    fun sendEvent(eventName: String) {
        sendEvent(eventName, emptyMap())

    }

    fun sendEvent(eventName: String, data: Map<String, String>) {
        eventTracker.sendEvent(eventName, data)
    }
}
