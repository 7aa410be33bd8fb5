/*
 * Wires the HTTP stack: the stored user preferences feed a ServerRequestInterceptor, which the
 * singleton OkHttpClient applies to every call along with a disk cache. Retrofit wraps that client
 * with Gson conversion and a base URL read from a string resource. Each API interface is generated
 * from that one Retrofit, and the three data sources pair an API with the shared RequestCallApi,
 * built from the application context and IAppActivity.
 */
package com.fenvevex.teacherapp.di

import android.content.Context

import com.google.gson.Gson
import com.fenvevex.docscanner.domain.server.ServerRequestInterceptor
import com.fenvevex.shared.pojo.IAppActivity
import com.fenvevex.shared.server.RequestCallApi
import com.fenvevex.shared.userPreferences.IUserPreferences
import com.fenvevex.teacherapp.domain.api.IAssignmentContentDataApi
import com.fenvevex.teacherapp.domain.api.IClassRoomApi
import com.fenvevex.teacherapp.domain.api.IContentApi
import com.fenvevex.teacherapp.domain.api.IUserApi
import com.fenvevex.teacherapp.domain.api.IUserDataApi
import com.fenvevex.teacherapp.domain.api.IUserPropertyApi
import com.fenvevex.teacherapp.domain.network.IDiffDataSource
import com.fenvevex.teacherapp.domain.network.IUserDataSource
import com.fenvevex.teacherapp.domain.network.IUserPropertyDataSource
import com.fenvevex.teacherapp.domain.network.impl.NetworkDiffDataSource
import com.fenvevex.teacherapp.domain.network.impl.NetworkUserDataSource
import com.fenvevex.teacherapp.domain.network.impl.NetworkUserPropertyDataSource

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

import okhttp3.Cache
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

    /**
     * Unscoped, so each injection builds a new interceptor, but the singleton client keeps only
     * the one it got when first created.
     */
    @Provides
    fun provideLoggingInterceptor(userPreferences: IUserPreferences): ServerRequestInterceptor =
        ServerRequestInterceptor(userPreferences)

    @Singleton
    @Provides
    fun provideOkHttpClient(httpLoggingInterceptor: ServerRequestInterceptor,
                            @ApplicationContext appContext: Context): OkHttpClient {
        // Cached responses live in the app cache directory, which the system may clear when
        // storage runs low.
        return OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor)
            .cache(Cache(appContext.cacheDir, CACHE_SIZE))
            .build()
    }

    @Provides
    fun provideGson(): Gson {
        return Gson()
    }

    @Singleton
    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient, gson: Gson,
                        @ApplicationContext appContext: Context): Retrofit {
        val resources = appContext.resources
        // Base URL comes from the string resource matching the build type
        val apiStringId: Int = resources.getIdentifier(if ("prod" ==
            "qa") "qa_api" else "prod_api", "string", appContext.packageName)

        // Retrofit.Builder.baseUrl throws IllegalArgumentException unless the resolved URL's path
        // ends with a slash.
        return Retrofit.Builder().client(okHttpClient).baseUrl(resources.getString(apiStringId))
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
    }


    /**
     * retrofit.create returns a dynamic proxy, so each singleton API here is built once and shares
     * the client, cache and interceptor.
     */
    @Singleton
    @Provides
    fun provideUserPropertyApi(retrofit: Retrofit): IUserPropertyApi =
        retrofit.create(IUserPropertyApi::class.java)

    @Singleton
    @Provides
    fun provideUserApi(retrofit: Retrofit): IUserApi =
        retrofit.create(IUserApi::class.java)

    @Singleton
    @Provides
    fun provideUserDataApi(retrofit: Retrofit): IUserDataApi =
        retrofit.create(IUserDataApi::class.java)

    /**
     * Each data source pairs its API proxy with the one RequestCallApi singleton.
     */
    @Singleton
    @Provides
    fun provideUserPropertyDataSource(userPropertyApi: IUserPropertyApi,
                                      requestCallApi: RequestCallApi): IUserPropertyDataSource =
        NetworkUserPropertyDataSource(userPropertyApi, requestCallApi)

    @Singleton
    @Provides
    fun provideUserDataSource(userApi: IUserApi,
                              requestCallApi: RequestCallApi): IUserDataSource =
        NetworkUserDataSource(userApi, requestCallApi)

    @Singleton
    @Provides
    fun provideDiffDataSource(userDataApi: IUserDataApi,
                              requestCallApi: RequestCallApi): IDiffDataSource =
        NetworkDiffDataSource(userDataApi, requestCallApi)

    @Singleton
    @Provides
    fun provideClassRoomApiService(retrofit: Retrofit): IClassRoomApi =
        retrofit.create(IClassRoomApi::class.java)

    @Singleton
    @Provides
    fun provideAssignmentContentApiService(retrofit: Retrofit): IAssignmentContentDataApi =
        retrofit.create(IAssignmentContentDataApi::class.java)

    @Singleton
    @Provides
    fun provideContentApiService(retrofit: Retrofit): IContentApi =
        retrofit.create(IContentApi::class.java)

    @Singleton
    @Provides
    fun provideRequestCallApi(@ApplicationContext applicationContext: Context,
                              appActivity: IAppActivity): RequestCallApi =
        RequestCallApi(applicationContext, appActivity)

    companion object {
        // 10485760 = 10 × 1024 × 1024, the cache's maximum size in bytes; OkHttp evicts older
        // entries beyond it.
        private const val CACHE_SIZE = 10485760L // 10 MB, with respect to bytes
    }
}
