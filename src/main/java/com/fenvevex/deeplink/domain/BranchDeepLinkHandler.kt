/*
 * Opens a Branch session for the activity's launch intent and, when it succeeds, turns the
 * referring parameters into a BranchUniversalObject and passes its metadata map to the listener.
 */
package com.fenvevex.deeplink.domain

import android.app.Activity
import android.content.Context

import com.fenvevex.deeplink.pojo.IDeepLinkHandlerListener

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.BranchError

import org.json.JSONObject

class BranchDeepLinkHandler(private val listener: IDeepLinkHandlerListener) {

    fun init(context: Context, activity: Activity) {
        Branch.getInstance(context).initSession(object : Branch.BranchReferralInitListener {
            override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
                // The run block executes only when error is null, so a failed session reports
                // nothing to the listener.
                error ?: run {
                    println(referringParams)
                    handleReceivedBranchUniversalObject(BranchUniversalObject.createInstance(referringParams))
                }
            }
        }, activity.intent.data, activity)
    }

    private fun handleReceivedBranchUniversalObject(receivedObject: BranchUniversalObject) {
        val receivedMetadata = receivedObject.metadata
        listener?.onReceiveData(receivedMetadata)
    }
}
