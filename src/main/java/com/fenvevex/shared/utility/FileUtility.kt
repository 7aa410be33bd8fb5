/*
 * Saves a Bitmap as a JPEG at quality 85 in a thumbnail folder under the app's private files
 * directory. It returns the file, or null when writing fails.
 */
package com.fenvevex.shared.utility

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

class FileUtility {

    fun saveBitmap(context: Context, bitmap: Bitmap): File? {
        val storagePath = context.filesDir
        val myDir = File("${storagePath.path}/thumbnail/")
        if (!myDir.exists()) {
            myDir.mkdirs()
        }
        // The name comes from generationId, so saving the same unmodified bitmap again overwrites
        // the same file.
        val fname = "${bitmap.generationId}.jpg"
        val file = File(myDir, fname)
        return try {
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out)
                out.flush()
                out.close()
            }
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
