/*
 * Lifecycle-callback contract that exposes the current top activity, a home intent, and whether
 * the app is active.
 */
package com.fenvevex.shared.pojo

import android.app.Application
import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

interface IAppActivity : Application.ActivityLifecycleCallbacks {

    fun getHomeIntent(context: Context): Intent

    fun getTopActivity(): AppCompatActivity

    fun isAppActive(): Boolean
}
