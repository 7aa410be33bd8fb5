/*
 * Maps a StorageType to its IStorage implementation, creating a new instance on each call.
 */
package com.fenvevex.cloudstorage.domain

import android.content.Context
import com.fenvevex.cloudstorage.IStorage
import com.fenvevex.cloudstorage.StorageType

class CloudStorageFactory {

    fun getStorage(context: Context, type: StorageType) : IStorage {
        // The when is exhaustive, so adding a StorageType constant requires a branch here.
        return when(type) {
            StorageType.S3 -> S3Storage(context)
        }
    }

}
