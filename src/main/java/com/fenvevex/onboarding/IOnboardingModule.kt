/*
 * Exposes the onboarding launch intent and starts it from an activity.
 */
package com.fenvevex.onboarding

import android.app.Activity
import android.content.Intent

interface IOnboardingModule {
    val intent: Intent
    fun startActivity(parentActivity: Activity)
}
