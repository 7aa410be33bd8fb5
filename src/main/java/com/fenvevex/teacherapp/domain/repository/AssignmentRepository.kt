/*
 * Wraps a remote content source and a local store, both callback-based, behind methods that each
 * return a LiveData holding one Resource. Every method makes a fresh MutableLiveData and passes
 * the data source a lambda. That lambda runs the ApiResponse through
 * ResourceDataAdaptor.handleServerRequest and posts the result. Create and submit chain a remote
 * call into a local save and post only from the local save's callback. Delete removes the local
 * row after the remote delete succeeds. The assignment list is read from local storage only.
 */
package com.fenvevex.teacherapp.domain.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.fenvevex.core.dao.AssignmentEntry
import com.fenvevex.core.model.AssignmentContent
import com.fenvevex.core.model.AssignmentCreateData
import com.fenvevex.core.model.AssignmentDetail
import com.fenvevex.core.model.BookContent
import com.fenvevex.core.model.ChapterContent
import com.fenvevex.core.model.StudentAssignSubmission
import com.fenvevex.core.model.StudentAssignmentDetail
import com.fenvevex.docscanner.domain.server.ResourceDataAdaptor
import com.fenvevex.shared.pojo.Resource
import com.fenvevex.shared.pojo.api.ApiResponse
import com.fenvevex.teacherapp.domain.network.IContentDataSource
import com.fenvevex.teacherapp.domain.network.ILocalContentDataSource

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Holds no state between calls; each call owns the LiveData it returns, so two calls never share a
 * result.
 */
