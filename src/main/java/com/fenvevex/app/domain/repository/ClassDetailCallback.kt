/*
 * Turns a ClassRoomDetail server response into a Resource and posts it to the held LiveData.
 */
package com.fenvevex.app.domain.repository

import androidx.lifecycle.MutableLiveData
import com.fenvevex.core.model.ClassRoomDetail
import com.fenvevex.docscanner.domain.server.ResourceDataAdaptor
import com.fenvevex.shared.pojo.Resource
import com.fenvevex.shared.pojo.api.ApiResponse

internal class ClassDetailCallback(private val userLiveData: MutableLiveData<Resource<ClassRoomDetail>>) :
    (ApiResponse<ClassRoomDetail>) -> Unit {
    /**
     * postValue can be called from a background thread; observers receive the value later on the
     * main thread.
     */
    override fun invoke(apiResponse: ApiResponse<ClassRoomDetail>) {
        userLiveData.postValue(ResourceDataAdaptor.handleServerRequest(apiResponse))
    }
}
