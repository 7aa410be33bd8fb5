/*
 * Creates a new TopProfileView or ClassView for each injection, because neither provider is
 * scoped; both take the unqualified Context binding.
 */
package com.fenvevex.teacherapp.di

import android.content.Context

import com.fenvevex.teacherapp.ui.view.ClassView
import com.fenvevex.teacherapp.ui.view.TopProfileView

import dagger.Module
import dagger.Provides

@Module
class CustomViewModule {

    @Provides
    fun provideTopProfileView(context: Context): TopProfileView = TopProfileView(context)

    @Provides
    fun provideClassView(context: Context): ClassView = ClassView(context)
}
