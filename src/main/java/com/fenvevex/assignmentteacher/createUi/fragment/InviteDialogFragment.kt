/*
 * Shows a dialog that offers to share a text with the class held in the activity-scoped
 * CreateAssignmentViewModel, through the share module's generic share. The caller must use the
 * custom show overload, which stores the share text and a completion listener on the instance
 * after queuing the dialog. Tapping the share card sends the stored text and then notifies the
 * listener. The listener is notified again from onDismiss, whichever way the dialog closes.
 */
package com.fenvevex.assignmentteacher.createUi.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.google.android.material.button.MaterialButton
import com.fenvevex.assignmentcore.pojo.IInviteShareCompleteListener
import com.fenvevex.assignmentteacher.R
import com.fenvevex.assignmentteacher.createUi.viewModel.CreateAssignmentViewModel
import com.fenvevex.share.ShareModuleBuilder
import com.fenvevex.share.ShareType
import com.fenvevex.share.entity.ShareableEntity
import com.fenvevex.share.entity.component.TextSharableComponent
import dagger.hilt.android.AndroidEntryPoint
import android.content.DialogInterface

@AndroidEntryPoint
class InviteDialogFragment(private val viewName: String): Hilt_InviteDialogFragment() {

    // Only for the system, which rebuilds a showing dialog without its listener and share text; it
    // closes at once.
    constructor() : this("")

    private var listener: IInviteShareCompleteListener? = null
    private var shareText: String = ""
    private val viewModel: CreateAssignmentViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.OverflowDialogStyle)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_invite_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.setCanceledOnTouchOutside(true)

        viewModel.classRoom?.let { classRoom ->
            val infoText = requireView().findViewById<TextView>(R.id.infoText)
            // Grade and section are joined with no separator; for example, grade "5" and section
            // "A" give "class 5A".
            infoText.setText("Share the homework with class ${classRoom.grade}${classRoom.section}")
        }

        val shareCard = requireView().findViewById<CardView>(R.id.shareButton)

        shareCard.setOnClickListener {

            // The share text is read at click time, so a value set by show after the view exists
            // is still used.
            val textSharableComponent = TextSharableComponent(shareText)
            val shareableEntity = ShareableEntity()
            shareableEntity.addComponent(textSharableComponent)
            val shareModule = ShareModuleBuilder().build()
            // The host activity must be an AppCompatActivity, because the cast throws for any
            // other host.
            shareModule.share(activity as AppCompatActivity, ShareType.GENERIC, shareableEntity)

            listener?.onShareComplete()

        }

        val closeButton = requireView().findViewById<MaterialButton>(R.id.closeButton)

        closeButton.setOnClickListener {

            dismiss()

        }

    }

    fun show(manager: FragmentManager, tag: String?, shareText: String, listener: IInviteShareCompleteListener?) {
        show(manager, tag)
        // show only queues the fragment transaction, so these fields are set before the dialog's
        // view can be built or clicked.
        this.listener = listener
        this.shareText = shareText
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs for the close button, an outside touch and back alike, so the listener hears
        // of every close, including one after a share.
        listener?.onShareComplete()
    }


}
