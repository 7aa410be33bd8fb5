/*
 * Local database side of assignments: turns AssignmentContent into stored AssignmentEntry rows and
 * reads them back by class and subject, reporting each result through an ApiResponse callback.
 */
package com.fenvevex.teacherapp.domain.network

import com.fenvevex.core.dao.AssignmentEntry
import com.fenvevex.core.model.AssignmentContent
import com.fenvevex.shared.pojo.api.ApiResponse

interface ILocalContentDataSource {

    suspend fun saveAndUpdateAssignmentsInDb(
        assignments: List<AssignmentContent>,
        response: (ApiResponse<List<AssignmentEntry>>) -> Unit
    )

    suspend fun saveAssignmentsInDb(
        assignments: List<AssignmentContent>,
        response:(ApiResponse<List<AssignmentEntry>>)->Unit
    )

    suspend fun saveAssignmentInDb(
        assignments: AssignmentContent,
        response:(ApiResponse<AssignmentEntry>)->Unit
    )

    suspend fun getAssignment(
        classId: Long,
        subject: String,
        response:(ApiResponse<List<AssignmentEntry>>)->Unit
    )

    /**
     * Unlike the other methods it takes no callback, so callers get no ApiResponse back.
     */
    suspend fun deleteAssignmentInDb(assignmentId: Long)

}
