/*
 * Callback contract for receiving deep link data as string key-value pairs, which may be null.
 */
package com.fenvevex.deeplink.pojo

import java.util.HashMap

interface IDeepLinkHandlerListener {
    fun onReceiveData(linkData: HashMap<String, String>?)
}
