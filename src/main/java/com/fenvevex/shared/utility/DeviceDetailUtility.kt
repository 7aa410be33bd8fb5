/*
 * Static helpers that report device details: the ANDROID_ID from secure settings, a fixed app
 * version string and the platform type "Android".
 */
package com.fenvevex.shared.utility

import android.content.Context
import android.provider.Settings

class DeviceDetailUtility {

    companion object {
        fun getAndroidId(context: Context): String {
            return Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        }

        fun getAppVersion() = "0.1.7"

        fun getType() = "Android"
    }
}
