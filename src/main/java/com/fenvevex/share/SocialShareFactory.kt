/*
 * Turns a target platform into a share handler bound to the given context; a new handler is
 * created on every call.
 */
package com.fenvevex.share

import android.content.Context
import com.fenvevex.share.social.GenericShareHandler
import com.fenvevex.share.social.ISocialShareHandler
import com.fenvevex.share.social.MailShareHandler

/**
 * Factory that provides
 * [ISocialShareHandler] instances based on the platform
 */
class SocialShareFactory {

    fun getShareHandler(type: ShareType,context: Context): ISocialShareHandler {
        // The when is exhaustive over the enum, so a new ShareType entry will not compile until it
        // gets a branch here.
        return when (type) {
            ShareType.GENERIC -> {
                GenericShareHandler(context)
            }
            ShareType.MAIL -> {
                MailShareHandler(context)
            }
        }
    }
}
