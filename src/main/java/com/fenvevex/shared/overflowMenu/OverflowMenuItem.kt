/*
 * Immutable entry for one menu row: an optional icon resource, a label, a tick flag and a click
 * action.
 */
package com.fenvevex.shared.overflowMenu

data class OverflowMenuItem(val overFlowItemImage: Int?,
                            val overFlowItemName:String,
                            val isSelected: Boolean,
                            val actionHandler:() -> Unit)
