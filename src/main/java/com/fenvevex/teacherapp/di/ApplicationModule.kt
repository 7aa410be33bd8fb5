/*
 * Binds app-wide singletons: user preferences built on the application context, and one
 * AppLifeCycle that other modules receive as IAppActivity.
 */
package com.fenvevex.teacherapp.di

import android.content.Context

import com.fenvevex.shared.pojo.IAppActivity
import com.fenvevex.shared.userPreferences.IUserPreferences
import com.fenvevex.shared.userPreferences.UserSharedPreferences
import com.fenvevex.teacherapp.AppLifeCycle

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
class ApplicationModule {

    @Singleton
    @Provides
    fun provideSharedPreferences(@ApplicationContext context: Context): IUserPreferences =
        UserSharedPreferences(context)

    /**
     * The permission, capture and request code all receive this same object.
     */
    @Singleton
    @Provides
    fun provideAppActivity(): IAppActivity =
        AppLifeCycle()
}
