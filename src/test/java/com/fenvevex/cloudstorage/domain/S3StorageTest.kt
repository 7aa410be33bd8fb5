/*
 * Builds the S3 storage through `CloudStorageBuilder`, uploads a local file under a key, and
 * checks two things. The callback gets the object's URL, built from bucket and key, and the stored
 * object holds the file's bytes.
 */
package com.fenvevex.cloudstorage.domain

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.fenvevex.cloudstorage.CloudStorageBuilder
import com.fenvevex.cloudstorage.StorageType
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class S3StorageTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun uploadCompletesWithTheObjectUrlAndKeepsTheFile() {
        val picture = File(context.filesDir, "thumbnail/1.jpg").apply {
            parentFile!!.mkdirs()
            writeBytes(byteArrayOf(1, 2, 3, 4))
        }
        // The sentinel is non-null, so a callback that never runs leaves a value that fails the
        // URL assert rather than passing as null.
        var url: String? = "not called"

        CloudStorageBuilder().setType(StorageType.S3).build(context)
            .upload(picture, "studyroom-profiles/7_100.jpg") { url = it }
        // Runs whatever the upload posted to the main looper, where the callback is delivered.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("https://example-profile-bucket.storage.example/studyroom-profiles/7_100.jpg", url)
        // Reads the stored object back by bucket and key to compare its bytes with the source
        // file.
        val kept = TransferUtility.objectFile(context, "example-profile-bucket", "studyroom-profiles/7_100.jpg")
        assertArrayEquals(picture.readBytes(), kept.readBytes())
    }
}
