/*
 * Declares, for Retrofit, the HTTP endpoints that list, read, create, submit and delete a user's
 * assignments. Every method is a suspend function returning Response. A non-2xx status therefore
 * arrives as an unsuccessful Response for the caller to check, while I/O failures still throw.
 */
package com.fenvevex.teacherapp.domain.api

import com.fenvevex.core.model.AssignmentContent
import com.fenvevex.core.model.AssignmentCreateData
import com.fenvevex.core.model.AssignmentDetail
import com.fenvevex.core.model.StudentAssignSubmission
import com.fenvevex.core.model.StudentAssignmentDetail

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface IAssignmentContentDataApi {

    /**
     * Lists all of the user's assignments; the overload below narrows the list to one class.
     */
    @GET("/user/{userId}/assignment")
    suspend fun getAssignments(
        @Path("userId") userId: Long
    ): Response<List<AssignmentContent>>

    @GET("/user/{userId}/class/{classId}/assignment")
    suspend fun getAssignments(
        @Path("userId") userId: Long,
        @Path("classId") classId: Long
    ): Response<List<AssignmentContent>>

    /**
     * Same URL as getAssignmentDetail; only the type Gson-style conversion targets differs, so the
     * caller picks the shape it expects.
     */
    @GET("/user/{userId}/assignment/{assignmentId}")
    suspend fun getStudentAssignmentDetail(
        @Path("userId") userId: Long,
        @Path("assignmentId") assignmentId: Long
    ): Response<StudentAssignmentDetail>

    @GET("/user/{userId}/assignment/{assignmentId}")
    suspend fun getAssignmentDetail(
        @Path("userId") userId: Long,
        @Path("assignmentId") assignmentId: Long
    ): Response<AssignmentDetail>

    @POST("/user/{userId}/assignment")
    suspend fun createAssignment(
        @Path("userId") userId: Long,
        @Body assignmentCreateData: AssignmentCreateData
    ): Response<AssignmentContent>

    /**
     * Posts a student's submission for one assignment and returns the resulting assignment
     * content.
     */
    @POST("/user/{userId}/assignment/{assignmentId}/submission")
    suspend fun submitStudentAssignment(
        @Path("userId") userId: Long,
        @Path("assignmentId") assignmentId: Long,
        @Body studentAssignSubmission: StudentAssignSubmission
    ): Response<AssignmentContent>

    /**
     * A Void body means a successful delete carries no data; check isSuccessful or the status
     * code.
     */
    @DELETE("/user/{userId}/assignment/{assignmentId}")
    suspend fun deleteAssignment(
        @Path("userId") userId: Long,
        @Path("assignmentId") assignmentId: Long
    ): Response<Void>

}
