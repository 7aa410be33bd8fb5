/*
 * Collects a fragment manager, share text and an optional completion listener through chained
 * setters. build then creates an InviteDialogFragment for the given view type and shows it under
 * the tag "Invite". setParentFragmentManager must be called before build, because reading the
 * unset lateinit field throws UninitializedPropertyAccessException.
 */
package com.fenvevex.assignmentteacher.createUi.fragment

import androidx.fragment.app.FragmentManager
import com.fenvevex.assignmentcore.pojo.IInviteShareCompleteListener

class InviteDialogBuilder {
    private lateinit var fragmentManager: FragmentManager
    private var shareText: String = ""
    private var listener : IInviteShareCompleteListener? = null
    fun setParentFragmentManager(fragmentManager:FragmentManager): InviteDialogBuilder {
        this.fragmentManager = fragmentManager
        return this
    }

    fun setShareText(shareText: String):InviteDialogBuilder {
        this.shareText = shareText
        return this
    }

    fun setListener(listener: IInviteShareCompleteListener): InviteDialogBuilder {
        this.listener = listener
        return this
    }

    fun build(viewType: String){
        // Each build call creates and shows a new dialog, and an unset listener is passed on as
        // null.
        val dialog = InviteDialogFragment(viewType)
        dialog.show(fragmentManager,"Invite", shareText, listener)
    }
}
