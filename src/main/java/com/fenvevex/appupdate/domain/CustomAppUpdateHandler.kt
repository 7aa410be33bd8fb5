/*
 * Replaces the Play in-app flows with version-code comparisons against the installed package and a
 * redirect to the store listing. checkAndShowUpdate takes the forced path when the forced
 * threshold exceeds the installed version. Otherwise it takes the optional path, which shows a
 * cancellable dialog whose button opens the store. Both start methods send the user to the store
 * page instead of starting an AppUpdateManager flow.
 */
package com.fenvevex.appupdate.domain

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import androidx.core.content.pm.PackageInfoCompat

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.fenvevex.appupdate.ui.ForceUpdateActivity
import com.fenvevex.shared.pojo.IAppActivity
import com.fenvevex.shared.ui.popup.GenericMessageBuilder

class CustomAppUpdateHandler(private val context: Context, private val appActivity: IAppActivity) : AppUpdateHandler(context, appActivity) {

	override fun checkAndShowUpdate(forceUpdateVersion: Int, optionalUpdateVersion: Int) {

		// Int thresholds widen to Long here. With installed 50, force 52 opens
		// ForceUpdateActivity; force 48 with optional 55 falls through and shows the dialog, since
		// 55 > 50.
		if (forceUpdateVersion > getVersion()) {
			checkAndShowForceUpdate(forceUpdateVersion)
		} else {
			checkAndShowOptionalUpdate(optionalUpdateVersion)
		}
	}

	override fun checkAndShowForceUpdate(forceUpdateVersion: Int) {
		// If the package lookup fails, the version counts as Long.MAX_VALUE, so no threshold can
		// exceed it and nothing is shown.
		val currentVersion: Long = try {
			context.packageManager.run {
				PackageInfoCompat.getLongVersionCode(getPackageInfo(context.packageName, 0))
			}
		} catch (e: PackageManager.NameNotFoundException) {
			e.printStackTrace()
			Long.MAX_VALUE
		}

		if (forceUpdateVersion > currentVersion) {
			appActivity.getTopActivity()?.let { topActivity ->
				topActivity.startActivity(Intent(topActivity, ForceUpdateActivity::class.java))
			}
		}

	}

	/**
	 * Reads the installed version code, giving Long.MAX_VALUE on lookup failure so that every
	 * later comparison suppresses prompts.
	 */
	private fun getVersion(): Long {
		return try {
			context.packageManager.run {
				PackageInfoCompat.getLongVersionCode(getPackageInfo(context.packageName, 0))
			}
		} catch (e: PackageManager.NameNotFoundException) {
			e.printStackTrace()
			Long.MAX_VALUE
		}
	}

	override fun checkAndShowOptionalUpdate(optionalUpdateVersion: Int) {

		val currentVersion: Long = try {
			context.packageManager.run {
				PackageInfoCompat.getLongVersionCode(getPackageInfo(context.packageName, 0))
			}
		} catch (e: PackageManager.NameNotFoundException) {
			e.printStackTrace()
			Long.MAX_VALUE
		}

		if (optionalUpdateVersion > currentVersion) {
			// The button goes straight to the store page through startImmediateUpdate(null); no
			// update info is used.
			val genericMessageBuilder = GenericMessageBuilder()
				.setTitle("UPDATE!")
				.setDisplayText("Please update your app to get our latest features and continue using the app! ")
				.setButtonText("UPDATE NOW")
				.setCancelText("Cancel")
				.setIsCancelable(true)
				.setButtonClickAction { startImmediateUpdate(null) }
			// This needs an activity in front; with none, the dialog is skipped.
			appActivity.getTopActivity()?.let { topActivity ->
				genericMessageBuilder.build(topActivity.supportFragmentManager)
			}
		}
	}

	/**
	 * Flexible requests also open the store page, since this class has no background download.
	 */
	override fun startFlexibleUpdate(updateInfo: AppUpdateInfo) {
		startImmediateUpdate(updateInfo)
	}

	/**
	 * Tries the store app's market link first; with no activity on top, nothing happens.
	 */
	override fun startImmediateUpdate(updateInfo: AppUpdateInfo?) {

		val appPackageName = context.packageName
		val topActivity = appActivity.getTopActivity()
		if (topActivity != null) {
			try {
				topActivity.startActivity(
					Intent(
						Intent.ACTION_VIEW,
						Uri.parse("market://details?id=$appPackageName")
					)
				)
			} catch (anfe: ActivityNotFoundException) {
				// No store app can open the market link; fall back to the web page.
				topActivity.startActivity(
					Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
					)
				)
			}
		}
	}
}
