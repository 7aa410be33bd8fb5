/*
 * Implements IClassRoomDataSource over the network. Each method calls one IClassRoomApi endpoint,
 * converts the result with ServerApiAdaptor.handleResponse, and passes the resulting ApiResponse
 * to the caller's callback instead of returning it. The fetch, create and class-joining methods
 * wrap the endpoint call in RequestCallApi.makeRequest first. The delete and section-rename
 * methods hand the endpoint's result to handleResponse directly. The class holds no mutable state
 * of its own, so its methods can be called in any order.
 */
package com.fenvevex.teacherapp.domain.network.impl

import android.content.Context
import com.fenvevex.core.dao.School
import com.fenvevex.core.model.ClassRoom
import com.fenvevex.core.model.ClassRoomDetail
import com.fenvevex.core.model.SchoolData
import com.fenvevex.core.model.StudentClassData
import com.fenvevex.core.model.TeacherClassData
import com.fenvevex.core.model.UpdateClassName
import com.fenvevex.docscanner.domain.server.ServerApiAdaptor
import com.fenvevex.shared.pojo.api.ApiResponse
import com.fenvevex.shared.server.RequestCallApi
import com.fenvevex.teacherapp.domain.api.IClassRoomApi
import com.fenvevex.teacherapp.domain.network.IClassRoomDataSource
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class NetworkClassRoomDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
    private val classRoomApi: IClassRoomApi,
    private val requestCallApi: RequestCallApi
) : IClassRoomDataSource {

    override suspend fun getClassDetail(
        classCode: String,
        response: (ApiResponse<ClassRoomDetail>) -> Unit
    ) {
        // The endpoint call is passed as a lambda, so it is invoked inside makeRequest rather than
        // here; the second argument is false in every method that uses makeRequest.
        val callBlock = requestCallApi.makeRequest({
            classRoomApi.getClassDetail(classCode)
        },false)
        val result = ServerApiAdaptor.handleResponse(callBlock)
        // The callback is invoked once, directly inside this suspend function, and nothing here
        // branches on the result, so success and failure both reach the caller this way.
        response.invoke(result)
    }

    override suspend fun updateTeacherClass(
        userId: Long,
        teacherRegisterData: TeacherClassData,
        response: (ApiResponse<ClassRoomDetail>) -> Unit
    ) {
        val callBlock = requestCallApi.makeRequest({
           classRoomApi.updateTeacher(userId, teacherRegisterData)
        },false)
        val result = ServerApiAdaptor.handleResponse(callBlock)
        response.invoke(result)
    }

    override suspend fun updateStudentClass(
        userId: Long,
        studentRegisterData: StudentClassData,
        response: (ApiResponse<ClassRoomDetail>) -> Unit
    ) {
        val callBlock = requestCallApi.makeRequest({
            classRoomApi.updateStudent(userId, studentRegisterData)
        },false)
        val result = ServerApiAdaptor.handleResponse(callBlock)
        response.invoke(result)
    }

    /**
     * startIndex and size are passed through unchanged; for example, startIndex 20 with size 10
     * goes to the API as is, with no paging arithmetic in this class.
     */
    override suspend fun getSchools(
        schoolName: String,
        startIndex: Int,
        size: Int,
        response: (ApiResponse<SchoolData>) -> Unit
    ) {
        val callBlock = requestCallApi.makeRequest({
            classRoomApi.getSchools(schoolName, startIndex, size)
        },false)
        val result = ServerApiAdaptor.handleResponse(callBlock)
        response.invoke(result)
    }

    override suspend fun createSchool(school: School, response: (ApiResponse<School>) -> Unit) {
        val callBlock = requestCallApi.makeRequest({
            classRoomApi.createSchool(school)
        },false)
        val result = ServerApiAdaptor.handleResponse(callBlock)
        response.invoke(result)
    }

    override suspend fun deleteStudents(
        teacherId: Long,
        classId: Long,
        commaSeparatedStudentIds: String,
        response: (ApiResponse<Void>) -> Unit
    ) {
        // Unlike the methods above, the API result goes straight to handleResponse without
        // makeRequest.
        val callBlock =  classRoomApi.deleteStudents(teacherId, classId, commaSeparatedStudentIds)
        val result = ServerApiAdaptor.handleResponse(callBlock)
        response.invoke(result)
    }

    override suspend fun deleteClass(
        teacherId: Long,
        classId: Long,
        response: (ApiResponse<Void>) -> Unit
    ) {
        // deleteClass is served by the deleteTeacher endpoint, given the same teacher and class
        // ids.
        val callBlock =  classRoomApi.deleteTeacher(teacherId, classId)
        val result = ServerApiAdaptor.handleResponse(callBlock)
        response.invoke(result)
    }

    override suspend fun updateClassSectionName(
        userId: Long,
        classId: Long,
        updateClassName: UpdateClassName,
        response: (ApiResponse<ClassRoom>) -> Unit
    ) {
        // The response type here is ClassRoom, not ClassRoomDetail as in the fetch and update
        // methods.
        val callBlock = classRoomApi.updateClassSectionName(userId, classId, updateClassName)
        val result = ServerApiAdaptor.handleResponse(callBlock)
        response.invoke(result)
    }

}
