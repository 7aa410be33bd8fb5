/*
 * Callback that receives a parsed LinkData, either a class code or Invalid.
 */
package com.fenvevex.core.pojo

interface IDeepLinkListener {
    fun onReceiveData(linkData: LinkData)
}
