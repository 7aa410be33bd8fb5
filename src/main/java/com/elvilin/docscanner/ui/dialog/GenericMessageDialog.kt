/*
 * A GenericDialog with a fixed "Welcome" title and message and a no-argument constructor, so
 * GenericDialog.Builder can create it through reflection.
 */
package com.elvilin.docscanner.ui.dialog

class GenericMessageDialog : GenericDialog("Welcome", "Welcome") {

    override fun setOkButton(
        buttonText: String,
        dialogListener: IGenericDialogListener
    ): GenericDialog {
        builder?.setPositiveButton(buttonText) { dialog, which ->
            dialogListener.onDialogOkClick(data)
        }
        return this
    }
}
