/*
 * Builds a full-screen, transparent-backed confirmation dialog that shows the given class name.
 * All setup happens in init, so show() can be called right after construction. The positive button
 * runs the caller's callback and then dismisses the dialog; the negative button only dismisses it.
 */
package com.fenvevex.classroomdetail.ui.helper

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.classroomdetail.R

class DeleteClassDialog(
    private val context: Context,
    private val className: String,
    private val onPositiveButtonClicked: () -> Unit
) {

    private val confirmationDialog: Dialog

    init {
        val deleteLayout = LayoutInflater.from(context).inflate(R.layout.layout_delete_class_dialog, null)

        confirmationDialog = Dialog(this.context)
        confirmationDialog.window?.setGravity(Gravity.CENTER)
        confirmationDialog.window?.setLayout(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        confirmationDialog.window?.apply {
            // A transparent window background means only the inflated layout's own drawing is
            // visible, not the default dialog frame.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        val classNameTextView = deleteLayout.findViewById<MaterialTextView>(R.id.className)
        classNameTextView.text = className
        // The callback runs before dismiss, so it executes while the dialog is still attached.
        deleteLayout.findViewById<MaterialTextView>(R.id.positiveButton).setOnClickListener {
            onPositiveButtonClicked()
            confirmationDialog.dismiss()
        }
        deleteLayout.findViewById<MaterialTextView>(R.id.negativeButton).setOnClickListener {
            confirmationDialog.dismiss()
        }

        // Listeners and text are applied to the layout before it becomes the dialog's content.
        confirmationDialog.setContentView(deleteLayout)
    }

    fun show() {
        confirmationDialog.show()
    }
}
