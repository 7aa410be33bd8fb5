package com.fenvevex.thirdparty

import android.app.Application
import org.robolectric.RuntimeEnvironment
import io.intercom.android.sdk.Intercom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IntercomServiceTest {

    @Test
    fun aRegisteredUserIsTheChatIdentityUntilUnregistered() {
        val service = ThirdPartyServiceBuilder().build()
        service.init(RuntimeEnvironment.getApplication())

        service.registerUser("42")
        assertEquals("42", Intercom.client().userId)
        assertEquals("INTERCOM_APP_ID_PLACEHOLDER", Intercom.client().appId)

        service.unRegisterUser()
        assertNull(Intercom.client().userId)
    }
}
