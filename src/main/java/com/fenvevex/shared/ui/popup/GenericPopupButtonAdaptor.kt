/*
 * RecyclerView adapter that turns each GenericPopupButtonData into one popup button. It sets the
 * button's label and wires its click to that item's action.
 */
package com.fenvevex.shared.ui.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.fenvevex.shared.R

class GenericPopupButtonAdaptor(private val context: Context?, private val buttonList: List<GenericPopupButtonData>) :
    RecyclerView.Adapter<GenericPopupButtonAdaptor.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false, so the RecyclerView adds the row view itself.
        val v = LayoutInflater.from(context).inflate(R.layout.popup_button, parent, false) as ViewGroup
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dynamicData = buttonList[position]
        holder.bind(dynamicData)
    }

    override fun getItemCount(): Int {
        return buttonList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(data: GenericPopupButtonData) {
            itemView.findViewById<MaterialButton>(R.id.actionButton).apply {
                text = data.buttonText
            }

            // The listener is replaced on every bind, so a recycled view runs the action of its
            // current item. A null action makes the click do nothing.
            itemView.findViewById<MaterialButton>(R.id.actionButton).setOnClickListener {
                data.action?.invoke()
            }
        }
    }
}
