/*
 * Fluent builder that collects optional follow-up intents and the calling activity, then launches
 * LoginActivity with them as extras. Each setter stores one value and returns the same builder so
 * calls can be chained. build() must follow setCurrentActivity, because it reads the activity to
 * create and start the intent.
 */
package com.fenvevex.login

import android.app.Activity
import android.content.Intent

import com.fenvevex.login.ui.activity.LoginActivity

class AuthModuleBuilder {
    private var onboarrdingIntent: Intent? = null
    private var createClassIntent: Intent? = null
    private var joinClassIntent: Intent? = null
    private var listener: IAuthModuleListener? = null
    /**
     * This is lateinit, so reading it in build() before setCurrentActivity throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity
    fun setOnboardingIntent(intent: Intent?): AuthModuleBuilder {
        onboarrdingIntent = intent
        return this
    }

    fun setCreateClassIntent(intent: Intent): AuthModuleBuilder {
        createClassIntent = intent
        return this
    }

    fun setJoinClassIntent(intent: Intent): AuthModuleBuilder {
        joinClassIntent = intent
        return this
    }

    fun setCurrentActivity(activity: Activity): AuthModuleBuilder {
        this.activity = activity
        return this
    }


    fun build() {

        Intent(activity, LoginActivity::class.java).let {
            it.putExtra("listener", listener)
            // Only intents that were set are added, so LoginActivity finds the extra absent rather
            // than present with a null value.
            if (onboarrdingIntent != null) {
                it.putExtra("onboardingIntent", onboarrdingIntent)

            }
            if (createClassIntent != null) {
                it.putExtra("createClassIntent", createClassIntent)

            }
            if (joinClassIntent != null) {
                it.putExtra("joinClassIntent", joinClassIntent)

            }
            activity?.startActivity(it)
        }

    }

}