class AssignmentRepository @Inject constructor(
    val contentDataSource: IContentDataSource,
    val localContentDataSource: ILocalContentDataSource
) {

    suspend fun getBookContent(bookId: String): LiveData<Resource<BookContent>> {
        val bookContentData: MutableLiveData<Resource<BookContent>> =
            MutableLiveData<Resource<BookContent>>()
        // postValue rather than setValue lets the callback run on any thread, and observers still
        // receive the value on the main thread.
        contentDataSource.getBookContent(bookId, { response: ApiResponse<BookContent> ->
            bookContentData.postValue(
                ResourceDataAdaptor.handleServerRequest(response)
            )
        })
        // The LiveData may still be empty here; observers get the Resource whenever the callback
        // posts it.
        return bookContentData
    }

    suspend fun getChapterContent(
        bookId: String,
        chapterId: String
    ): LiveData<Resource<ChapterContent>> {
        val chapterContentData: MutableLiveData<Resource<ChapterContent>> =
            MutableLiveData<Resource<ChapterContent>>()
        contentDataSource.getChapterContent(
            bookId,
            chapterId,
            { response: ApiResponse<ChapterContent> ->
                chapterContentData.postValue(
                    ResourceDataAdaptor.handleServerRequest(response)
                )
            })
        return chapterContentData
    }

    suspend fun createAssignment(
        userId: Long,
        assignmentCreateData: AssignmentCreateData
    ): LiveData<Resource<AssignmentEntry>> {
        val assignmentCreateLiveData = MutableLiveData<Resource<AssignmentEntry>>()
        // The remote call yields AssignmentContent but observers expect AssignmentEntry, so a
        // success reaches them only through the local save below.
        contentDataSource.createAssignment(
            userId,
            assignmentCreateData,
            { response: ApiResponse<AssignmentContent> ->
                val resource = ResourceDataAdaptor.handleServerRequest(response)
                if (resource.isSuccessful) {
                    resource.data?.let {
                        // The callback lambda is not a suspend context, so a coroutine is launched
                        // for the local save; GlobalScope ties it to no caller lifecycle.
                        GlobalScope.launch {
                            localContentDataSource.saveAssignmentInDb(it, {
                                // This resource shadows the outer one and reflects the local save,
                                // so a remote success followed by a failed save reaches observers
                                // as that failure.
                                val resource = ResourceDataAdaptor.handleServerRequest(it)
                                assignmentCreateLiveData.postValue(resource)
                            })
                        }

                    }
                } else {
                    // The error keeps only the message and posts null data, because the remote
                    // Resource holds AssignmentContent, not AssignmentEntry.
                    assignmentCreateLiveData.postValue(
                        Resource.error(
                            resource.message,
                            null
                        )
                    )
                }
            })
        return assignmentCreateLiveData
    }

    suspend fun getAssignments(
        userId: Long,
        classId: Long,
        subject: String
    ): LiveData<Resource<List<AssignmentEntry>>> {
        val assignmentContentsLiveData = MutableLiveData<Resource<List<AssignmentEntry>>>()
        // Reads the stored assignments for one class and subject; local responses use the same
        // ApiResponse shape and adaptor as server ones.
        localContentDataSource.getAssignment(
            classId, subject,
            { response: ApiResponse<List<AssignmentEntry>> ->
                val resource = ResourceDataAdaptor.handleServerRequest(response)
                assignmentContentsLiveData.postValue(resource)
            })
        return assignmentContentsLiveData
    }

    suspend fun saveAssignmentLocally(assignments: List<AssignmentContent>): LiveData<Resource<List<AssignmentEntry>>> {
        val assignmentContentsLiveData = MutableLiveData<Resource<List<AssignmentEntry>>>()
        // Saves or updates the whole list and posts the stored entries the local store returns,
        // for example after a server list is fetched.
        localContentDataSource.saveAndUpdateAssignmentsInDb(
            assignments,
            { response: ApiResponse<List<AssignmentEntry>> ->
                val resource = ResourceDataAdaptor.handleServerRequest(response)
                assignmentContentsLiveData.postValue(resource)
            })
        return assignmentContentsLiveData
    }

    suspend fun getAssignmentDetail(
        userId: Long,
        assignmentId: Long
    ): LiveData<Resource<AssignmentDetail>> {
        val assignmentDetailLiveData = MutableLiveData<Resource<AssignmentDetail>>()
        contentDataSource.getAssignmentDetail(
            userId, assignmentId,
            { response: ApiResponse<AssignmentDetail> ->
                val resource: Resource<AssignmentDetail> =
                    ResourceDataAdaptor.handleServerRequest(response)
                // Success and error alike are posted unchanged, so observers must check the
                // Resource status themselves.
                assignmentDetailLiveData.postValue(resource)
            })
        return assignmentDetailLiveData
    }

    suspend fun getStudentAssignmentDetail(
        userId: Long,
        assignmentId: Long
    ): LiveData<Resource<StudentAssignmentDetail>> {
        val assignmentDetailLiveData = MutableLiveData<Resource<StudentAssignmentDetail>>()
        contentDataSource.getStudentAssignmentDetail(
            userId, assignmentId,
            { response: ApiResponse<StudentAssignmentDetail> ->
                val resource: Resource<StudentAssignmentDetail> =
                    ResourceDataAdaptor.handleServerRequest(response)
                // Posts whatever the adaptor returns, as in getAssignmentDetail.
                assignmentDetailLiveData.postValue(resource)
            })
        return assignmentDetailLiveData
    }

    suspend fun submitStudentAssignment(
        userId: Long,
        assignmentId: Long,
        submissions: List<StudentAssignSubmission.Submission>
    ): MutableLiveData<Resource<AssignmentEntry>> {
        val submitLiveData: MutableLiveData<Resource<AssignmentEntry>> =
            MutableLiveData<Resource<AssignmentEntry>>()
        // The ids and answers go into one request body.
        val submission =
            StudentAssignSubmission(userId, assignmentId, submissions)
        // Follows the same path as createAssignment: the server's AssignmentContent is saved
        // locally, and only that save's outcome is posted.
        contentDataSource.submitStudentAssignment(
            userId,
            submission,
            { response: ApiResponse<AssignmentContent> ->
                val resource = ResourceDataAdaptor.handleServerRequest(response)
                if (resource.isSuccessful) {
                    resource.data?.let {
                        GlobalScope.launch {
                            localContentDataSource.saveAssignmentInDb(it, {
                                val resource = ResourceDataAdaptor.handleServerRequest(it)
                                submitLiveData.postValue(resource)
                            })
                        }

                    }
                } else {
                    // Only the message is carried forward, for the same type reason as in
                    // createAssignment.
                    submitLiveData.postValue(
                        Resource.error(
                            resource.message,
                            null
                        )
                    )
                }
            })
        return submitLiveData
    }

    suspend fun deleteAssignment(
        userId: Long,
        assignmentId: Long
    ): LiveData<Resource<Void>> {
        val deleteAssignmentLiveData = MutableLiveData<Resource<Void>>()
        contentDataSource.deleteAssignment(
            userId,
            assignmentId, { response: ApiResponse<Void> ->
                val resource = ResourceDataAdaptor.handleServerRequest(response)
                if (resource.isSuccessful) {
                    // runBlocking holds this callback thread until the local delete finishes, so
                    // the success posted next always follows the row's removal and a list refresh
                    // will not show the deleted assignment.
                    runBlocking {
                        localContentDataSource.deleteAssignmentInDb(assignmentId)
                    }
                    // Posts the remote Resource<Void> itself, since the local delete gives no
                    // result of its own.
                    deleteAssignmentLiveData.postValue(resource)
                } else {
                    deleteAssignmentLiveData.postValue(
                        Resource.error(
                            resource.message,
                            null
                        )
                    )
                }
            })
        return deleteAssignmentLiveData
    }
}
