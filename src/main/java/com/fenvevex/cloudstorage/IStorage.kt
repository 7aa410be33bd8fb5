/*
 * Contract for uploading a file to a remote path, reporting the result asynchronously.
 */
package com.fenvevex.cloudstorage

import java.io.File

interface IStorage {

    fun upload(file: File, uploadFilePath: String, completion:(filePath: String?) -> Unit)

}
