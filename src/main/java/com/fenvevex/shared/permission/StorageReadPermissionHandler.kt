/*
 * Tracks whether the app may read external storage, and asks the system for that permission
 * through the current top activity. initialize works out the starting PermissionState from the
 * platform. showSystemPopup sends the request unless stateLiveData already holds Granted.
 * onRequestPermissionsResult turns the answer into a new state and writes it to both currentState
 * and stateLiveData. The dialog texts are placed in fields inherited from BasePermissionHandler.
 */
package com.fenvevex.shared.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.fenvevex.docscanner.domain.core.permission.BasePermissionHandler
import com.fenvevex.docscanner.domain.core.permission.PermissionState
import com.fenvevex.shared.pojo.IAppActivity

class StorageReadPermissionHandler(
    private val context: Context,
    private val appActivity: IAppActivity
) : BasePermissionHandler(context, appActivity) {

    init {
        preAskTitle = "Gallery Permission?"
        preAskDescription = "We need gallery permission to read images."
        postAskTitle = "Gallery Permission?"
        postAskDescription = "We need gallery permission to read images."
    }

    /**
     * On API 23 and up, a permission that is not granted counts as Denied only when the platform
     * says a rationale should be shown, which happens after an earlier refusal; otherwise it is
     * NeverAsked. Below API 23, permissions are granted at install, so the state is Granted.
     */
    override fun initialize(context: Context, appActivity: IAppActivity) {
        // Determine initial permission state
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                == PackageManager.PERMISSION_GRANTED
            ) {
                currentState = PermissionState.Granted
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                    appActivity.getTopActivity() as Activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                currentState = PermissionState.Denied
            } else {
                currentState = PermissionState.NeverAsked
            }
        } else {
            currentState = PermissionState.Granted
        }
    }

    override fun showSystemPopup() {
        // The guard reads stateLiveData, not currentState; a null value does not equal Granted, so
        // the request still goes out.
        if (stateLiveData.getValue() as PermissionState? == PermissionState.Granted)
            return

        // The answer arrives later through the activity's permission callback, which has to
        // forward it to onRequestPermissionsResult before the state changes.
        ActivityCompat.requestPermissions(
            appActivity.getTopActivity() as Activity,
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
            STORAGE_READ_PERMISSION_REQUEST
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // For storage read permission
        if (requestCode == STORAGE_READ_PERMISSION_REQUEST) {
            // Results for other request codes are ignored. Only the first entry is checked because
            // one permission was requested. An empty array, as after an interrupted request,
            // counts as Denied.
            if (grantResults.isNotEmpty() && grantResults.get(0) == PackageManager.PERMISSION_GRANTED) {
                currentState = PermissionState.Granted
                stateLiveData.value = PermissionState.Granted
            } else {
                currentState = PermissionState.Denied
                stateLiveData.value = PermissionState.Denied
            }
        }
    }
}
