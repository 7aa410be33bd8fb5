/*
 * Exposes assignment operations behind IAssignmentService by forwarding each call unchanged to
 * AssignmentRepository, which produces every result. Reads cover book and chapter content,
 * assignment lists and details. Writes cover creating, saving locally, submitting and deleting.
 * Each method is a suspend function that returns a LiveData of Resource rather than a plain value,
 * so callers observe it to get the result and status. No state is kept here, so calls can come in
 * any order.
 */
package com.fenvevex.teacherapp.domain.service

import androidx.lifecycle.LiveData
import com.fenvevex.core.dao.AssignmentEntry
import com.fenvevex.core.mediator.IAssignmentService
import com.fenvevex.core.model.AssignmentContent
import com.fenvevex.core.model.AssignmentCreateData
import com.fenvevex.core.model.AssignmentDetail
import com.fenvevex.core.model.BookContent
import com.fenvevex.core.model.ChapterContent
import com.fenvevex.core.model.StudentAssignSubmission
import com.fenvevex.core.model.StudentAssignmentDetail
import com.fenvevex.shared.pojo.Resource
import com.fenvevex.teacherapp.domain.repository.AssignmentRepository
import javax.inject.Inject

class AssignmentService @Inject constructor(
    private val assignmentRepository: AssignmentRepository
) :IAssignmentService {
    override suspend fun getBookContent(bookId: String): LiveData<Resource<BookContent>> {
        return assignmentRepository.getBookContent(bookId)
    }

    override suspend fun getChapterContent(
        bookId: String,
        chapterId: String
    ): LiveData<Resource<ChapterContent>> {
        return assignmentRepository.getChapterContent(bookId, chapterId)
    }

    /**
     * The userId travels with the create data so the repository can tie the new assignment to that
     * user. The created AssignmentEntry is returned.
     */
    override suspend fun createAssignment(
        userId: Long,
        assignmentCreateData: AssignmentCreateData
    ): LiveData<Resource<AssignmentEntry>> {
        return assignmentRepository.createAssignment(userId, assignmentCreateData)
    }

    /**
     * Listing is scoped by user, class and subject together.
     */
    override suspend fun getAssignments(
        userId: Long,
        classId: Long,
        subject: String
    ): LiveData<Resource<List<AssignmentEntry>>> {
        return assignmentRepository.getAssignments(userId, classId, subject)
    }

    /**
     * Nothing here needs a userId or server call. The given contents go straight to the
     * repository, which emits the stored entries.
     */
    override suspend fun saveAssignmentLocally(assignments: List<AssignmentContent>) : LiveData<Resource<List<AssignmentEntry>>> {
        return assignmentRepository.saveAssignmentLocally(assignments)
    }

    override suspend fun getAssignmentDetail(
        userId: Long,
        assignmentId: Long
    ): LiveData<Resource<AssignmentDetail>> {
        return assignmentRepository.getAssignmentDetail(userId, assignmentId)
    }

    /**
     * Unlike getAssignmentDetail, this returns the student's view of the assignment, typed as
     * StudentAssignmentDetail.
     */
    override suspend fun getStudentAssignmentDetail(
        userId: Long,
        assignmentId: Long
    ): LiveData<Resource<StudentAssignmentDetail>> {
        return assignmentRepository.getStudentAssignmentDetail(userId, assignmentId)
    }

    /**
     * Each submission entry is passed on as given. The result is the updated AssignmentEntry.
     */
    override suspend fun submitStudentAssignment(
        userId: Long,
        assignmentId: Long,
        submissions: List<StudentAssignSubmission.Submission>
    ): LiveData<Resource<AssignmentEntry>> {
        return assignmentRepository.submitStudentAssignment(userId, assignmentId, submissions)
    }

    /**
     * Resource<Void> carries only the outcome status, with no data.
     */
    override suspend fun deleteAssignment(
        userId: Long,
        assignmentId: Long
    ):LiveData<Resource<Void>>{
        return assignmentRepository.deleteAssignment(userId, assignmentId)
    }
}
