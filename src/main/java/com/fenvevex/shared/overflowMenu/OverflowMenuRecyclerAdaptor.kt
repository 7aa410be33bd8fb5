/*
 * Binds each OverflowMenuItem to an inflated overflow_menu_cell row. Each row gets the label, a
 * tick shown only for selected items, an optional icon and a click handler on the label. The item
 * list is fixed at construction, and its size is the row count.
 */
package com.fenvevex.shared.overflowMenu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.shared.R

class OverflowMenuRecyclerAdaptor(
    val context: Context?,
    private val overflowMenuItems: List<OverflowMenuItem>,
) : RecyclerView.Adapter<OverflowMenuRecyclerAdaptor.ViewHolder>()  {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        // Rows are inflated against parent without attaching; the RecyclerView attaches them
        // itself.
        return ViewHolder(
            inflater.inflate(
                R.layout.overflow_menu_cell,
                parent,
                false
            ) as ViewGroup
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = overflowMenuItems[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return overflowMenuItems.size
    }

    /**
     * Looks up its row views by id on each bind instead of caching them.
     */
    inner class ViewHolder(itemView: View) :  RecyclerView.ViewHolder(itemView) {

        fun bind(item: OverflowMenuItem) {
            itemView.findViewById<MaterialTextView>(R.id.overFlowItemName).setText(item.overFlowItemName)


            // The tick view is set shown or hidden on every bind.
            if (!item.isSelected) {
                itemView.findViewById<ImageView>(R.id.overFlowTickImage).visibility = View.GONE
            } else {
                itemView.findViewById<ImageView>(R.id.overFlowTickImage).visibility = View.VISIBLE
            }

            // Rows are recycled, so both branches set visibility. Otherwise a row that once showed
            // an icon would keep it for an item without one.
            var image = item.overFlowItemImage
            if (image != null) {
                itemView.findViewById<ImageView>(R.id.overFlowImage).apply {
                    visibility = View.VISIBLE
                }
                itemView.findViewById<ImageView>(R.id.overFlowImage).setImageResource(image)
            }
            else {
                itemView.findViewById<ImageView>(R.id.overFlowImage).visibility = View.GONE
            }

            // Only the label is clickable, not the whole row. The listener is replaced on each
            // bind, so a recycled row runs its current item's action.
            itemView.findViewById<MaterialTextView>(R.id.overFlowItemName)
                .setOnClickListener{
                    item.actionHandler.invoke()
                }
        }
    }

}
