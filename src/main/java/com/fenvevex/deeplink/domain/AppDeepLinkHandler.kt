/*
 * Receives link metadata from the Branch session, classifies it by its fname entry, and keeps a
 * class-join link as LinkData while also pushing it to the listener. The stored value is read once
 * through getLinkData, which resets it, so the same link is not handled twice.
 */
package com.fenvevex.deeplink.domain

import android.app.Activity
import android.content.Context

import com.fenvevex.core.pojo.IDeepLinkListener
import com.fenvevex.core.pojo.LinkData
import com.fenvevex.core.pojo.LinkType
import com.fenvevex.deeplink.pojo.IDeepLinkHandlerListener

class AppDeepLinkHandler(private val listener: IDeepLinkListener) {

    private lateinit var branchDeepLinkHandler: BranchDeepLinkHandler
    private var linkData : LinkData = LinkData.Invalid

    fun init(context: Context, activity: Activity) {
        branchDeepLinkHandler = BranchDeepLinkHandler(object : IDeepLinkHandlerListener {
            override fun onReceiveData(data: HashMap<String, String>?) {
                saveDatafromLink(data, getLinkType(data))
            }
        })
        branchDeepLinkHandler.init(context, activity)
    }

    /**
     * Only JOIN_CLASS with a class_code entry changes state; a missing code, ASSIGNMENT and
     * INVALID leave linkData and the listener untouched.
     */
    private fun saveDatafromLink(metadata : HashMap<String, String>?, linkType: LinkType) {
        when(linkType) {
            LinkType.JOIN_CLASS -> {
                val classCode = metadata?.get("class_code")
                classCode ?.let {
                    LinkData.CreateClass(it).apply {
                        linkData = this
                        listener?.onReceiveData(this)
                    }
                }
            }

            LinkType.ASSIGNMENT -> {
                // assignment links carry no data to save
            }

            LinkType.INVALID -> {
                // nothing to do if the deeplink data is not correct
            }
        }
    }

    /**
     * A null map or one without fname yields INVALID without calling fromString.
     */
    private fun getLinkType(receivedMetadata: HashMap<String, String>?): LinkType {
        receivedMetadata ?.let {
            it["fname"] ?.let { fname ->
                return LinkType.fromString(fname);
            }
        }

        return LinkType.INVALID
    }

    fun getLinkData(): LinkData {
        val tempData = linkData
        linkData = LinkData.Invalid;
        return tempData
    }
}
