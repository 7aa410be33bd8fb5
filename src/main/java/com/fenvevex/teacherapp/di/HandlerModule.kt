/*
 * Builds one image capture handler from the shared IAppActivity and the singleton permission
 * manager, so every consumer receives the same handler wired to those two singletons.
 */
package com.fenvevex.teacherapp.di

import com.fenvevex.docscanner.domain.core.permission.IPermissionManager
import com.fenvevex.shared.capture.IImageCaptureHandler
import com.fenvevex.shared.capture.ImageCaptureHandler
import com.fenvevex.shared.pojo.IAppActivity

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class HandlerModule {

    @Singleton
    @Provides
    fun provideImageCaptureHandler(appActivity: IAppActivity,
                                   permissionManager: IPermissionManager): IImageCaptureHandler =
        ImageCaptureHandler(appActivity, permissionManager)
}
