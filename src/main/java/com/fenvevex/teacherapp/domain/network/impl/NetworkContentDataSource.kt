/*
 * Gives access to books, chapters and assignments by handing each operation to one of two injected
 * API interfaces. Book, book-content and chapter reads go to IContentApi. Assignment create, list,
 * detail, submit and delete go to IAssignmentContentDataApi. The methods share no mutable state
 * and need no call order, so each can be called on its own. getAssignment is the one method with a
 * branch: it picks which getAssignments overload to call from the classId it is given.
 */
package com.fenvevex.teacherapp.domain.network.impl

import com.fenvevex.core.model.AssignmentContent
import com.fenvevex.core.model.AssignmentCreateData
import com.fenvevex.core.model.AssignmentDetail
import com.fenvevex.core.model.BookContent
import com.fenvevex.core.model.ChapterContent
import com.fenvevex.core.model.ClassBook
import com.fenvevex.core.model.StudentAssignSubmission
import com.fenvevex.core.model.StudentAssignmentDetail
import com.fenvevex.docscanner.domain.server.ServerApiAdaptor
import com.fenvevex.shared.pojo.api.ApiResponse
import com.fenvevex.shared.server.RequestCallApi
import com.fenvevex.teacherapp.domain.api.IAssignmentContentDataApi
import com.fenvevex.teacherapp.domain.api.IContentApi
import com.fenvevex.teacherapp.domain.network.IContentDataSource
import javax.inject.Inject

/**
 * Every method here follows one pattern. It wraps the API call in a lambda and runs it through
 * requestCallApi with isRetryNeeded = false. ServerApiAdaptor turns the raw result into an
 * ApiResponse, which is handed to the callback. The callback runs once, after the request returns,
 * on the caller's coroutine, unless something throws first.
 */
