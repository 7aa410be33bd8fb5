/*
 * Exposes classroom and school operations behind IClassRoomService by delegating to
 * ClassRoomRepository. Network-style calls return LiveData of Resource. Local reads such as
 * getClasses and the id-based getClassDetail overloads return entries directly. The one method
 * with logic of its own, getClassRoomEntries, builds on getClasses. It pulls the classroom out of
 * each stored class detail and orders the list, so its content always matches what getClasses
 * returns at that moment.
 */
package com.fenvevex.teacherapp.domain.service

import androidx.lifecycle.LiveData
import com.fenvevex.app.domain.dao.ClassRoomEntry
import com.fenvevex.app.domain.repository.ClassRoomRepository
import com.fenvevex.core.dao.ClassDetailEntry
import com.fenvevex.core.dao.School
import com.fenvevex.core.mediator.IClassRoomService
import com.fenvevex.core.model.ClassRoom
import com.fenvevex.core.model.ClassRoomDetail
import com.fenvevex.core.model.SchoolData
import com.fenvevex.core.model.StudentClassData
import com.fenvevex.core.model.TeacherClassData
import com.fenvevex.shared.pojo.Resource
import javax.inject.Inject

class ClassRoomService @Inject constructor(
    private val classRoomRepository: ClassRoomRepository
) : IClassRoomService {
    /**
     * Looks a class up by its shareable code, unlike the id-based overloads further down, which
     * return stored entries directly.
     */
    override suspend fun getClassDetail(classCode: String): LiveData<Resource<ClassRoomDetail>> {
        return classRoomRepository.getClassDetail(classCode)
    }

    override suspend fun updateTeacher(
        userId: Long,
        teacherRegisterData: TeacherClassData
    ): LiveData<Resource<ClassRoomDetail>> {
        return classRoomRepository.updateTeacher(userId, teacherRegisterData)
    }

    override suspend fun updateStudent(
        userId: Long,
        studentRegisterData: StudentClassData
    ): LiveData<Resource<ClassRoomDetail>> {
        return classRoomRepository.updateStudent(userId, studentRegisterData)
    }

    /**
     * Schools are searched by name in pages: startIndex is the offset and size is the page length.
     */
    override suspend fun getSchools(
        schoolName: String,
        startIndex: Int,
        size: Int
    ): LiveData<Resource<SchoolData>> {
        return classRoomRepository.getSchools(schoolName, startIndex, size)
    }

    /**
     * The result comes back as Unit, so the caller gets no status; any failure shows up only as a
     * thrown exception.
     */
    override suspend fun saveClassRoomDetail(classRoomDetail: ClassRoomDetail) {
        classRoomRepository.saveClassRoomDetail(classRoomDetail)
    }

    override suspend fun saveClassRoomsDetails(classRoomDetails: List<ClassRoomDetail>) {
        classRoomRepository.saveClassRoomsDetails(classRoomDetails)
    }

    override suspend fun createSchool(school: School): LiveData<Resource<School>> {
        return classRoomRepository.createSchool(school)
    }

    override suspend fun getClasses() : List<ClassDetailEntry>{
        return classRoomRepository.getClasses()
    }

    // Sorted by numeric grade, then by section
    override suspend fun getClassRoomEntries() : List<ClassRoomEntry>{
        // A class detail with a null classRoom aborts the whole call with NullPointerException. A
        // grade that is not an integer throws NumberFormatException. Because grades compare as
        // numbers, entries 9/B, 10/A and 9/A come out as 9/A, 9/B, 10/A, where a text sort would
        // put "10" first.
        return getClasses().map { it.classRoom ?: throw NullPointerException() }.sortedWith(compareBy<ClassRoomEntry> { Integer.parseInt(it.grade) }.thenBy { it.section })
    }

    override suspend fun getClassDetail(
        classId: Long,
        subject: String
    ): ClassDetailEntry {
        // This overload returns a non-null entry for the class and subject pair. The single-id
        // overload below may return null.
        return classRoomRepository.getClassDetail(classId, subject)
    }

    override suspend fun getClassDetail(classId: Long) : ClassDetailEntry?{
        return classRoomRepository.getClassDetail(classId)
    }

    override suspend fun deleteStudents(teacherId: Long, classId : Long, studentIds: List<Long>) : LiveData<Resource<Void>>{
        return classRoomRepository.deleteStudents(teacherId, classId, studentIds)
    }

    override suspend fun deleteClass(teacherId: Long, classId: Long) : LiveData<Resource<Void>> {
        return classRoomRepository.deleteClass(teacherId, classId)
    }

    /**
     * The class is picked out by id and subject, and its section is renamed to updateSectionName.
     * The updated ClassRoom is emitted.
     */
    override suspend fun updateClassSection(userId: Long, classId: Long, subject: String, updateSectionName: String): LiveData<Resource<ClassRoom>> {
        return classRoomRepository.updateClassSection(userId, classId, subject, updateSectionName)
    }
}
