/*
 * Contract for checking a permission type, starting a request that reports PermissionState values,
 * and passing the platform's permission results on.
 */
package com.fenvevex.docscanner.domain.core.permission

import androidx.lifecycle.LiveData

interface IPermissionManager {
    fun isPermissionGranted(type: PermissionType): Boolean
    fun checkAndAskPermission(type: PermissionType, isShowPreAsk: Boolean): LiveData<PermissionState>
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    )
}
