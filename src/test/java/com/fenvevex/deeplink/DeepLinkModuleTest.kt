package com.fenvevex.deeplink

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.fenvevex.core.pojo.DeepLinkUnfurlData
import com.fenvevex.core.pojo.IDeepLinkListener
import com.fenvevex.core.pojo.LinkData
import com.fenvevex.deeplink.domain.BranchDeepLinkCreator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeepLinkModuleTest {
    private val context = RuntimeEnvironment.getApplication()
    private val received = mutableListOf<LinkData>()
    private val listener = object : IDeepLinkListener {
        override fun onReceiveData(linkData: LinkData) {
            received.add(linkData)
        }
    }

    private fun openWith(data: Uri?): DeepLinkModule {
        val activity = Robolectric.buildActivity(Activity::class.java, Intent(Intent.ACTION_VIEW, data)).create().get()
        val module = DeepLinkBuilder().setContext(context).setActivity(activity).setListener(listener).build()
        module.init()
        shadowOf(Looper.getMainLooper()).idle()
        return module as DeepLinkModule
    }

    @Test
    fun aClassLinkBuiltByTheCreatorIsReadBackOnceWhenItOpensTheApp() {
        val url = BranchDeepLinkCreator(context).getDeepLinkUrl(
            LinkData.CreateClass("AB12"),
            DeepLinkUnfurlData("Join My Class 7B", "Use this link to join my class 7B", "")
        )
        shadowOf(Looper.getMainLooper()).idle()

        val module = openWith(Uri.parse(url.value))

        assertEquals(listOf<LinkData>(LinkData.CreateClass("AB12")), received)
        assertEquals(LinkData.CreateClass("AB12"), module.getReceivedData())
        assertEquals(LinkData.Invalid, module.getReceivedData())
    }

    @Test
    fun withoutALinkNothingIsReceived() {
        val module = openWith(null)

        assertTrue(received.isEmpty())
        assertEquals(LinkData.Invalid, module.getReceivedData())
    }
}
