/*
 * Dagger module for remote configuration: one singleton Firebase-backed storage is bound under the
 * "firebaseRemoteConfigStorage" name, and the singleton service is built around that same
 * instance, so everything asking for that name shares one storage and its Firebase reference.
 */
package com.fenvevex.serverconfig.di

import com.fenvevex.serverconfig.IServerConfigService
import com.fenvevex.serverconfig.domain.network.FirebaseConfigNetworkStorage
import com.fenvevex.serverconfig.domain.network.IServerConfigNetworkStorage
import com.fenvevex.serverconfig.domain.service.ServerConfigService
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class NetworkModule {

    @Provides
    @Named("firebaseRemoteConfigStorage")
    @Singleton
    fun provideFileUploadNetworkStorage(): IServerConfigNetworkStorage {
        return FirebaseConfigNetworkStorage()
    }

    @Provides
    @Singleton
    fun provideServerConfigService(
        @Named("firebaseRemoteConfigStorage") serverConfigNetworkStorage: IServerConfigNetworkStorage
    ): IServerConfigService {
        return ServerConfigService(serverConfigNetworkStorage)
    }

}