class NetworkContentDataSource @Inject constructor(
    private val assignmentContentDataApi: IAssignmentContentDataApi,
    private val contentDataApi: IContentApi,
    private val requestCallApi: RequestCallApi
) : IContentDataSource {

    /**
     * Lists the books for one grade. The grade string is passed through as given, with no check
     * here, so an empty grade goes to the API unchanged.
     */
    override suspend fun getBooks(
        grade: String,
        response: (ApiResponse<List<ClassBook>>) -> Unit
    ) {
        // The explicit type argument must match the callback's ApiResponse type; changing one
        // without the other will not compile.
        ServerApiAdaptor.handleResponse<List<ClassBook>>(
            requestCallApi.makeRequest(
                requestCall = { contentDataApi.getBooks(grade) },
                isRetryNeeded = false
            )
        ).let { response.invoke(it) }
    }

    /**
     * Fetches the content of one book by id.
     */
    override suspend fun getBookContent(
        bookId: String,
        response: (ApiResponse<BookContent>) -> Unit
    ) {
        ServerApiAdaptor.handleResponse<BookContent>(
            requestCallApi.makeRequest(
                requestCall = { contentDataApi.getBookContent(bookId) },
                isRetryNeeded = false
            )
        ).let { response.invoke(it) }
    }

    /**
     * A chapter is addressed by both bookId and chapterId, so a chapter id on its own cannot be
     * looked up through this method.
     */
    override suspend fun getChapterContent(
        bookId: String,
        chapterId: String,
        response: (ApiResponse<ChapterContent>) -> Unit
    ) {
        ServerApiAdaptor.handleResponse<ChapterContent>(
            requestCallApi.makeRequest(
                requestCall = { contentDataApi.getChapterContent(bookId, chapterId) },
                isRetryNeeded = false
            )
        ).let { response.invoke(it) }
    }

    /**
     * Sends the creation data together with the acting userId. The result is typed as a single
     * AssignmentContent, the same type that getAssignment returns in its list.
     */
    override suspend fun createAssignment(
        userId: Long,
        assignmentCreateData: AssignmentCreateData,
        response: (ApiResponse<AssignmentContent>) -> Unit
    ) {
        ServerApiAdaptor.handleResponse<AssignmentContent>(
            requestCallApi.makeRequest(
                requestCall = {
                    assignmentContentDataApi.createAssignment(
                        userId = userId,
                        assignmentCreateData = assignmentCreateData
                    )
                },
                isRetryNeeded = false
            )
        ).let { response.invoke(it) }
    }

    /**
     * Returns the assignments visible to userId, optionally narrowed to one class.
     */
    override suspend fun getAssignment(
        userId: Long,
        classId: Long,
        response: (ApiResponse<List<AssignmentContent>>) -> Unit
    ) {
        // A classId of zero or below means "no class filter". For example, classId = 0 or -1 calls
        // getAssignments(userId) alone, while classId = 7 calls getAssignments(userId, classId =
        // 7). A valid id must therefore be positive to reach the filtered endpoint.
        if (classId <= 0)
            // Both branches yield the same ApiResponse<List<AssignmentContent>>, so the callback
            // cannot tell which overload served the request.
            ServerApiAdaptor.handleResponse<List<AssignmentContent>>(
                requestCallApi.makeRequest(
                    requestCall = {
                        assignmentContentDataApi.getAssignments(
                            userId = userId
                        )
                    },
                    isRetryNeeded = false
                )
            ).let { resp -> response.invoke(resp) }
        else
            ServerApiAdaptor.handleResponse<List<AssignmentContent>>(
                requestCallApi.makeRequest(
                    requestCall = {
                        assignmentContentDataApi.getAssignments(
                            userId = userId,
                            classId = classId
                        )
                    },
                    isRetryNeeded = false
                )
            ).let { resp -> response.invoke(resp) }
    }

    /**
     * Uses the same userId and assignmentId keys as getStudentAssignmentDetail but returns
     * AssignmentDetail instead of StudentAssignmentDetail. Pick the method by the model the caller
     * needs.
     */
    override suspend fun getAssignmentDetail(
        userId: Long,
        assignmentId: Long,
        response: (ApiResponse<AssignmentDetail>) -> Unit
    ) {
        ServerApiAdaptor.handleResponse<AssignmentDetail>(
            requestCallApi.makeRequest(
                requestCall = {
                    assignmentContentDataApi.getAssignmentDetail(
                        userId = userId,
                        assignmentId = assignmentId
                    )
                },
                isRetryNeeded = false
            )
        ).let { resp -> response.invoke(resp) }
    }

    /**
     * Calls a separate endpoint from getAssignmentDetail and returns the StudentAssignmentDetail
     * model.
     */
    override suspend fun getStudentAssignmentDetail(
        userId: Long,
        assignmentId: Long,
        response: (ApiResponse<StudentAssignmentDetail>) -> Unit
    ) {
        ServerApiAdaptor.handleResponse<StudentAssignmentDetail>(
            requestCallApi.makeRequest(
                requestCall = {
                    assignmentContentDataApi.getStudentAssignmentDetail(
                        userId = userId,
                        assignmentId = assignmentId
                    )
                },
                isRetryNeeded = false
            )
        ).let { resp -> response.invoke(resp) }
    }

    /**
     * There is no separate assignmentId parameter. The id is read from the submission itself, so
     * the id in the request and the id in the submitted body always match.
     */
    override suspend fun submitStudentAssignment(
        userId: Long,
        studentAssignSubmission: StudentAssignSubmission,
        response: (ApiResponse<AssignmentContent>) -> Unit
    ) {
        ServerApiAdaptor.handleResponse<AssignmentContent>(
            requestCallApi.makeRequest(
                requestCall = {
                    assignmentContentDataApi.submitStudentAssignment(
                        userId = userId,
                        assignmentId = studentAssignSubmission.assignmentId,
                        studentAssignSubmission = studentAssignSubmission
                    )
                },
                isRetryNeeded = false
            )
        ).let { resp -> response.invoke(resp) }
    }

    /**
     * With the Void type argument no payload is expected, so the callback only conveys the outcome
     * of the delete.
     */
    override suspend fun deleteAssignment(
        userId: Long,
        assignmentId: Long,
        response: (ApiResponse<Void>) -> Unit
    ) {
        ServerApiAdaptor.handleResponse<Void>(
            requestCallApi.makeRequest(
                requestCall = {
                    assignmentContentDataApi.deleteAssignment(
                        userId = userId,
                        assignmentId = assignmentId
                    )
                },
                isRetryNeeded = false
            )
        ).let { resp -> response.invoke(resp) }
    }
}
