/*
 * Keeps assignments in a local database, choosing the teacher or student store from the saved user
 * type on every call. Reads, upserts and deletes go through that store's assignmentEntryDao.
 * Results are handed to the caller's callback wrapped as a successful ApiResponse, so no error
 * response is produced here. The private save method is the single upsert path, and
 * saveAndUpdateAssignmentsInDb uses it to make the stored set match a given list.
 */
package com.fenvevex.teacherapp.domain.network.impl

import com.fenvevex.core.dao.AssignmentEntry
import com.fenvevex.core.dao.IUserDatabase
import com.fenvevex.core.dao.StudentDatabase
import com.fenvevex.core.dao.UserDatabase
import com.fenvevex.core.model.AssignmentContent
import com.fenvevex.core.pojo.UserType
import com.fenvevex.shared.pojo.Konstant
import com.fenvevex.shared.pojo.api.ApiResponse
import com.fenvevex.shared.userPreferences.IUserPreferences
import com.fenvevex.teacherapp.domain.network.ILocalContentDataSource
import javax.inject.Inject
import retrofit2.Response

class LocalContentDataSource
@Inject
constructor(
    private val userSharedPreferences: IUserPreferences,
    private val userDatabase: UserDatabase,
    private val studentDatabase: StudentDatabase
) : ILocalContentDataSource {
    // Overwritten by every getDataBase call, so it only holds the most recently read user type.
    private var userType: String? = null

    override suspend fun getAssignment(
        classId: Long,
        subject: String,
        response: (ApiResponse<List<AssignmentEntry>>) -> Unit
    ) {
        val database = this.getDataBase()
        // A classId above zero filters by class and subject, while zero or a negative value
        // returns every stored assignment and ignores subject.
        val assignments = if (classId > 0)
            database.assignmentEntryDao.getAssignmentsForClass(classId, subject)
        else
            database.assignmentEntryDao.getAssignments()
        response(ApiResponse.create(Response.success(assignments)))
    }

    override suspend fun saveAssignmentsInDb(
        assignments: List<AssignmentContent>,
        response: (ApiResponse<List<AssignmentEntry>>) -> Unit
    ) {
        val assignmentEntries = mutableListOf<AssignmentEntry>()
        for (assignment in assignments) {
            assignmentEntries.add(save(assignment))
        }
        response(ApiResponse.create(Response.success(assignmentEntries)))
    }

    override suspend fun saveAssignmentInDb(
        assignment: AssignmentContent,
        response: (ApiResponse<AssignmentEntry>) -> Unit
    ) {
        val existingAssignment = save(assignment)
        response(ApiResponse.create(Response.success(existingAssignment)))
    }

    override suspend fun deleteAssignmentInDb(assignmentId: Long) {
        getDataBase().assignmentEntryDao.deleteAssignment(assignmentId)
    }

    // Upserts by assignmentId: a missing entry is inserted with all fields copied, while an
    // existing one takes only the counts and dates, keeping its stored name, class, grade,
    // section, subject, questionInfo and createdAt.
    private suspend fun save(assignment: AssignmentContent): AssignmentEntry {
        val database = this.getDataBase()
        val dbAssignment = database.assignmentEntryDao
            .getAssignment(assignment.assignmentId)

        if (dbAssignment == null) {
            val assignmentEntry = AssignmentEntry(
                assignment.assignmentId,
                assignment.name,
                assignment.classId,
                assignment.grade,
                assignment.section,
                assignment.subject,
                assignment.questionInfo,
                assignment.dueDate,
                assignment.submissionDate,
                assignment.totalSubmission,
                assignment.totalQuestions,
                assignment.totalStudents,
                assignment.createdAt
            )
            database.assignmentEntryDao.insert(assignmentEntry)
            return assignmentEntry
        } else {
            dbAssignment.totalStudents = assignment.totalStudents
            dbAssignment.totalSubmission = assignment.totalSubmission
            dbAssignment.totalQuestions = assignment.totalQuestions
            dbAssignment.dueDate = assignment.dueDate
            dbAssignment.submissionDate = assignment.submissionDate
            database.assignmentEntryDao.update(dbAssignment)
        }
        return dbAssignment
    }

    // Read again on each call, so a user type changed in preferences takes effect on the next
    // database access.
    private fun getDataBase(): IUserDatabase {
        this.userType =
            this.userSharedPreferences.get(Konstant.USER_TYPE_FIELD, "TEACHER")
        return if (this.userType == UserType.TEACHER.type)
            this.userDatabase
        else if (this.userType == UserType.STUDENT.type)
            this.studentDatabase
        else
            this.userDatabase
    }

    override suspend fun saveAndUpdateAssignmentsInDb(
        assignments: List<AssignmentContent>,
        response: (ApiResponse<List<AssignmentEntry>>) -> Unit
    ) {
        val assignmentEntries = mutableListOf<AssignmentEntry>()
        // Keyed by assignmentId, so when the input repeats an id, only the last occurrence is kept
        // and saved. For example, input ids 1 and 2 against stored ids 2 and 3 update 2, delete 3
        // and insert 1, returning entries in the order 2, 1.
        val assignmentHashMap = mutableMapOf<Long?, AssignmentContent>()
        for (assignment in assignments) {
            assignmentHashMap[assignment.assignmentId] = assignment
        }
        val dbAssignments = this.getDataBase().assignmentEntryDao.getAssignments()

        // Stored assignments are updated when still present, deleted otherwise
        for (dbAssignment in dbAssignments) {
            if (assignmentHashMap.contains(dbAssignment.assignmentId)) {
                assignmentHashMap[dbAssignment.assignmentId]?.let { assignment ->
                    assignmentEntries.add(save(assignment))
                    // Removing the matched id keeps the insert loop below from saving the same
                    // assignment a second time.
                    assignmentHashMap.remove(dbAssignment.assignmentId)
                }
            } else {
                // Stored rows absent from the input are deleted, so an empty input list clears
                // every stored assignment.
                this.deleteAssignmentInDb(dbAssignment.assignmentId)
            }
        }
        // Whatever is left is new and gets inserted
        for (key in assignmentHashMap) {
            // Only ids not found among stored rows remain here, so save takes its insert branch
            // for each.
            assignmentEntries.add(save(key.value))
        }
        response(ApiResponse.create(Response.success(assignmentEntries)))
    }

}
