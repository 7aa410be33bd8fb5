/*
 * Dialog that lists OverflowMenuItem entries in a RecyclerView and closes on the cancel label or a
 * tap on the empty area. Its items must be set in overFlowItems before its view is created, as
 * OverflowMenuBuilder.show does. They are held only in memory, so a recreated instance dismisses
 * itself.
 */
package com.fenvevex.shared.overflowMenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.shared.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OverflowMenuDialogFragment: Hilt_OverflowMenuDialogFragment() {
    /**
     * Read in onViewCreated; if it was never set, that read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var overFlowItems: List<OverflowMenuItem>
    private var overflowMenuRecyclerAdaptor: OverflowMenuRecyclerAdaptor?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.OverflowDialogStyle)
        // The system rebuilds a showing menu without its items, whose actions are lost; it closes
        // at once, before its view would read them.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_overflow_menu_dialog, container, false)

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //true for cancelable
        dialog?.setCanceledOnTouchOutside(true)

        // Uses the hosting activity as the context the adapter inflates rows with. Tapping an item
        // runs its action, but the shown code does not dismiss the dialog for it.
        overflowMenuRecyclerAdaptor = OverflowMenuRecyclerAdaptor(activity,overFlowItems)
        requireView().findViewById<RecyclerView>(R.id.overflowMenuRecyclerView).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.overflowMenuRecyclerView).adapter =
            overflowMenuRecyclerAdaptor
        requireView().findViewById<MaterialTextView>(R.id.cancelOverflow)
            .setOnClickListener{
                dismiss()
            }
        // A tap on emptyView closes the menu as well.
        requireView().findViewById<View>(R.id.emptyView)
            .setOnClickListener{
                dismiss()
            }

    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }

}
