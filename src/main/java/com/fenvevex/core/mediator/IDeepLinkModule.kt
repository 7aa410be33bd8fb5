/*
 * Declares a deep-link contract: setup via init, reading received LinkData, and building a
 * class-code URL delivered later through MutableLiveData.
 */
package com.fenvevex.core.mediator

import androidx.lifecycle.MutableLiveData

import com.fenvevex.core.pojo.DeepLinkUnfurlData
import com.fenvevex.core.pojo.LinkData

interface IDeepLinkModule {
    fun init()
    fun getReceivedData(): LinkData
    fun generateClassCodeUrl(linkData: LinkData, deepLinkUnfurlData: DeepLinkUnfurlData): MutableLiveData<String>
}
