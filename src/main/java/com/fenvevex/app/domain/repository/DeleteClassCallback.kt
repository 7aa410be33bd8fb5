/*
 * Handles a delete-class response: on success it removes the class from the local cache, then
 * posts the status either way.
 */
package com.fenvevex.app.domain.repository

import androidx.lifecycle.MutableLiveData
import com.fenvevex.docscanner.domain.server.ResourceDataAdaptor
import com.fenvevex.shared.pojo.Resource
import com.fenvevex.shared.pojo.api.ApiResponse
import kotlinx.coroutines.runBlocking

internal class DeleteClassCallback(
    private val repository: ClassRoomRepository,
    private val teacherId: Long,
    private val classId: Long,
    private val statusLiveData: MutableLiveData<Resource<Void?>>
) : (ApiResponse<Void?>) -> Unit {
    override fun invoke(response: ApiResponse<Void?>) {
        val resource = ResourceDataAdaptor.handleServerRequest(response)
        if (resource.isSuccessful) {
            // runBlocking holds this thread until the cache delete finishes, so observers see the
            // status only after local data has changed.
            runBlocking {
                repository.deleteClassFromLocalCache(teacherId, classId)
            }
        }
        statusLiveData.postValue(resource)
    }
}
