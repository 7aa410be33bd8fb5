/*
 * Wraps a Material alert dialog builder in a chainable API. getDialog creates the builder from the
 * current title and description. Every other setter, and show, goes through that builder, so they
 * do nothing until getDialog has run. An optional payload set with setObject is passed to the OK
 * listener when the button is pressed.
 */
package com.elvilin.docscanner.ui.dialog

import android.content.Context
import android.content.DialogInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder

open class GenericDialog constructor(var title: String, var description: String) {
    protected var builder: MaterialAlertDialogBuilder? = null
    protected var data: Any? = null

    interface IGenericDialogListener {
        fun onDialogOkClick(data: Any?)
    }

    /**
     * Title and description are read only here, so changing them after this call does not alter
     * the dialog being built.
     */
    fun getDialog(context: Context): GenericDialog {
        builder = MaterialAlertDialogBuilder(context)
        builder?.setTitle(title)
        builder?.setMessage(description)
        setDialogProperty()
        return this
    }

    protected fun setDialogProperty() {

    }

     open fun setOkButton(
        buttonText: String,
        dialogListener: IGenericDialogListener
    ): GenericDialog {
        // The lambda reads data at click time, so setObject may be called before or after this.
        builder?.setPositiveButton(buttonText) { dialog, which ->
            dialogListener.onDialogOkClick(data)
        }
        return this
    }

    public fun setCloseButton(listener: DialogInterface.OnClickListener): GenericDialog {
        builder?.setNegativeButton("Cancel", listener)
        return this
    }

    public fun setCloseButton(): GenericDialog {
        // Cancel dismisses the dialog as a cancellation, not as an OK, so the OK listener is not
        // notified.
        builder?.setNegativeButton("Cancel") { dialog, which ->
            dialog.cancel()
        }
        return this

    }

    fun setCancelable(cancelable: Boolean): GenericDialog {
        builder?.setCancelable(cancelable)
        return this
    }

    fun setObject(data: Any): GenericDialog {
        this.data = data
        return this
    }

    fun getObject(): Any? {
        return data
    }

    fun show() {
        // Each call creates and shows a new dialog from the same builder.
        builder?.show()
    }

    companion object{
        // Creates the dialog through its no-arg constructor; returns null if that fails
        fun <T : GenericDialog> Builder(clazz: Class<T>) : T? {
            try{
                return clazz.newInstance()
            }catch (ex: java.lang.Exception){
                ex.printStackTrace()
            }
            return null
        }
    }
}
