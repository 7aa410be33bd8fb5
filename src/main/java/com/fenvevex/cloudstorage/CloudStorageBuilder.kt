/*
 * Fluent builder that records a storage type and, on build, asks CloudStorageFactory for the
 * matching IStorage.
 */
package com.fenvevex.cloudstorage

import android.content.Context
import com.fenvevex.cloudstorage.domain.CloudStorageFactory

class CloudStorageBuilder() {

    lateinit var storageType: StorageType

    fun setType(type: StorageType) : CloudStorageBuilder {
        storageType = type
        return this
    }

    /**
     * setType must run first; reading the unset lateinit storageType throws
     * UninitializedPropertyAccessException.
     */
    fun build(context: Context) : IStorage {
        val factory = CloudStorageFactory()
        return factory.getStorage(context, storageType)
    }

}
