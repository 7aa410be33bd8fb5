/*
 * Confirmation dialog fragment that shows a title, a message and two buttons labelled from the
 * constructor. The positive button is tinted and runs the optional callback before closing, and
 * the negative one only closes. onStart clears the window background, so only the inflated
 * layout's own background shows.
 */
package com.fenvevex.shared.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.shared.R

class GenericConfirmDialog(
    private val title: String,
    private val display: String,
    private val positiveButtonText: String,
    private val negativeButtonText: String,
    val positiveButtonColor: Int,
    private val onPositiveButtonClicked: (() -> Unit)?
) : DialogFragment() {

    // Only for the system, which rebuilds a showing dialog without its callback; it closes at once.
    constructor() : this("", "", "", "", 0, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.layout_decision_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView returns the view from onCreateView here, since onViewCreated runs after that
        // view has been returned.
        requireView().findViewById<MaterialTextView>(R.id.dialogTitle).text = title
        requireView().findViewById<MaterialTextView>(R.id.displayInfoText).text = display
        requireView().findViewById<MaterialTextView>(R.id.positiveButton).text =
            positiveButtonText
        requireView().findViewById<MaterialTextView>(R.id.negativeButton).text =
            negativeButtonText
        // positiveButtonColor is a color resource id resolved through ContextCompat.getColor; a
        // raw color value that is not a valid id throws Resources.NotFoundException.
        requireView().findViewById<MaterialTextView>(R.id.positiveButton).background.setTint(
            ContextCompat.getColor(requireContext(), positiveButtonColor)
        )

        // The callback runs before the dialog closes, and a null callback makes this button only
        // close the dialog.
        requireView().findViewById<MaterialTextView>(R.id.positiveButton).setOnClickListener {
            onPositiveButtonClicked?.invoke()
            dialog?.dismiss()
        }
        requireView().findViewById<MaterialTextView>(R.id.negativeButton).setOnClickListener {
            dialog?.dismiss()
        }
    }
}
