/*
 * Handles a delete-students response: on success it removes the listed students of the class from
 * the local cache, then posts the status either way.
 */
package com.fenvevex.app.domain.repository

import androidx.lifecycle.MutableLiveData
import com.fenvevex.docscanner.domain.server.ResourceDataAdaptor
import com.fenvevex.shared.pojo.Resource
import com.fenvevex.shared.pojo.api.ApiResponse
import kotlinx.coroutines.runBlocking

internal class DeleteStudentsCallback(
    private val repository: ClassRoomRepository,
    private val teacherId: Long,
    private val classId: Long,
    private val studentIds: List<Long>,
    private val statusLiveData: MutableLiveData<Resource<Void?>>
) : (ApiResponse<Void?>) -> Unit {
    override fun invoke(response: ApiResponse<Void?>) {
        val resource = ResourceDataAdaptor.handleServerRequest(response)
        // Failed responses skip the cache step, so locally cached students stay; the blocking call
        // orders the post after the removal.
        if (resource.isSuccessful) {
            runBlocking {
                repository.deleteStudentsFromLocalCache(teacherId, classId, studentIds)
            }
        }
        statusLiveData.postValue(resource)
    }
}
