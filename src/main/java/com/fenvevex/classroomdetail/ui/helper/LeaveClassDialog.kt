/*
 * Builds a full-screen, transparent-backed confirmation dialog for leaving a class, filled in with
 * the class name. Setup happens entirely in init, so show() is usable right after construction.
 * The positive button runs the caller's callback and then dismisses; the negative button only
 * dismisses.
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

class LeaveClassDialog(
    private val context: Context,
    private val className: String,
    private val onPositiveButtonClicked: () -> Unit
) {

    private val confirmationDialog: Dialog

    init {
        val deleteLayout = LayoutInflater.from(context).inflate(R.layout.layout_leave_class_dialog, null)

        confirmationDialog = Dialog(this.context)
        confirmationDialog.window?.setGravity(Gravity.CENTER)
        confirmationDialog.window?.setLayout(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        confirmationDialog.window?.apply {
            // The transparent background means only the inflated layout draws, not the default
            // dialog window.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        val classNameTextView = deleteLayout.findViewById<MaterialTextView>(R.id.className)
        // The name is written into the layout once, at construction; later changes to the caller's
        // string are not reflected.
        classNameTextView.text = className
        deleteLayout.findViewById<MaterialTextView>(R.id.positiveButton).setOnClickListener {
            onPositiveButtonClicked()
            confirmationDialog.dismiss()
        }
        deleteLayout.findViewById<MaterialTextView>(R.id.negativeButton).setOnClickListener {
            confirmationDialog.dismiss()
        }

        confirmationDialog.setContentView(deleteLayout)
    }

    fun show() {
        confirmationDialog.show()
    }
}
