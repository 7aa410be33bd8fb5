/*
 * Checks that AppServerConfigService, once initialised with the app_server_params defaults and
 * fetched through ServerConfigService, answers the app's keys with their expected values. It also
 * checks that an unknown key reads as an empty string. Init and fetch run on a worker thread
 * through offMainThread, while the getters are called afterwards on the test thread.
 */
package com.fenvevex.serverconfig.domain.service

import com.fenvevex.serverconfig.domain.network.FirebaseConfigNetworkStorage
import com.fenvevex.teacherapp.R
import com.fenvevex.teacherapp.domain.service.AppServerConfigService
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class ServerConfigServiceTest {

    /** The app fetches on Dispatchers.IO: the fetch blocks, which the main thread may not do. */
    private fun <T> offMainThread(block: () -> T): T {
        // A fresh single-thread executor is used per call; get() blocks until the block ends and
        // rethrows its failure wrapped in ExecutionException, and finally shuts the executor down
        // either way.
        val executor = Executors.newSingleThreadExecutor()
        try {
            return executor.submit(Callable { block() }).get()
        } finally {
            executor.shutdown()
        }
    }

    @Test
    fun answersTheAppsKeysFromAppServerParamsAfterInitAndFetch() {
        val serverConfigService = ServerConfigService(FirebaseConfigNetworkStorage())
        val appConfig = AppServerConfigService(serverConfigService, Gson())

        offMainThread { appConfig.initAndSetDefault(R.xml.app_server_params) }

        // fetchConfig has to report success for the getters below to be checked against fetched
        // values.
        assertTrue(offMainThread { serverConfigService.fetchConfig() })
        assertEquals("firebase", appConfig.getAuthType())
        assertEquals(listOf(6, 7, 8, 9, 10, 11, 12), appConfig.getSupportedClasses())
        assertEquals(listOf("Math", "Science", "English"), appConfig.getSupportedSubjects())
        assertEquals(0, appConfig.getForceUpdateVersion())
        assertTrue(appConfig.getClassRoomShareText().contains("{classCode}"))
        assertEquals("", serverConfigService.getString("no_such_key"))
    }
}
