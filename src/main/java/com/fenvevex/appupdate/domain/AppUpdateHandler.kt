/*
 * Wraps the Play Core AppUpdateManager. Availability checks fetch AppUpdateInfo asynchronously and
 * pass their callback either that info or null. The start methods launch the Play update flow from
 * whichever activity is on top. A forced check opens ForceUpdateActivity when an immediate update
 * qualifies. checkForPendingUpdates resumes or finishes an update begun earlier, while the
 * optional and combined checks are empty here and overridden in CustomAppUpdateHandler.
 */
package com.fenvevex.appupdate.domain

import android.content.Context
import android.content.Intent
import android.content.IntentSender

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.fenvevex.appupdate.IAppUpdateHandler
import com.fenvevex.appupdate.ui.ForceUpdateActivity
import com.fenvevex.shared.pojo.IAppActivity

open class AppUpdateHandler(
  private val context: Context,
  private val appActivity: IAppActivity
) : IAppUpdateHandler {

  /**
   * Created once per handler; every check, flow and listener goes through this one manager.
   */
  private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(context)

  override fun isFlexibleUpdateAvailable(flexibleUpdateVersion: Int,
                                         response: (AppUpdateInfo?) -> Unit) {
    isUpdateAvailable(flexibleUpdateVersion, AppUpdateType.FLEXIBLE, response)
  }

  override fun isForceUpdateAvailable(forceUpdateVersion: Int, response: (AppUpdateInfo?) -> Unit) {
    isUpdateAvailable(forceUpdateVersion, AppUpdateType.IMMEDIATE, response)
  }

  override fun checkAndShowForceUpdate(forceUpdateVersion: Int) {

    isForceUpdateAvailable(forceUpdateVersion) { appUpdateInfo ->
      if (appUpdateInfo != null) {
        // With no activity on top, the qualifying result is dropped and nothing is shown.
        appActivity.getTopActivity()?.let { topActivity ->
          topActivity.startActivity(
              Intent(
                  topActivity,
                  ForceUpdateActivity::class.java
              )
          )
        }
      }
    }
  }

  /**
   * All three conditions must hold: the store reports an update, its version code is at least the
   * threshold, and the store allows the given type. For example, threshold 40 with available 42
   * and IMMEDIATE allowed passes the info on, while available 39 gives null. A failed task also
   * gives null, so callers cannot tell a failure from no update.
   */
  private fun isUpdateAvailable(
    flexibleUpdateVersion: Int,
    updateType: Int,
    response: (AppUpdateInfo?) -> Unit
  ) {
    val appUpdateInfoTask = appUpdateManager.appUpdateInfo

    // Checks that the platform will allow the specified type of update.
    appUpdateInfoTask.addOnCompleteListener { task ->
      if (task.isSuccessful) {
        val appUpdateInfo = task.result
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            && appUpdateInfo.availableVersionCode() >= flexibleUpdateVersion
            && appUpdateInfo.isUpdateTypeAllowed(updateType)
        ) {
          response(appUpdateInfo)
        } else {
          response(null)
        }
      } else {
        response(null)
      }
    }
  }

  /**
   * Launches the full-screen Play flow from the top activity, and the result comes back to that
   * activity under UPDATE_REQUEST_CODE. A send failure is only logged.
   */
  override fun startImmediateUpdate(updateInfo: AppUpdateInfo?) {
    try {
      appUpdateManager.startUpdateFlowForResult(
          // The info returned by 'getAppUpdateInfo()'.
          updateInfo, AppUpdateType.IMMEDIATE,
          // The current activity making the update request.
          appActivity.getTopActivity(),
          UPDATE_REQUEST_CODE
      )
    } catch (e: IntentSender.SendIntentException) {
      e.printStackTrace()
    }
  }

  /**
   * Same call with FLEXIBLE: the download runs in the background, progress reaches listeners
   * registered below, and completeUpdate installs it once it has downloaded.
   */
  override fun startFlexibleUpdate(updateInfo: AppUpdateInfo) {
    try {
      appUpdateManager.startUpdateFlowForResult(
          // The info returned by 'getAppUpdateInfo()'.
          updateInfo, AppUpdateType.FLEXIBLE,
          // The current activity making the update request.
          appActivity.getTopActivity(),
          UPDATE_REQUEST_CODE
      )
    } catch (e: IntentSender.SendIntentException) {
      e.printStackTrace()
    }
  }

  override fun registerListener(listener: InstallStateUpdatedListener) {
    appUpdateManager.registerListener(listener)
  }

  override fun unregisterListener(listener: InstallStateUpdatedListener) {
    appUpdateManager.unregisterListener(listener)
  }

  override fun checkForPendingUpdates() {
    // Only a success listener is attached, so a failed info fetch is silently ignored.
    appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
      if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
        // If an in-app update is already running, resume the update.
        startImmediateUpdate(appUpdateInfo)
      } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
        // If the update is downloaded but not installed, complete it.
        appUpdateManager.completeUpdate()
      }
    }
  }

  /**
   * Installs a finished flexible download, which restarts the app.
   */
  override fun completeUpdate() {
    appUpdateManager.completeUpdate()
  }

  /**
   * Empty here, so calling it on this class shows nothing.
   */
  override fun checkAndShowOptionalUpdate(optionalUpdateVersion: Int) {
  }

  override fun checkAndShowUpdate(forceUpdateVersion: Int, optionalUpdateVersion: Int) {
  }

  companion object {
    /**
     * Request code shared by both update flows, so a result handler can match on it.
     */
    const val UPDATE_REQUEST_CODE = 123
  }
}
