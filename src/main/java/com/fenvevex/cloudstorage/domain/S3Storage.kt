/*
 * Uploads a file to an S3 bucket through the AWS TransferUtility, authenticating with Cognito
 * credentials. Each upload call builds its own credentials provider, client and transfer utility.
 * It then listens for the transfer's final state and passes a public URL, or null on failure, to
 * the completion callback.
 */
package com.fenvevex.cloudstorage.domain

import android.content.Context
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.CannedAccessControlList
import com.fenvevex.cloudstorage.IStorage
import java.io.File

class S3Storage(val context: Context) : IStorage {

    override fun upload(file: File, uploadFilePath: String, completion: (filePath: String?) -> Unit) {

        // Initialised before the transfer so TransferUtility can react to network loss during the
        // upload.
        TransferNetworkLossHandler.getInstance(context)

        val credentialsProvider = CognitoCachingCredentialsProvider(
            context,
            "us-east-1:IDENTITY_POOL_ID_PLACEHOLDER", // Identity pool ID
            Regions.US_EAST_1 // Region
        )

        val s3: AmazonS3 = AmazonS3Client(credentialsProvider)

        val transferUtility = TransferUtility(s3, context)

        // Uploaded file is made publicly readable
        val observer = transferUtility.upload(
            "example-profile-bucket",
            uploadFilePath,
            file,
            CannedAccessControlList.PublicRead
        )

        // Completion fires only on COMPLETED or FAILED; other states, progress and onError reports
        // are ignored.
        observer.setTransferListener(object : TransferListener {

            override fun onStateChanged(id: Int, state: TransferState) {
                if (state == TransferState.COMPLETED) {
                    // The URL is the bucket host plus the upload key, e.g. key avatars/7.png
                    // yields .../avatars/7.png; it is readable because the upload used PublicRead.
                    completion("https://example-profile-bucket.storage.example/$uploadFilePath")
                } else if (state == TransferState.FAILED) {
                    completion(null)
                }
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
            }

            override fun onError(id: Int, ex: Exception) {
            }
        })

    }

}
