/*
 * Declares setup, user identity and messenger calls for an in-app chat service.
 */
package com.fenvevex.thirdparty

import android.app.Application

interface IIntercomService {
    fun init(application: Application)
    fun registerUser(userId: String)
    fun unRegisterUser()
    fun openChatMessenger()
}
