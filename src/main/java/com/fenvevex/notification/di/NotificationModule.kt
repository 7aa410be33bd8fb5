/*
 * Wires the notification feature into Hilt. Retrofit yields the IGcmApi, which together with the
 * application context backs the network data source. That source and the user preferences feed the
 * repository, which then feeds the notification service. Every provider here is marked @Singleton,
 * so each binding is built once per component.
 */
package com.fenvevex.notification.di

import android.content.Context
import com.fenvevex.core.mediator.IFcmNotificationService
import com.fenvevex.core.mediator.IUserService
import com.fenvevex.notification.domain.api.IGcmApi
import com.fenvevex.notification.domain.network.INotificationDataSource
import com.fenvevex.notification.domain.network.impl.NetworkNotificationDataSource
import com.fenvevex.notification.domain.repository.NotificationRepository
import com.fenvevex.notification.domain.service.INotificationService
import com.fenvevex.notification.domain.service.impl.NotificationService
import com.fenvevex.shared.pojo.IAppActivity
import com.fenvevex.shared.userPreferences.IUserPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class NotificationModule {

    @Provides
    @Singleton
    fun provideNotificationDataSource(@ApplicationContext context: Context, gcmApi: IGcmApi): INotificationDataSource {
        return NetworkNotificationDataSource(context, gcmApi)
    }

    @Provides
    @Singleton
    fun provideNotificationRepository(notificationDataSource: NetworkNotificationDataSource, userSharedPreferences: IUserPreferences): NotificationRepository {
        return NotificationRepository(notificationDataSource, userSharedPreferences)
    }

    @Provides
    @Singleton
    fun provideNotificationService(notificationRepository: NotificationRepository, userService: IUserService, appActivity: IAppActivity, @ApplicationContext appContext: Context): INotificationService =
            NotificationService(notificationRepository, userService, appActivity, appContext)

    /**
     * This builds a second NotificationService instead of reusing the INotificationService one.
     * The two interface bindings therefore resolve to distinct objects, which share only the
     * repository and the other injected singletons.
     */
    @Provides
    @Singleton
    fun provideNotificationFcmService(notificationRepository: NotificationRepository, userService: IUserService, appActivity: IAppActivity, @ApplicationContext appContext: Context): IFcmNotificationService =
            NotificationService(notificationRepository, userService, appActivity, appContext)

    @Provides
    @Singleton
    fun provideGcmApi(retrofit: Retrofit): IGcmApi {
        // Retrofit generates this implementation at runtime from the annotations on IGcmApi.
        return retrofit.create(IGcmApi::class.java)
    }
}
