/*
 * Custom LinearLayout that inflates the support message layout into itself on construction,
 * whichever overloaded constructor code or XML uses.
 */
package com.fenvevex.shared.ui.helper

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.fenvevex.shared.R

class SupportMessageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        setView()
    }

    private fun setView() {
        // Passing this as the root attaches the inflated views directly as children of this
        // layout.
        LayoutInflater.from(context).inflate(R.layout.support_message_layout, this)
    }
}
