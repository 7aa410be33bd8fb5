/*
 * Keeps one handler per permission type and serves IPermissionManager through them. Checks go to
 * the handler's isGranted. A request returns a fresh LiveData that gets Granted at once or, after
 * the handler's flow runs, the first Granted or Denied the handler publishes. Platform permission
 * results are passed to all handlers.
 */
package com.fenvevex.docscanner.domain.core.permission

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.fenvevex.shared.permission.StorageReadPermissionHandler
import com.fenvevex.shared.permission.StorageWritePermissionHandler
import com.fenvevex.shared.pojo.IAppActivity

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Singleton
class PermissionManager(
    @ApplicationContext context: Context,
    appActivity: IAppActivity
) : IPermissionManager {

    /**
     * Filled once in init with both PermissionType values, so every type maps to a handler.
     */
    private val permissionHandlerMap =
        mutableMapOf<PermissionType, BasePermissionHandler>()

    init {
        permissionHandlerMap[PermissionType.StorageWrite] = StorageWritePermissionHandler(
            context,
            appActivity
        )
        permissionHandlerMap[PermissionType.StorageRead] = StorageReadPermissionHandler(
            context,
            appActivity
        )
    }

    override fun isPermissionGranted(type: PermissionType): Boolean {
        // A type without a handler counts as not granted.
        return permissionHandlerMap[type]?.isGranted() ?: false
    }

    override fun checkAndAskPermission(
        type: PermissionType,
        isShowPreAsk: Boolean
    ): LiveData<PermissionState> {
        // A new LiveData per call, so each caller sees only the outcome of its own request.
        val stateLiveData = MutableLiveData<PermissionState>()
        val permissionHandler = permissionHandlerMap[type]

        permissionHandler?.let {
            if (it.isGranted()) {
                stateLiveData.value = PermissionState.Granted
            } else {
                // Each call adds an observer to the handler's shared LiveData. It removes itself
                // once it has passed on the first Granted or Denied value.
                val handlerLiveData = it.askPermission(isShowPreAsk)
                // observeForever also delivers the value already held, so a step state set by
                // askPermission, such as ShowPreAsk, reaches this observer at once and is ignored.
                handlerLiveData.observeForever(object : Observer<PermissionState> {
                    override fun onChanged(state: PermissionState) {
                        when (state) {
                            PermissionState.Granted -> {
                                stateLiveData.value = PermissionState.Granted
                                handlerLiveData.removeObserver(this)
                            }
                            PermissionState.Denied -> {
                                stateLiveData.value = PermissionState.Denied
                                handlerLiveData.removeObserver(this)
                            }
                            else -> {
                                // No need to do anything
                            }
                        }
                    }
                })
            }
        }
        // If the type had no handler, this LiveData would never receive a value.
        return stateLiveData
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Every handler gets every result, with no filtering by request code here.
        permissionHandlerMap.forEach {
            it.value.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
