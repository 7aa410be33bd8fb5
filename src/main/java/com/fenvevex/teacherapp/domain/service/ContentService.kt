/*
 * Loads the books for a grade from IContentDataSource, which reports its answer through a
 * callback. ContentService turns that callback into LiveData that callers can observe.
 */
package com.fenvevex.teacherapp.domain.service

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenvevex.core.mediator.IContentService
import com.fenvevex.core.model.ClassBook
import com.fenvevex.docscanner.domain.server.ResourceDataAdaptor
import com.fenvevex.shared.pojo.Resource
import com.fenvevex.teacherapp.domain.network.IContentDataSource
import javax.inject.Inject

class ContentService @Inject constructor(
    private val contentDataSource: IContentDataSource
) :IContentService {
    override suspend fun getBooks(grade: String): LiveData<Resource<List<ClassBook>>> {
        // The LiveData is returned before the response comes in, so it holds no value until the
        // callback fires.
        val bookLiveData = MutableLiveData<Resource<List<ClassBook>>>()
        contentDataSource.getBooks(grade, response = {
            val resource = ResourceDataAdaptor.handleServerRequest(it)
            bookLiveData.postValue(resource)
        })

        return bookLiveData
    }
}
