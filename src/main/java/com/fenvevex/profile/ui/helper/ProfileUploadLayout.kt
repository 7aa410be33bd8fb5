/*
 * A custom FrameLayout that inflates the profile-picture layout and shows either a tinted initial
 * letter or a loaded image. setData binds the letter and installs the tap handler. A tap sends a
 * tracking event, then asks imageCaptureHandler for a bitmap. The bitmap is shown at once, saved
 * to a file and uploaded under a name built from the user id and the current time. After the
 * upload callback hides the spinner, completion receives the returned URL.
 */
package com.fenvevex.profile.ui.helper

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.cloudstorage.CloudStorageBuilder
import com.fenvevex.cloudstorage.StorageType
import com.fenvevex.core.ui.AppUtility
import com.fenvevex.profile.R
import com.fenvevex.shared.capture.IImageCaptureHandler
import com.fenvevex.shared.ui.helper.CircularImageView
import com.fenvevex.shared.utility.FileUtility
import com.fenvevex.tracking.TrackingBuilder

class ProfileUploadLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    /**
     * Must be assigned before the picture area is tapped; while it is null, a tap only sends the
     * tracking event and nothing is captured.
     */
    var imageCaptureHandler: IImageCaptureHandler? = null

    init {
        setView()
    }

    private fun setView() {
        LayoutInflater.from(context).inflate(R.layout.profile_update_layout, this)

    }

    fun setImage(imagePath: String?) {
        // Swaps the letter badge for the image view; Glide uses the fallback drawable when
        // imagePath is null.
        findViewById<MaterialTextView>(R.id.profileText).isVisible = false
        findViewById<CircularImageView>(R.id.addProfileImage).isVisible = true
        Glide.with(context)
            .load(imagePath)
            .fallback(com.fenvevex.core.R.drawable.ic_dummy_profile)
            .into(findViewById(R.id.addProfileImage))

    }

    fun setData(userId: Long, userChar: Char, completion: (String?) -> Unit) {
        // For example, userChar 'A' shows "A" on a background tinted with
        // AppUtility.getNameColor('A').
        findViewById<MaterialTextView>(R.id.profileText).text = "$userChar"
        findViewById<MaterialTextView>(R.id.profileText).background.setTint(
            AppUtility.getNameColor(
                userChar
            )
        )
        findViewById<ConstraintLayout>(R.id.profilePicView).setOnClickListener {
            TrackingBuilder().build().sendEvent(eventName = "buttonClick_camera", params = mapOf())
            imageCaptureHandler?.capture {
                findViewById<CircularImageView>(R.id.addProfileImage).setImageBitmap(it)
                findViewById<ProgressBar>(R.id.progressBarProfilePic).isVisible = true
                val utility = FileUtility()
                // When saveBitmap returns null, the upload and the completion call are both
                // skipped.
                val bitmapFile = utility.saveBitmap(context, it)
                bitmapFile?.let { file ->
                    val name = "${userId}_${System.currentTimeMillis()}.jpg"
                    CloudStorageBuilder()
                        .setType(StorageType.S3)
                        .build(context)
                        .upload(file, "studyroom-profiles/$name") { url ->
                            findViewById<ProgressBar>(R.id.progressBarProfilePic).isVisible = false
                            findViewById<MaterialTextView>(R.id.profileText).isVisible = false
                            findViewById<CircularImageView>(R.id.addProfileImage).isVisible = true
                            completion.invoke(url)
                        }
                }

            }
        }
    }
}
