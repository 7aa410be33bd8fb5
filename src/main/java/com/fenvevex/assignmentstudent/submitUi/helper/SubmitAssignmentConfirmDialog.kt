package com.fenvevex.assignmentstudent.submitUi.helper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.assignmentstudent.R

/**
 * Asks the student to confirm the submission, telling how many of the questions are answered.
 * Submit dismisses the dialog and calls onSubmit; cancel only dismisses it.
 */
class SubmitAssignmentConfirmDialog(
    private val attendedCount: Int,
    private val totalQuestion: Int,
    private val onSubmit: () -> Unit
) : DialogFragment() {

    // Only for the system, which rebuilds a showing dialog without its callback; it closes at once.
    constructor() : this(0, 0, {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_submit_assignment_confirm, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<MaterialTextView>(R.id.confirmMessageText).text =
            "You have answered $attendedCount of $totalQuestion questions. Do you want to submit?"

        view.findViewById<MaterialButton>(R.id.confirmSubmitButton).setOnClickListener {
            dismiss()
            onSubmit()
        }

        view.findViewById<MaterialButton>(R.id.confirmCancelButton).setOnClickListener {
            dismiss()
        }
    }
}
