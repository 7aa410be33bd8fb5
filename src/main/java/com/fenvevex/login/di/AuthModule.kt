/*
 * Dagger module that wires the login feature's singletons. The Retrofit-generated IAuthApi feeds
 * NetworkAuthDataSource, which joins user preferences and the application context to build
 * AuthRepository. That repository backs the custom phone auth, and then AuthService together with
 * both phone auth variants and the server config service. Because each provider is @Singleton, the
 * same instances are shared across every injection point.
 */
package com.fenvevex.login.di

import android.content.Context

import com.elvilin.login.domain.AuthRepository
import com.elvilin.login.domain.AuthService
import com.elvilin.login.domain.IAuthApi
import com.elvilin.login.domain.IAuthService
import com.elvilin.login.domain.NetworkAuthDataSource
import com.fenvevex.core.mediator.IAppServerConfigService
import com.fenvevex.login.domain.IAuthDataSource
import com.fenvevex.login.domain.phone.FirebasePhoneAuth
import com.fenvevex.login.domain.phone.IPhoneAuth
import com.fenvevex.login.domain.phone.custom.CustomPhoneAuth
import com.fenvevex.login.domain.phone.custom.ICustomAuthApi
import com.fenvevex.shared.pojo.IAppActivity
import com.fenvevex.shared.server.RequestCallApi
import com.fenvevex.shared.userPreferences.IUserPreferences

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Named
import javax.inject.Singleton

import retrofit2.Retrofit

@Module
class AuthModule {


    /**
     * Only the application context is injected, so this singleton keeps no reference to an
     * activity.
     */
    @Provides
    @Singleton
    fun provideAuthDataSource(
        @ApplicationContext context: Context,
        authApi: IAuthApi,
        requestCallApi: RequestCallApi
    ): IAuthDataSource {
        return NetworkAuthDataSource(context, authApi, requestCallApi)
    }

    @Provides
    @Named("customPhoneAuth")
    @Singleton
    fun provideCustomPhoneAuth(
        appActivity: IAppActivity,
        authRepository: AuthRepository
    ): IPhoneAuth {
        // The repository is cast to ICustomAuthApi, so AuthRepository must implement that
        // interface, or this throws ClassCastException when the binding is first requested.
        return CustomPhoneAuth(appActivity, authRepository as ICustomAuthApi)
    }

    @Provides
    @Named("firebasePhoneAuth")
    @Singleton
    fun provideFirebasePhoneAuth(
        appActivity: IAppActivity
    ): IPhoneAuth {
        return FirebasePhoneAuth(appActivity)
    }

    @Provides
    @Singleton
    fun provideAuthRepository(
        authDataSource: IAuthDataSource,
        userSharedPreferences: IUserPreferences,
        @ApplicationContext appContext: Context
    ): AuthRepository {
        return AuthRepository(authDataSource, userSharedPreferences, appContext)
    }

    @Provides
    @Singleton
    fun provideAuthService(
        authRepository: AuthRepository,
        @ApplicationContext appContext: Context,
        @Named("firebasePhoneAuth") firebasePhoneAuth: IPhoneAuth,
        @Named("customPhoneAuth") customPhoneAuth: IPhoneAuth,
        appServerConfigService: IAppServerConfigService
    ): IAuthService {
        return AuthService(
            authRepository,
            appContext,
            firebasePhoneAuth,
            customPhoneAuth,
            appServerConfigService
        )
    }


    /**
     * Retrofit generates the IAuthApi implementation at runtime from the interface's annotated
     * methods.
     */
    @Provides
    @Singleton
    fun provideUserAuthApi(retrofit: Retrofit): IAuthApi = retrofit.create(IAuthApi::class.java)

}
