/*
 * Connects the update screen to an IAppUpdateHandler. It starts an immediate update with whatever
 * update info the handler hands back, and it keeps one install-state listener. That listener asks
 * the handler to complete the update once the download finishes, and removes itself once the
 * update is installed. The listener is built only in registerListener, so calling
 * unregisterListener before that does nothing.
 */
package com.fenvevex.appupdate.ui

import androidx.lifecycle.ViewModel
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.fenvevex.appupdate.IAppUpdateHandler

class ForceUpdateViewModel(private val appUpdateHandler: IAppUpdateHandler) : ViewModel() {

    private var installStateUpdatedListener: InstallStateUpdatedListener? = null

    fun startForceUpdate() {
        // The callback passes the reported update info straight to startImmediateUpdate.
        appUpdateHandler.isForceUpdateAvailable(0) { appUpdateInfo ->
            appUpdateHandler.startImmediateUpdate(appUpdateInfo)
        }
    }

    fun registerListener() {

        this.installStateUpdatedListener = object: InstallStateUpdatedListener {
            override fun onStateUpdate(state: InstallState) {
                when {
                    // The listener stays registered after this call, so the later INSTALLED state
                    // can still reach it and unregister it.
                    state.installStatus() == InstallStatus.DOWNLOADED -> {
                        appUpdateHandler.completeUpdate()
                    }
                    state.installStatus() == InstallStatus.INSTALLED -> {
                        unregisterListener()
                    }
                    state.installStatus() == InstallStatus.DOWNLOADING -> {
                        state.bytesDownloaded()
                        state.totalBytesToDownload()
                    }
                    state.installStatus() == InstallStatus.FAILED -> {
                    }
                    else -> { }
                }
            }
        }

        this.installStateUpdatedListener?.let {
            appUpdateHandler.registerListener(it)
        }
    }

    fun unregisterListener() {
        installStateUpdatedListener?.let {
            appUpdateHandler.unregisterListener(it)
        }
    }

    fun checkForPendingUpdate() {
        appUpdateHandler.checkForPendingUpdates()
    }

}
