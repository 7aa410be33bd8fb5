/*
 * Collects the texts, color resource and callback of a confirmation dialog through chained
 * setters, each returning the same builder. build then creates a GenericConfirmDialog from those
 * values and shows it at once. Unset values keep the defaults below: empty title and message,
 * "Delete" and "Cancel" labels, and the primary color.
 */
package com.fenvevex.shared.dialog

import androidx.fragment.app.FragmentManager
import com.fenvevex.shared.R

class GenericConfirmDialogBuilder {

    private var onPositiveButtonClicked: (() -> Unit)? = null

    private var title: String = ""
    private var displayText: String = ""
    private var positiveButtonText: String = "Delete"
    private var negativeButtonText: String = "Cancel"
    /**
     * A color resource id, not a color value; the dialog resolves it with ContextCompat.getColor.
     */
    private var positiveButtonColor: Int = R.color.colorPrimary


    fun setTitle(title: String): GenericConfirmDialogBuilder {
        this.title = title
        return this
    }

    fun setDisplayText(displayText: String): GenericConfirmDialogBuilder {
        this.displayText = displayText
        return this
    }

    fun setPositiveButtonText(positiveButtonText: String): GenericConfirmDialogBuilder {
        this.positiveButtonText = positiveButtonText
        return this
    }

    fun setNegativeButtonText(negativeButtonText: String): GenericConfirmDialogBuilder {
        this.negativeButtonText = negativeButtonText
        return this
    }

    fun setPositiveButtonColor(positiveButtonColor: Int): GenericConfirmDialogBuilder {
        this.positiveButtonColor = positiveButtonColor
        return this
    }

    fun setOnPositiveButtonClicked(onPositiveButtonClicked: () -> Unit): GenericConfirmDialogBuilder {
        this.onPositiveButtonClicked = onPositiveButtonClicked
        return this
    }

    fun build(fragmentManager: FragmentManager): GenericConfirmDialog {
        val genericConfirmDialog =  GenericConfirmDialog(
            title = title,
            display = displayText,
            positiveButtonText = positiveButtonText,
            negativeButtonText = negativeButtonText,
            positiveButtonColor = positiveButtonColor,
            onPositiveButtonClicked = onPositiveButtonClicked
        )
        // show adds the fragment in a transaction under this tag, so it can be found with
        // findFragmentByTag; if it is called after the host has saved its state, the commit throws
        // IllegalStateException.
        genericConfirmDialog.show(fragmentManager, "GENERIC_CONFIRM_DIALOG")
        return genericConfirmDialog
    }
}
