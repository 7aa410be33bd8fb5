/*
 * Handles a class-section update reply: on success the returned ClassRoom is stored in the local
 * cache under the class id and subject, then posted; failures post a fresh error.
 */
package com.fenvevex.app.domain.repository

import androidx.lifecycle.MutableLiveData
import com.fenvevex.core.model.ClassRoom
import com.fenvevex.docscanner.domain.server.ResourceDataAdaptor
import com.fenvevex.shared.pojo.Resource
import com.fenvevex.shared.pojo.api.ApiResponse
import kotlinx.coroutines.runBlocking

internal class UpdateClassSectionCallback(
    private val repository: ClassRoomRepository,
    private val classId: Long,
    private val subject: String,
    private val updateClassSectionLiveData: MutableLiveData<Resource<ClassRoom>>
) : (ApiResponse<ClassRoom>) -> Unit {
    override fun invoke(response: ApiResponse<ClassRoom>) {
        val resource = ResourceDataAdaptor.handleServerRequest(response)
        // Success requires non-null data, which is the updated ClassRoom.
        if (resource.isSuccessful) {
            runBlocking {
                repository.updateClassRoom(classId, subject, resource.data!!)
            }
            updateClassSectionLiveData.postValue(resource)
        } else {
            // The error keeps only the message and drops any data the adapted resource held.
            updateClassSectionLiveData.postValue(
                Resource.error(
                    resource.message,
                    null
                )
            )
        }
    }
}
