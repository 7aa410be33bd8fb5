/*
 * Carries an assignment's class summary and student entries and derives display values from them:
 * a shortened section label and tallies of correct, wrong and unanswered entries.
 */
package com.fenvevex.core.model

data class StudentAssignmentDetail(

    val assignmentId: Long = 0L,

    val name: String? = null,

    val classId: Long = 0L,

    val grade: String? = null,

    val section: String? = null,

    val subject: String? = null,

    val questionInfo: String? = null,

    val dueDate: Long = 0L,

    val totalSubmission: Long = 0L,

    val totalStudents: Long = 0L,

    val totalQuestion: Long = 0L,

    val submissionDate: Long = 0L,

    val createdAt: Long = 0L,

    val studentEntries: List<StudentAssignmentEntry>?
) {

    /** Returns first 3 characters of section name (e.g. "Annual" → "Ann"). */
    fun getShortSection(): String {
        // A section shorter than three characters is returned whole, and a null section gives an
        // empty string.
        return section?.let { if (it.length >= 3) it.substring(0, 3) else it } ?: ""
    }

    fun getAssignmentResultCounts(): ResultCounts {
        var correct = 0
        var wrong = 0
        var notAttempted = 0

        // A null list gives all zeros. Each entry is counted as either correct or wrong, and a
        // null answer is also counted as unanswered, so one correct entry, one wrong entry and one
        // blank entry give 1, 2, 1.
        studentEntries?.forEach { entry ->
            if (entry.correct) correct++ else wrong++
            if (entry.answer == null) notAttempted++
        }

        return ResultCounts(
            correctAnswer = correct,
            wrongAnswer = wrong,
            unAnswered = notAttempted
        )
    }

}
