/*
 * Exposes deep-link handling through IDeepLinkModule by delegating the reading of incoming links
 * to AppDeepLinkHandler and the creation of share links to BranchDeepLinkCreator.
 */
package com.fenvevex.deeplink

import android.app.Activity
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.fenvevex.core.mediator.IDeepLinkModule
import com.fenvevex.core.pojo.DeepLinkUnfurlData
import com.fenvevex.core.pojo.IDeepLinkListener
import com.fenvevex.core.pojo.LinkData
import com.fenvevex.deeplink.domain.AppDeepLinkHandler
import com.fenvevex.deeplink.domain.BranchDeepLinkCreator

class DeepLinkModule(private val context: Context, private val activity: Activity, private val listener: IDeepLinkListener) : IDeepLinkModule {
    private val appDeepLinkHandler = AppDeepLinkHandler(listener)
    private val appDeepLinkCreator = BranchDeepLinkCreator(context)

    /**
     * Starts listening for an incoming link; until its data arrives, getReceivedData returns
     * LinkData.Invalid.
     */
    override fun init() {
        appDeepLinkHandler.init(context, activity)
    }

    /**
     * Consumes the stored link, so a second call returns Invalid.
     */
    override fun getReceivedData(): LinkData {
        return appDeepLinkHandler.getLinkData()
    }

    override fun generateClassCodeUrl(linkData: LinkData, deepLinkUnfurlData : DeepLinkUnfurlData): MutableLiveData<String> {
       return appDeepLinkCreator.getDeepLinkUrl(linkData, deepLinkUnfurlData)
    }

}
