/*
 * Builds an intent for the teacher onboarding screen, optionally carrying a follow-up intent, and
 * starts it from a given activity.
 */
package com.fenvevex.onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.fenvevex.onboarding.ui.activity.TeacherOnboardingActivity

class OnboardingModule(
    val context: Context,
    val nextIntent: Intent?
) : IOnboardingModule {
    /**
     * A fresh intent is built on each read, and the nextIntent extra is added only when one was
     * given.
     */
    override val intent: Intent
        get() {
            val intent = Intent(context, TeacherOnboardingActivity::class.java)
            nextIntent?.let {
                intent.putExtra("nextIntent", it)
            }

            return intent
        }

    override fun startActivity(parentActivity: Activity) {
        parentActivity.startActivity(intent)
    }
}
