/*
 * Adapts the Firebase Remote Config singleton to the storage interface. init must run first: until
 * it assigns the instance, every call returns false, an empty string or 0L, and defaults set
 * earlier are silently dropped. A fetch blocks its caller until Firebase finishes.
 */
package com.fenvevex.serverconfig.domain.network

import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.concurrent.ExecutionException

class FirebaseConfigNetworkStorage : IServerConfigNetworkStorage {
    private var firebaseRemoteConfig: FirebaseRemoteConfig? = null
    override fun init() {
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // Within 3600 seconds (one hour) of a fetch, later fetches reuse cached values instead of
        // contacting the server.
        val configSettings: FirebaseRemoteConfigSettings =
            FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(
                3600
            ).build()
        // The settings task, like the defaults task below, is started but not awaited.
        firebaseRemoteConfig?.setConfigSettingsAsync(configSettings)
    }

    override fun setupDefaultValue(xmlFile: Int) {
        firebaseRemoteConfig?.setDefaultsAsync(xmlFile)
    }

    /**
     * Tasks.await blocks until the task completes and rethrows its failure as ExecutionException;
     * the result is task.isSuccessful rather than the awaited Boolean, and a null result or a null
     * instance gives false.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    override fun fetchParams(): Boolean =
        firebaseRemoteConfig?.fetchAndActivate()?.let { task ->
            Tasks.await(task)?.let {
                task.isSuccessful
            }
        } ?: false


    override fun getBoolean(key: String): Boolean =
        firebaseRemoteConfig?.getBoolean(key) ?: false

    override fun getString(key: String): String =
        firebaseRemoteConfig?.getString(key) ?: ""

    override fun getLong(key: String): Long =
        firebaseRemoteConfig?.getLong(key) ?: 0L

}
