/*
 * Declares the Retrofit endpoints for class lookup by code, teacher and student class
 * registration, school creation and search, class renaming, and removing a teacher or students
 * from a class. Each returns a Response, so the caller must check the HTTP status itself.
 */
package com.fenvevex.teacherapp.domain.api

import com.fenvevex.core.dao.School
import com.fenvevex.core.model.ClassRoom
import com.fenvevex.core.model.ClassRoomDetail
import com.fenvevex.core.model.SchoolData
import com.fenvevex.core.model.StudentClassData
import com.fenvevex.core.model.TeacherClassData
import com.fenvevex.core.model.UpdateClassName

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface IClassRoomApi {

    /**
     * Retrofit URL-encodes the class code into the path, so characters such as spaces or slashes
     * do not split the segment.
     */
    @GET("/classCode/{classCode}")
    suspend fun getClassDetail(@Path("classCode") classCode: String): Response<ClassRoomDetail>

    @PUT("/user/{userId}/teacher")
    suspend fun updateTeacher(
        @Path("userId") userId: Long,
        @Body registerData: TeacherClassData
    ): Response<ClassRoomDetail>

    @PUT("/user/{userId}/student")
    suspend fun updateStudent(
        @Path("userId") userId: Long,
        @Body registerData: StudentClassData
    ): Response<ClassRoomDetail>

    @POST("/school")
    suspend fun createSchool(@Body schoolData: School): Response<School>

    /**
     * Paged search: startIndex and size go out as query parameters, for example
     * startIndex=20&size=10 for the third page of ten.
     */
    @GET("/school/s/{schoolName}")
    suspend fun getSchools(
        @Path("schoolName") schoolName: String,
        @Query("startIndex") startIndex: Int,
        @Query("size") size: Int
    ): Response<SchoolData>

    @PUT("/user/{userId}/class/{classId}")
    suspend fun updateClassSectionName(
        @Path("userId") userId: Long,
        @Path("classId") classId: Long,
        @Body updateClassName: UpdateClassName
    ): Response<ClassRoom>

    /**
     * Removal routes sit under /teacher, while the update routes above sit under /user.
     */
    @DELETE("/teacher/{userId}/class/{classId}")
    suspend fun deleteTeacher(
        @Path("userId") userId: Long,
        @Path("classId") classId: Long
    ): Response<Void>

    /**
     * All student ids travel as one string query value, so the caller must encode several ids into
     * it in the format the server expects.
     */
    @DELETE("/teacher/{userId}/class/{classId}/student")
    suspend fun deleteStudents(
        @Path("userId") userId: Long,
        @Path("classId") classId: Long,
        @Query("studentUserIds") studentUserIds: String
    ): Response<Void>

}
