package com.fenvevex.shared.capture

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore

import androidx.lifecycle.Observer

import com.fenvevex.docscanner.domain.core.permission.IPermissionManager
import com.fenvevex.docscanner.domain.core.permission.PermissionState
import com.fenvevex.docscanner.domain.core.permission.PermissionType
import com.fenvevex.shared.pojo.IAppActivity

/**
 * Asks for gallery permission, then offers the gallery with the camera as an extra choice, both
 * started from the top activity. The picked or taken picture comes back as a Bitmap through the
 * last capture callback; a cancelled pick or a refused permission calls nothing.
 */
class ImageCaptureHandler(
    private val appActivity: IAppActivity,
    private val permissionManager: IPermissionManager
) : IImageCaptureHandler {

    private var onCaptured: ((Bitmap) -> Unit)? = null

    override fun capture(onCaptured: (Bitmap) -> Unit) {
        this.onCaptured = onCaptured
        val activity = appActivity.getTopActivity()
        permissionManager.checkAndAskPermission(PermissionType.StorageRead, true)
            .observe(activity, Observer { state ->
                if (state == PermissionState.Granted) {
                    pickImage(activity)
                }
            })
    }

    private fun pickImage(activity: Activity) {
        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        val chooser = Intent.createChooser(galleryIntent, "Select picture")
            .putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(Intent(MediaStore.ACTION_IMAGE_CAPTURE)))
        activity.startActivityForResult(chooser, IMAGE_CAPTURE_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != IMAGE_CAPTURE_REQUEST || resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        // The camera hands back a thumbnail in the "data" extra; the gallery hands back a content
        // uri to decode.
        val bitmap = data.extras?.get("data") as? Bitmap
            ?: data.data?.let { uri ->
                appActivity.getTopActivity().contentResolver.openInputStream(uri)?.use {
                    BitmapFactory.decodeStream(it)
                }
            }
        bitmap?.let { onCaptured?.invoke(it) }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {
        const val IMAGE_CAPTURE_REQUEST = 2005
    }
}
