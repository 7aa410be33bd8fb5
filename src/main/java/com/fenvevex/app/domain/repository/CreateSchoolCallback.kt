/*
 * Adapts a School server response into a Resource through ResourceDataAdaptor and publishes it on
 * the given LiveData, with no local cache step.
 */
package com.fenvevex.app.domain.repository

import androidx.lifecycle.MutableLiveData
import com.fenvevex.core.dao.School
import com.fenvevex.docscanner.domain.server.ResourceDataAdaptor
import com.fenvevex.shared.pojo.Resource
import com.fenvevex.shared.pojo.api.ApiResponse

internal class CreateSchoolCallback(private val schoolLiveData: MutableLiveData<Resource<School>>) :
    (ApiResponse<School>) -> Unit {
    override fun invoke(apiResponse: ApiResponse<School>) {
        schoolLiveData.postValue(ResourceDataAdaptor.handleServerRequest(apiResponse))
    }

}
