/*
 * Starts the app process: Hilt builds the dependency graph, then onCreate registers the injected
 * lifecycle object for activity callbacks and initializes the tracking and third party services,
 * in that order.
 */
package com.fenvevex.teacherapp

import android.app.Application
import android.os.StrictMode

import com.fenvevex.shared.pojo.IAppActivity
import com.fenvevex.thirdparty.ThirdPartyServiceBuilder
import com.fenvevex.tracking.TrackingBuilder

import dagger.hilt.android.HiltAndroidApp

import javax.inject.Inject

@HiltAndroidApp
class TeacherApplication: Hilt_TeacherApplication() {
    @Inject lateinit var appLifeCycle: IAppActivity

    override fun onCreate() {
        super.onCreate()
        // Hilt sets the field inside super.onCreate, so this line must stay after it; the cast
        // throws ClassCastException if the bound IAppActivity does not also implement
        // ActivityLifecycleCallbacks.
        registerActivityLifecycleCallbacks(appLifeCycle as Application.ActivityLifecycleCallbacks)
        //Initialize Tracking service
        TrackingBuilder().build().init()
        //Initialize third party service
        ThirdPartyServiceBuilder().build().init(this)
    }

    private fun enableStrictMode() =
        StrictMode.setThreadPolicy(
            StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork() // or .detectAll()  for all detectable problems
                .penaltyLog()
                .build()
        )
}
