/*
 * Adapts a SchoolData server response into a Resource via ResourceDataAdaptor and posts it,
 * unchanged, to the schools LiveData this callback was created with.
 */
package com.fenvevex.app.domain.repository

import androidx.lifecycle.MutableLiveData
import com.fenvevex.core.model.SchoolData
import com.fenvevex.docscanner.domain.server.ResourceDataAdaptor
import com.fenvevex.shared.pojo.Resource
import com.fenvevex.shared.pojo.api.ApiResponse

internal class SchoolsCallback(private val schoolsLiveData: MutableLiveData<Resource<SchoolData>>) :
    (ApiResponse<SchoolData>) -> Unit {
    override fun invoke(apiResponse: ApiResponse<SchoolData>) {
        schoolsLiveData.postValue(ResourceDataAdaptor.handleServerRequest(apiResponse))
    }
}
