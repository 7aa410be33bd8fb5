/*
 * Declares the in-app update contract. Availability checks answer asynchronously through a
 * callback that receives update info or null. The check-and-show methods compare version
 * thresholds and put an update screen or dialog in front. The remaining methods start an update,
 * watch install state and finish a downloaded update.
 */
package com.fenvevex.appupdate

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.InstallStateUpdatedListener

interface IAppUpdateHandler {

    /**
     * Implementations pass null when no update meets the threshold, so callers can treat null as
     * nothing to do.
     */
    fun isFlexibleUpdateAvailable(flexibleUpdateVersion: Int, response: (AppUpdateInfo?) -> Unit)
    fun isForceUpdateAvailable(forceUpdateVersion: Int, response: (AppUpdateInfo?) -> Unit)
    fun checkAndShowForceUpdate(forceUpdateVersion: Int)
    fun checkAndShowOptionalUpdate(optionalUpdateVersion: Int)
    fun checkAndShowUpdate(forceUpdateVersion: Int, optionalUpdateVersion: Int)
    fun startImmediateUpdate(updateInfo: AppUpdateInfo?)
    fun startFlexibleUpdate(updateInfo: AppUpdateInfo)
    fun registerListener(listener: InstallStateUpdatedListener)
    fun unregisterListener(listener: InstallStateUpdatedListener)
    fun checkForPendingUpdates()
    fun completeUpdate()
}
