/*
 * Reference-counts overlapping loading requests through one shared component: each show raises the
 * count, each dismiss lowers it, and the spinner closes only when the count drops to zero.
 */
package com.fenvevex.shared.dialog

import android.annotation.SuppressLint
import android.content.Context

class CustomProgressDialogComponent {

    internal var progressDialog: CustomProgressDialog? = null
    internal var refrenceCount = 0

    fun show(context: Context) {

        // The shown dialog is replaced, so only one is ever on screen for the count to close.
        this.progressDialog?.dialog?.dismiss()
        this.progressDialog = CustomProgressDialog()
        refrenceCount++

        progressDialog?.show(context)
    }

    fun dismiss() {
        // Two shows then two dismisses go 2, 1, 0: only the second dismiss closes the dialog and
        // clears the shared instance, so Builder makes a new one. Extra dismisses also reset the
        // count to 0.
        refrenceCount--
        if (refrenceCount > 0) return
        progressDialog?.dialog?.dismiss()
        customProgressDialogComponent = null
        refrenceCount = 0
    }

    companion object {

        var customProgressDialogComponent: CustomProgressDialogComponent? = null

        @SuppressLint("StaticFieldLeak")
        fun Builder(): CustomProgressDialogComponent {
            if(customProgressDialogComponent == null) {
                customProgressDialogComponent = CustomProgressDialogComponent()
            }

            return customProgressDialogComponent!!
        }
    }
}
