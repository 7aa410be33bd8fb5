/*
 * Collects the context, activity and listener through chained setters and hands them to a new
 * DeepLinkModule on build.
 */
package com.fenvevex.deeplink

import android.app.Activity
import android.content.Context

import com.fenvevex.core.mediator.IDeepLinkModule
import com.fenvevex.core.pojo.IDeepLinkListener

class DeepLinkBuilder {
    private lateinit var listener: IDeepLinkListener
    private lateinit var context: Context
    private lateinit var activity: Activity
    private lateinit var deepLinkModule: DeepLinkModule

    fun setContext(context: Context): DeepLinkBuilder {
        this.context = context
        return this
    }

    fun setActivity(activity: Activity): DeepLinkBuilder {
        this.activity = activity
        return this
    }

    fun setListener(listener: IDeepLinkListener): DeepLinkBuilder {
        this.listener = listener
        return this
    }

    /**
     * All three setters must run first; any unset lateinit field makes this throw
     * UninitializedPropertyAccessException.
     */
    fun build(): IDeepLinkModule {
        deepLinkModule = DeepLinkModule(context, activity, listener)
        return deepLinkModule
    }
}
