/*
 * Collects popup text, one action button and cancel settings through chained setters. build packs
 * them into GenericPopupData, creates a GenericPopup and shows it at once. The single action
 * button runs the stored click callback and then dismisses its own popup.
 */
package com.fenvevex.shared.ui.popup

import androidx.fragment.app.FragmentManager

/**
 * Popup for messages that have a submit and a cancel button.
 */
class GenericMessageBuilder {

    private var displayTitle = ""
    private var displayText = ""
    private var buttonText = ""
    private var buttonClick: (() -> Unit)? = null
    private var cancelText: String? = null
    private var isCancellable = false

    fun setTitle(displayTitle: String): GenericMessageBuilder {
        this.displayTitle = displayTitle
        return this
    }

    fun setDisplayText(displayText: String): GenericMessageBuilder {
        this.displayText = displayText
        return this
    }

    fun setButtonText(buttonText: String): GenericMessageBuilder {
        this.buttonText = buttonText
        return this
    }

    fun setButtonClickAction(buttonClick: (() -> Unit)?): GenericMessageBuilder {
        this.buttonClick = buttonClick
        return this
    }

    fun setCancelText(cancelText: String): GenericMessageBuilder {
        this.cancelText = cancelText
        return this
    }

    fun setIsCancelable(isCancellable: Boolean): GenericMessageBuilder {
        this.isCancellable = isCancellable
        return this
    }

    fun build(fragmentManager: FragmentManager): GenericPopup {
        // Declared before the button action so the lambda can capture it. It is assigned
        // afterwards, so a click reads the popup created below.
        var genericPopup: GenericPopup? = null

        val buttonData = GenericPopupButtonData(buttonText, 0, 0).apply {
            action = {
                buttonClick?.invoke()
                genericPopup?.dismiss()
            }
        }

        val genericPopupData = GenericPopupData(
            title = displayTitle,
            subtitle = displayText,
            buttons = listOf(buttonData),
            cancelButtonText = cancelText,
            isCancellable = isCancellable
        )

        genericPopup = GenericPopup.getInstance(genericPopupData)
        // The title doubles as the fragment transaction tag.
        genericPopup?.show(fragmentManager, displayTitle)
        // getInstance never returns null, so the non-null assertion holds here.
        return genericPopup!!
    }
}
