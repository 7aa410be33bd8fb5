/*
 * Collects menu entries in call order through chained setOverFlowItem calls. show then hands that
 * list to a new dialog fragment and displays it under the given tag.
 */
package com.fenvevex.shared.overflowMenu

import androidx.fragment.app.FragmentManager

class OverflowMenuBuilder {

    private var overFlowItems = mutableListOf<OverflowMenuItem>()

    fun setOverFlowItem(image: Int?, itemName: String, isSelected: Boolean, itemAction: ()->Unit): OverflowMenuBuilder {
        this.overFlowItems.add(OverflowMenuItem(image, itemName, isSelected, itemAction))
        return this
    }

    fun show(fragmentManager: FragmentManager, tag: String): OverflowMenuDialogFragment {
        val overflowDialog = OverflowMenuDialogFragment().apply {
            // Passes the builder's own list by reference, not a copy.
            overFlowItems = this@OverflowMenuBuilder.overFlowItems
        }
        overflowDialog.show(fragmentManager, tag)
        return overflowDialog
    }
}
