/*
 * Contract for remote configuration: set defaults from an XML resource id, fetch blocking, then
 * read typed values by key.
 */
package com.fenvevex.serverconfig

import java.util.concurrent.ExecutionException

interface IServerConfigService {
    fun initAndSetDefault(xml: Int)
    @Throws(InterruptedException::class, ExecutionException::class)
    fun fetchConfig(): Boolean
    fun getBoolean(key: String): Boolean
    fun getString(key: String): String
    fun getLong(key: String): Long
}
