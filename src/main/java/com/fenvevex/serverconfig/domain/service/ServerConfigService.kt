/*
 * Implements the public config service by forwarding each call unchanged to the injected storage,
 * adding only the init-then-defaults sequence; results and exceptions come straight from the
 * storage.
 */
package com.fenvevex.serverconfig.domain.service

import com.fenvevex.serverconfig.IServerConfigService
import com.fenvevex.serverconfig.domain.network.IServerConfigNetworkStorage
import java.util.concurrent.ExecutionException
import javax.inject.Named

class ServerConfigService (
    @param:Named("firebaseRemoteConfigStorage")
    private val configNetworkStorage: IServerConfigNetworkStorage,
) : IServerConfigService {

    /**
     * Order matters: the Firebase storage ignores defaults until init has created its instance.
     */
    override fun initAndSetDefault(xml: Int) {
        configNetworkStorage.init()
        configNetworkStorage.setupDefaultValue(xml)
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    override fun fetchConfig(): Boolean = configNetworkStorage.fetchParams()


    override fun getBoolean(key: String): Boolean = configNetworkStorage.getBoolean(key)

    override fun getString(key: String): String = configNetworkStorage.getString(key)

    override fun getLong(key: String): Long = configNetworkStorage.getLong(key)
}
