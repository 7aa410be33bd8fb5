/*
 * Analytics contract covering setup, named events with string parameters, user id and properties.
 */
package com.fenvevex.tracking

interface ITracker {
    fun init()
    fun sendEvent(eventName: String, params: Map<String, String>)
    fun setUserId(userId: String)
    fun setUserProperty(key:String, value:String)
}
