/*
 * Callback contract reporting whether a permission ended up granted or denied.
 */
package com.fenvevex.docscanner.domain.core.permission

interface IPermissionListener {
    fun onPermissionGranted()
    fun onPermissionDenied()
}
