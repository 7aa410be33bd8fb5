package com.fenvevex.shared.capture

import android.content.Intent
import android.graphics.Bitmap

/**
 * Gets a picture from the camera or the gallery. The screen that calls capture must pass its
 * activity and permission results on to this handler.
 */
interface IImageCaptureHandler {
    fun capture(onCaptured: (Bitmap) -> Unit)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    )
}
