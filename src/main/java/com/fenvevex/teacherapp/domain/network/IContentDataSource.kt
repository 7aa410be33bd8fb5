/*
 * Remote content and assignment calls: books are listed by grade, then opened by bookId, then by
 * bookId plus chapterId to reach a chapter. Assignments are created, listed per class, read in
 * teacher or student form, submitted and deleted, with the acting userId passed on every
 * assignment call. Results arrive through the response lambda wrapped in ApiResponse rather than
 * as return values.
 */
package com.fenvevex.teacherapp.domain.network

import com.fenvevex.core.model.AssignmentContent
import com.fenvevex.core.model.AssignmentCreateData
import com.fenvevex.core.model.AssignmentDetail
import com.fenvevex.core.model.BookContent
import com.fenvevex.core.model.ChapterContent
import com.fenvevex.core.model.ClassBook
import com.fenvevex.core.model.StudentAssignSubmission
import com.fenvevex.core.model.StudentAssignmentDetail
import com.fenvevex.shared.pojo.api.ApiResponse

interface IContentDataSource {
    suspend fun getBooks(grade: String, response: (ApiResponse<List<ClassBook>>) -> Unit)

    suspend fun getBookContent(bookId: String, response: (ApiResponse<BookContent>) -> Unit)

    suspend fun getChapterContent(
        bookId: String,
        chapterId: String,
        response: (ApiResponse<ChapterContent>) -> Unit
    )

    suspend fun createAssignment(
        userId: Long,
        assignmentCreateData: AssignmentCreateData,
        response: (ApiResponse<AssignmentContent>) -> Unit
    )

    suspend fun getAssignment(
        userId: Long,
        classId: Long,
        response: (ApiResponse<List<AssignmentContent>>) -> Unit
    )

    suspend fun getAssignmentDetail(
        userId: Long,
        assignmentId: Long,
        response: (ApiResponse<AssignmentDetail>) -> Unit
    )

    /**
     * Takes the same arguments as getAssignmentDetail but yields the StudentAssignmentDetail form
     * of the assignment.
     */
    suspend fun getStudentAssignmentDetail(
        userId: Long,
        assignmentId: Long,
        response: (ApiResponse<StudentAssignmentDetail>) -> Unit
    )

    suspend fun submitStudentAssignment(
        userId: Long,
        studentAssignSubmission: StudentAssignSubmission,
        response: (ApiResponse<AssignmentContent>) -> Unit
    )

    /**
     * Deletion carries no payload, so only the ApiResponse outcome matters.
     */
    suspend fun deleteAssignment(
        userId: Long,
        assignmentId: Long,
        response: (ApiResponse<Void>) -> Unit
    )
}
