/*
 * Implements the chat contract with the Intercom SDK, reading its API key and app id from string
 * resources during init.
 */
package com.fenvevex.thirdparty

import android.app.Application
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.identity.Registration

class IntercomService : IIntercomService {
    override fun init(application: Application) {
        Intercom.initialize(
            application, application.getString(R.string.INTERCOM_API_KEY),
            application.getString(R.string.INTERCOM_APP_ID)
        )
    }

    override fun registerUser(userId: String) {
        val registration = Registration.create().withUserId(userId)
        // Identifies the user by userId alone; init must run first so the SDK client exists.
        Intercom.client().registerIdentifiedUser(registration)
    }

    override fun unRegisterUser() {
        // Logout drops the registered identity.
        Intercom.client().logout()
    }

    override fun openChatMessenger() {
        Intercom.client().displayMessenger()
    }
}
