/*
 * Runs a step-by-step permission request: each PermissionState set on stateLiveData makes the
 * observer attached in init run the matching step, which is a pre-ask popup, the system prompt, a
 * post-ask popup or the app's settings screen. Popup buttons move the flow on by writing the next
 * state, so pre-ask leads to the system prompt and post-ask leads to settings. askPermission picks
 * the first step from currentState, which subclasses refresh in initialize. LiveData writes and
 * observeForever must run on the main thread.
 */
package com.fenvevex.docscanner.domain.core.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.core.app.ActivityCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.fenvevex.shared.pojo.IAppActivity
import com.fenvevex.shared.ui.popup.GenericPopup
import com.fenvevex.shared.ui.popup.GenericPopupButtonData
import com.fenvevex.shared.ui.popup.GenericPopupData

open class BasePermissionHandler(
    private val context: Context,
    private val appActivity: IAppActivity
) {
    /**
     * Holds the latest popup so its button action can dismiss it; each new popup replaces it.
     */
    var genericPopup: GenericPopup? = null

    /**
     * Request codes for matching results; this class itself uses only the settings code, when it
     * launches the settings screen.
     */
    open val CAMERA_PERMISSION_REQUEST = 2001
    open val STORAGE_WRITE_PERMISSION_REQUEST = 2002
    open val STORAGE_READ_PERMISSION_REQUEST = 2003
    open val PERMISSION_OPEN_SETTINGS_REQUEST = 2004

    /**
     * Records how far asking has gone, and askPermission reads it to choose the first-time or
     * follow-up step; the base class writes it only when isGranted restores it.
     */
    open var currentState = PermissionState.NeverAsked
    /**
     * Granted, Denied and the other non-UI values reach the observer's else branch and show
     * nothing.
     */
    open var stateLiveData: MutableLiveData<PermissionState> = MutableLiveData()

    open var preAskTitle = ""
    open var preAskDescription = ""
    open var postAskTitle = ""
    open var postAskDescription = ""

    /**
     * initialize runs before the observer is attached, so currentState is set before any state
     * change can show UI.
     */
    init {
        initialize(context, appActivity)

        stateLiveData.observeForever {
            when (it) {
                PermissionState.ShowPreAsk -> {
                    showPreAskPopup()
                }

                PermissionState.ShowSystemPopup -> {
                    showSystemPopup()
                }

                PermissionState.ShowPostAsk -> {
                    showPostAskPopup()
                }

                PermissionState.OpenSettings -> {
                    showSystemPermissionSetting()
                }

                else -> {}
            }
        }
    }

    private fun showPreAskPopup() {
        val buttonData = GenericPopupButtonData("Grant Permission", 0, 0)
        // Setting ShowSystemPopup re-enters the observer at once, which calls showSystemPopup, and
        // then this popup is dismissed.
        buttonData.action = {
            stateLiveData.value = PermissionState.ShowSystemPopup
            genericPopup?.dismiss()
        }
        val popupData = GenericPopupData(
            title = preAskTitle,
            subtitle = preAskDescription,
            buttons = listOf(buttonData),
            cancelButtonText = "Cancel",
            isCancellable = false
        )
        genericPopup = GenericPopup.getInstance(popupData)

        genericPopup?.let {
            it.show(appActivity.getTopActivity().supportFragmentManager, "Permission")
        }
    }

    /**
     * Empty here, so unless a subclass overrides it, the pre-ask button leads to no prompt.
     */
    open fun showSystemPopup() {
        // Write code to show system generated permission popup
    }

    private fun showPostAskPopup() {
        val buttonData = GenericPopupButtonData("Grant Permission", 0, 0)
        // OpenSettings goes through the observer to showSystemPermissionSetting.
        buttonData.action = {
            stateLiveData.value = PermissionState.OpenSettings
            genericPopup?.dismiss()
        }
        val popupData = GenericPopupData(
            title = postAskTitle,
            subtitle = postAskDescription,
            buttons = listOf(buttonData),
            cancelButtonText = "Cancel",
            isCancellable = false
        )
        genericPopup = GenericPopup.getInstance(popupData)

        genericPopup?.let {
            it.show(appActivity.getTopActivity().supportFragmentManager, "Permission")
        }
    }

    private fun showSystemPermissionSetting() {
        // The package URI selects this app's details page, and the request code lets the top
        // activity recognise the return.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", context.packageName, null)
        intent.data = uri
        ActivityCompat.startActivityForResult(
            appActivity.getTopActivity(), intent, PERMISSION_OPEN_SETTINGS_REQUEST, null
        )
    }

    open fun initialize(context: Context, appActivity: IAppActivity) {
        // Write code to customize permission or check for lower version etc.
    }

    /**
     * The system state is read again, so a permission allowed meanwhile in the app's settings counts
     * as granted; one still refused keeps the state the prompts left, and so its popups.
     */
    fun isGranted(): Boolean {
        // Example: currentState is Denied and initialize sets NeverAsked; Denied is put back and
        // false is returned, so the next askPermission shows the post-ask step rather than the
        // first-time one.
        val asked = currentState
        initialize(context, appActivity)
        if (currentState != PermissionState.Granted) currentState = asked
        return currentState == PermissionState.Granted
    }

    fun askPermission(isShowPreAsk: Boolean): LiveData<PermissionState> {
        // Any other state, such as Granted or a Show state, sets nothing and returns the LiveData
        // holding its last value.
        if (currentState == PermissionState.NeverAsked) {
            // Ask pre permission for First time.
            if (isShowPreAsk) {
                // Setting the value runs the observer at once, so the popup starts before this
                // method returns.
                stateLiveData.value = PermissionState.ShowPreAsk
            } else {
                stateLiveData.value = PermissionState.ShowSystemPopup
            }
        } else if (currentState == PermissionState.SystemPopupShown
            || currentState == PermissionState.Denied
        ) {
            // Ask Post POrmission - open settings
            if (isShowPreAsk) {
                stateLiveData.value = PermissionState.ShowPostAsk
            } else {
                stateLiveData.value = PermissionState.OpenSettings
            }
        }
        return stateLiveData
    }

    open fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The arguments are ignored; a result only re-runs initialize to refresh currentState.
        initialize(context, appActivity)
    }
}
