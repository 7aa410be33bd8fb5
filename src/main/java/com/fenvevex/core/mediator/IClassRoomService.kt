/*
 * Declares classroom operations in two styles. Some suspend functions return entries or return
 * nothing directly, while the others return a LiveData of Resource for the caller to observe.
 * getClassDetail is overloaded three ways: by class id plus subject, by class code, and by class
 * id alone, and each overload has a different return shape. Schools can be searched and created,
 * and class, student and section changes go through calls keyed by user or teacher id.
 */
package com.fenvevex.core.mediator

import androidx.lifecycle.LiveData

import com.fenvevex.app.domain.dao.ClassRoomEntry
import com.fenvevex.core.dao.ClassDetailEntry
import com.fenvevex.core.dao.School
import com.fenvevex.core.model.ClassRoom
import com.fenvevex.core.model.ClassRoomDetail
import com.fenvevex.core.model.SchoolData
import com.fenvevex.core.model.StudentClassData
import com.fenvevex.core.model.TeacherClassData
import com.fenvevex.shared.pojo.Resource

interface IClassRoomService {
    suspend fun getClasses(): List<ClassDetailEntry>

    suspend fun getClassRoomEntries(): List<ClassRoomEntry>

    suspend fun getClassDetail(classId: Long, subject: String): ClassDetailEntry

    suspend fun getClassDetail(classCode: String): LiveData<Resource<ClassRoomDetail>>

    suspend fun updateTeacher(
        userId: Long, teacherRegisterData: TeacherClassData
    ): LiveData<Resource<ClassRoomDetail>>

    suspend fun updateStudent(
        userId: Long, studentRegisterData: StudentClassData
    ): LiveData<Resource<ClassRoomDetail>>

    suspend fun deleteClass(
        teacherId: Long, classId: Long
    ): LiveData<Resource<Void>>

    suspend fun deleteStudents(
        teacherId: Long, classId: Long, studentIds: List<Long>
    ): LiveData<Resource<Void>>

    /**
     * The name is sent together with startIndex and size, so a caller can request a bounded slice
     * of matches.
     */
    suspend fun getSchools(
        schoolName: String, startIndex: Int, size: Int
    ): LiveData<Resource<SchoolData>>
    suspend fun createSchool(
        school: School
    ): LiveData<Resource<School>>

    /**
     * Unlike the overload taking a subject, this one may return null, so callers must handle a
     * missing entry.
     */
    suspend fun getClassDetail(classId: Long): ClassDetailEntry?
    suspend fun saveClassRoomDetail(classRoomDetail: ClassRoomDetail)
    suspend fun saveClassRoomsDetails(classRoomDetails: List<ClassRoomDetail>)
    suspend fun updateClassSection(
        userId: Long, classId: Long, subject: String, updateSectionName: String
    ): LiveData<Resource<ClassRoom>>
}
