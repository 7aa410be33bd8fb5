/*
 * Supplies one PermissionManager, built from the application context and the shared IAppActivity,
 * for any code asking for IPermissionManager; HandlerModule passes it on to ImageCaptureHandler.
 */
package com.fenvevex.teacherapp.di

import android.content.Context

import com.fenvevex.docscanner.domain.core.permission.IPermissionManager
import com.fenvevex.docscanner.domain.core.permission.PermissionManager
import com.fenvevex.shared.pojo.IAppActivity

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
class CoreManagerModule {
    @Singleton
    @Provides
    fun providePermissionManager(@ApplicationContext context: Context,
                                 appActivity: IAppActivity
    ): IPermissionManager = PermissionManager(context, appActivity)
}
