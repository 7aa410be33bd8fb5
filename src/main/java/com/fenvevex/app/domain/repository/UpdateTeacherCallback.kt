/*
 * Converts the ClassRoomDetail returned after a teacher update into a Resource and posts it to the
 * held LiveData, with no cache write.
 */
package com.fenvevex.app.domain.repository

import androidx.lifecycle.MutableLiveData
import com.fenvevex.core.model.ClassRoomDetail
import com.fenvevex.docscanner.domain.server.ResourceDataAdaptor
import com.fenvevex.shared.pojo.Resource
import com.fenvevex.shared.pojo.api.ApiResponse

internal class UpdateTeacherCallback(private val userLiveData: MutableLiveData<Resource<ClassRoomDetail>>) :
    (ApiResponse<ClassRoomDetail>) -> Unit {
    override fun invoke(apiResponse: ApiResponse<ClassRoomDetail>) {
        userLiveData.postValue(ResourceDataAdaptor.handleServerRequest(apiResponse))
    }
}
