/*
 * Declares the assignment operations, each of them a suspend function that hands back a LiveData
 * of Resource. The caller suspends to obtain the LiveData and then observes it for the result.
 * Reads are keyed by user and assignment ids or by book and chapter string ids, and writes cover
 * creating, submitting, deleting and locally saving assignments.
 */
package com.fenvevex.core.mediator

import androidx.lifecycle.LiveData

import com.fenvevex.core.dao.AssignmentEntry
import com.fenvevex.core.model.AssignmentContent
import com.fenvevex.core.model.AssignmentCreateData
import com.fenvevex.core.model.AssignmentDetail
import com.fenvevex.core.model.BookContent
import com.fenvevex.core.model.ChapterContent
import com.fenvevex.core.model.StudentAssignSubmission
import com.fenvevex.core.model.StudentAssignmentDetail
import com.fenvevex.shared.pojo.Resource

interface IAssignmentService {
    suspend fun getAssignmentDetail(
        userId: Long, assignmentId: Long
    ): LiveData<Resource<AssignmentDetail>>

    suspend fun getChapterContent(bookId: String, chapterId: String):
            LiveData<Resource<ChapterContent>>

    suspend fun getAssignments(
        userId: Long, classId: Long, subject: String
    ): LiveData<Resource<List<AssignmentEntry>>>

    suspend fun createAssignment(
        userId: Long,
        assignmentCreateData: AssignmentCreateData
    ): LiveData<Resource<AssignmentEntry>>

    /**
     * Takes AssignmentContent models and returns them as stored AssignmentEntry rows, with no user
     * id involved.
     */
    suspend fun saveAssignmentLocally(assignments: List<AssignmentContent>):
            LiveData<Resource<List<AssignmentEntry>>>

    suspend fun getStudentAssignmentDetail(
        userId: Long, assignmentId: Long
    ): LiveData<Resource<StudentAssignmentDetail>>

    suspend fun getBookContent(bookId: String):
            LiveData<Resource<BookContent>>

    /**
     * Submissions are sent as a list under one assignment id, and the result is an
     * AssignmentEntry.
     */
    suspend fun submitStudentAssignment(
        userId: Long, assignmentId: Long, submissions: List<StudentAssignSubmission.Submission>
    ):  LiveData<Resource<AssignmentEntry>>

    /**
     * The Void type argument means no result value is carried, only the Resource wrapper itself.
     */
    suspend fun deleteAssignment(
         userId: Long, assignmentId: Long
    ): LiveData<Resource<Void>>

}
