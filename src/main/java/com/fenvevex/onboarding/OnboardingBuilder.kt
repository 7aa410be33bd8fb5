/*
 * Fluent builder that collects a context and an optional follow-up intent for an onboarding
 * module.
 */
package com.fenvevex.onboarding

import android.content.Context
import android.content.Intent

class OnboardingBuilder {
    private lateinit var context: Context
    private var intentToStart: Intent? = null

    fun setIntentToStart(intent: Intent) : OnboardingBuilder {
        intentToStart = intent
        return this
    }

    fun setContext(context: Context) : OnboardingBuilder {
        this.context = context
        return this
    }

    /**
     * setContext must be called first, or reading the lateinit context throws; without
     * setIntentToStart the next intent stays null.
     */
    fun build() : IOnboardingModule {
        return OnboardingModule(context, intentToStart)
    }
}
