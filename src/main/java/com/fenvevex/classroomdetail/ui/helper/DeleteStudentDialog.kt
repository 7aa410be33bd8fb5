/*
 * Builds a full-screen, transparent-backed confirmation dialog for deleting students. All setup
 * happens in init, so show() can be called right after construction. The positive button invokes
 * the caller's callback and then dismisses; the negative button only dismisses. It shows no
 * per-item text.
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

class DeleteStudentDialog(
    private val context: Context,
    private val onPositiveButtonClicked: () -> Unit
) {

    private val confirmationDialog: Dialog

    init {
        val deleteLayout = LayoutInflater.from(context).inflate(R.layout.layout_delete_student_layout, null)

        confirmationDialog = Dialog(this.context)
        confirmationDialog.window?.setGravity(Gravity.CENTER)
        confirmationDialog.window?.setLayout(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        confirmationDialog.window?.apply {
            // The transparent background leaves only the inflated layout visible instead of the
            // default dialog window.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        deleteLayout.findViewById<MaterialTextView>(R.id.positiveButton).setOnClickListener {
            // The callback fires first, so the dialog is dismissed only after the caller's handler
            // returns.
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
