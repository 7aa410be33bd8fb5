/*
 * Collects a context and a user id through chained setters, then builds a ProfileModule from them.
 */
package com.fenvevex.profile.ui

import android.content.Context

import com.fenvevex.profile.IProfileModule
import com.fenvevex.profile.ProfileModule

class ProfileBuilder {
    /**
     * Must be set before build(), or reading it throws.
     */
    private lateinit var context: Context
    private var userId: Long = 0

    fun setContext(context: Context) = apply {
       this.context = context
    }

    fun setUserId(userId: Long) = apply {
        this.userId = userId
    }

    fun build() : IProfileModule {
        return ProfileModule(context, userId)
    }
}
