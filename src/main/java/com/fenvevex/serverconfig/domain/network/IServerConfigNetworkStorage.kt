/*
 * Storage abstraction behind the config service: init, then defaults, then a blocking fetch, then
 * typed reads by key.
 */
package com.fenvevex.serverconfig.domain.network

import java.util.concurrent.ExecutionException

interface IServerConfigNetworkStorage {

    fun init()
    fun setupDefaultValue(xmlFile: Int)

    @Throws(InterruptedException::class, ExecutionException::class)
    fun fetchParams(): Boolean

    fun getBoolean(key: String): Boolean
    fun getString(key: String): String
    fun getLong(key: String): Long
}
