/*
 * Storage backends CloudStorageFactory can build; S3 is the only one.
 */
package com.fenvevex.cloudstorage

enum class StorageType {
    S3
}
