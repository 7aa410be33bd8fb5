/*
 * Builds a Branch short link whose unfurl preview comes from DeepLinkUnfurlData and whose metadata
 * encodes LinkData in the keys AppDeepLinkHandler reads back. The URL is produced asynchronously,
 * so callers observe the returned LiveData, which stays empty until Branch's callback sets it.
 */
package com.fenvevex.deeplink.domain

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.fenvevex.core.pojo.DeepLinkUnfurlData
import com.fenvevex.core.pojo.LinkData
import com.fenvevex.core.pojo.LinkType

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.util.LinkProperties

class BranchDeepLinkCreator(private val context: Context) {

    fun getDeepLinkUrl(linkData: LinkData, deepLinkUnfurlData : DeepLinkUnfurlData): MutableLiveData<String> {
        val contentMetaDataMap = parseLinkDataToMap(linkData)

        val branchUniversalObject = BranchUniversalObject()
            .setTitle(deepLinkUnfurlData.title)
            .setContentDescription(deepLinkUnfurlData.description)
            .setContentImageUrl(deepLinkUnfurlData.imageUrl)
            .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)

        // Each pair is attached to the content object so it comes back in the receiving app's
        // metadata map.
        contentMetaDataMap.forEach {
            branchUniversalObject.addContentMetadata(it.key, it.value)
        }

        val branchLinkProperties = LinkProperties()
            .setChannel("App")
            .setFeature("Sharing")
            .addControlParameter("\$android_deepview", "branch_default")

        val linkShareMutableLiveData = MutableLiveData<String>();
        branchUniversalObject.generateShortUrl(context, branchLinkProperties, Branch.BranchLinkCreateListener { url, error ->
            if (error == null) {
                linkShareMutableLiveData.value = url;
            } else {
                linkShareMutableLiveData.value =  url;
            }
        })

        return linkShareMutableLiveData
    }

    /**
     * Example: CreateClass with code X gives fname = JOIN_CLASS.type and class_code = X; any other
     * LinkData gives an empty map, so the link carries no fname and is read back as INVALID.
     */
    private fun parseLinkDataToMap(linkData: LinkData): Map<String, String> {
        val resultMap = mutableMapOf<String, String>()
        when (linkData) {
            is LinkData.CreateClass -> {
                resultMap["fname"] = LinkType.JOIN_CLASS.type
                resultMap["class_code"] = linkData.classCode
            }
            else -> {
            }
        }
        return resultMap
    }
}
