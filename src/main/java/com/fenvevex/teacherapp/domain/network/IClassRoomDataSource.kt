/*
 * Remote operations on classes and schools in callback style: each suspend method reports its
 * outcome by invoking the response lambda with an ApiResponse instead of returning a value.
 * Teacher and student class updates share the ClassRoomDetail result type, and both deletions use
 * ApiResponse<Void> because they carry no payload.
 */
package com.fenvevex.teacherapp.domain.network

import com.fenvevex.core.dao.School
import com.fenvevex.core.model.ClassRoom
import com.fenvevex.core.model.ClassRoomDetail
import com.fenvevex.core.model.SchoolData
import com.fenvevex.core.model.StudentClassData
import com.fenvevex.core.model.TeacherClassData
import com.fenvevex.core.model.UpdateClassName
import com.fenvevex.shared.pojo.api.ApiResponse

interface IClassRoomDataSource {

    suspend fun getClassDetail(
        classCode: String,
        response: (ApiResponse<ClassRoomDetail>) -> Unit
    )

    suspend fun createSchool(school: School, response: (ApiResponse<School>) -> Unit)

    /**
     * The school name is sent with startIndex and size, so results can be requested one slice at a
     * time.
     */
    suspend fun getSchools(schoolName: String, startIndex: Int, size: Int, response: (ApiResponse<SchoolData>) -> Unit)

    suspend fun updateTeacherClass(
        userId: Long,
        teacherRegisterData: TeacherClassData,
        response: (ApiResponse<ClassRoomDetail>) -> Unit
    )

    suspend fun updateStudentClass(
        userId: Long,
        studentRegisterData: StudentClassData,
        response: (ApiResponse<ClassRoomDetail>) -> Unit
    )

    suspend fun deleteClass(
        teacherId: Long,
        classId: Long,
        response: (ApiResponse<Void>) -> Unit
    )

    /**
     * Student ids travel as one comma-separated string, for example "3,7,12", rather than as a
     * list.
     */
    suspend fun deleteStudents(
        teacherId: Long,
        classId: Long,
        commaSeparatedStudentIds: String,
        response: (ApiResponse<Void>) -> Unit
    )

    suspend fun updateClassSectionName(
        userId: Long,
        classId: Long,
        updateClassName: UpdateClassName,
        response: (ApiResponse<ClassRoom>) -> Unit
    )

}
