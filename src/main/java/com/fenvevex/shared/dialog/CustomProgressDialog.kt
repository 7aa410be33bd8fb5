/*
 * Shows a modal loading spinner: show inflates the progress layout, tints its card white and its
 * spinner with the primary color, then displays it inside CustomDialog. The new dialog is kept in
 * dialog so callers can dismiss it later.
 */
package com.fenvevex.shared.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import com.fenvevex.shared.R

class CustomProgressDialog {

    /**
     * This is lateinit, so reading it before the first show throws; each show call overwrites it
     * with a new dialog.
     */
    lateinit var dialog: CustomDialog

    fun show(context: Context): Dialog {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.progress_dialog_view, null)
        dialogView.findViewById<CardView>(R.id.cp_cardview)
            .setCardBackgroundColor(ResourcesCompat.getColor(context.resources, R.color.white_color, null))
        setColorFilter(dialogView.findViewById<ProgressBar>(R.id.cp_pbar).indeterminateDrawable,
            ResourcesCompat.getColor(context.resources, R.color.colorPrimary, null))

        this.dialog = CustomDialog(context)
        dialog.setContentView(dialogView)
        dialog.show()

        return dialog
    }

    private fun setColorFilter(drawable: Drawable, color: Int) {
        // BlendModeColorFilter exists only from API 29, so older devices take the PorterDuff
        // branch; SRC_ATOP in both keeps the drawable's alpha and paints its opaque pixels with
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            drawable.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
        } else {
            // This sets the color filter setColorFilter(color, PorterDuff.Mode.SRC_ATOP) has been deprecated in API level 29 (Android 10)
            @Suppress("DEPRECATION")
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }

    class CustomDialog(context: Context) : Dialog(context, R.style.CustomDialogTheme) {
        init {
            window?.apply {
                decorView?.rootView?.setBackgroundResource(R.color.popup_background)

                // Returning the consumed insets stops the system window insets from reaching the
                // content view.
                decorView?.setOnApplyWindowInsetsListener { _, insets ->
                    @Suppress("DEPRECATION")
                    insets.consumeSystemWindowInsets()
                }
            }
        }
    }
}
