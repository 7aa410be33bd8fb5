package com.fenvevex.appupdate.domain

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.fenvevex.appupdate.di.ServiceModule
import com.fenvevex.appupdate.ui.ForceUpdateActivity
import com.fenvevex.serverconfig.IServerConfigService
import com.fenvevex.shared.pojo.IAppActivity
import com.fenvevex.teacherapp.domain.service.AppServerConfigService
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/**
 * The bound update handler compares the remote-config update versions with the installed version
 * code (17 in the manifest): a higher force version opens the force-update screen, otherwise a
 * higher optional version shows the update dialog.
 */
@RunWith(RobolectricTestRunner::class)
class CustomAppUpdateHandlerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private class MapServerConfig(private val values: Map<String, Long>) : IServerConfigService {
        override fun initAndSetDefault(xml: Int) {}
        override fun fetchConfig() = true
        override fun getBoolean(key: String) = false
        override fun getString(key: String) = ""
        override fun getLong(key: String) = values[key] ?: 0L
    }

    /** Runs the check as HomeViewModel does on resume, with these remote-config versions. */
    private fun checkForUpdate(forceVersion: Long, optionalVersion: Long) {
        val appActivity = Proxy.newProxyInstance(IAppActivity::class.java.classLoader, arrayOf(IAppActivity::class.java)) { _, method, _ ->
            if (method.name == "getTopActivity") activity else null
        } as IAppActivity
        val config = AppServerConfigService(MapServerConfig(mapOf(
            "force_update_version" to forceVersion, "optional_update_version" to optionalVersion)), Gson())
        ServiceModule().provideAppUpdateHandler(context, appActivity)
            .checkAndShowUpdate(config.getForceUpdateVersion(), config.getOptionalUpdateVersion())
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shownDialogs() = activity.supportFragmentManager.fragments

    @Test
    fun aForceVersionAboveTheInstalledOneOpensTheForceUpdateScreen() {
        checkForUpdate(forceVersion = 18, optionalVersion = 20)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ForceUpdateActivity::class.java.name, started.component?.className)
        assertTrue(shownDialogs().isEmpty())
    }

    @Test
    fun anOptionalVersionAboveTheInstalledOneShowsTheUpdateDialog() {
        checkForUpdate(forceVersion = 17, optionalVersion = 18)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(1, shownDialogs().size)
    }

    @Test
    fun versionsUpToTheInstalledOneShowNothing() {
        checkForUpdate(forceVersion = 17, optionalVersion = 17)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(shownDialogs().isEmpty())
    }
}
