/*
 * Registers a device token with the server and remembers the last token that was stored
 * successfully in user preferences. storeToken turns the data source callback into a LiveData
 * result. getCurrentToken reads back the saved token and returns an empty string if none was
 * saved.
 */
package com.fenvevex.notification.domain.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.fenvevex.docscanner.domain.server.ResourceDataAdaptor
import com.fenvevex.notification.domain.network.impl.NetworkNotificationDataSource
import com.fenvevex.notification.domain.pojo.NotificationToken
import com.fenvevex.shared.pojo.Konstant
import com.fenvevex.shared.pojo.Resource
import com.fenvevex.shared.userPreferences.IUserPreferences

import javax.inject.Inject

class NotificationRepository @Inject constructor(
    private val notificationDataSource: NetworkNotificationDataSource,
    private val userSharedPreferences: IUserPreferences
) {
    suspend fun storeToken(
        tokenData: NotificationToken,
    ): LiveData<Resource<Void>>{
        val tokenLiveData = MutableLiveData<Resource<Void>>()
        notificationDataSource.storeToken(tokenData){
            val resource = ResourceDataAdaptor.handleServerRequest(it)
            if (resource.isSuccessful) {
                // Only a successful result is saved, so a failed upload keeps the token that was
                // stored before.
                userSharedPreferences.put(Konstant.EXISTING_NOTIFICATION_TOKEN, tokenData.deviceToken)
            }
            // postValue works from any thread. Because the data source calls back before
            // returning, the value is already posted when the LiveData is returned.
            tokenLiveData.postValue(resource)
        }
        return tokenLiveData
    }

    fun getCurrentToken(): String {
        return userSharedPreferences.get(Konstant.EXISTING_NOTIFICATION_TOKEN, "")
    }

}
