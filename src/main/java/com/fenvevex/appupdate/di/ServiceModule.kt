/*
 * Provides the app's single IAppUpdateHandler for Hilt as a CustomAppUpdateHandler, built from the
 * application context and the shared IAppActivity.
 */
package com.fenvevex.appupdate.di

import android.content.Context

import com.fenvevex.appupdate.IAppUpdateHandler
import com.fenvevex.appupdate.domain.CustomAppUpdateHandler
import com.fenvevex.shared.pojo.IAppActivity

import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.Module

import javax.inject.Singleton

@Module
class ServiceModule {

    @Provides
    @Singleton
    fun provideAppUpdateHandler(@ApplicationContext context: Context, appActivity: IAppActivity): IAppUpdateHandler {
        // The singleton keeps only the application context; screens are reached later through
        // appActivity.getTopActivity().
        return CustomAppUpdateHandler(context, appActivity)
    }
}
