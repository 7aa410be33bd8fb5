/*
 * Holds one student's answers to an assignment, each Submission recording one content item's
 * answer and correctness.
 */
package com.fenvevex.core.model

data class StudentAssignSubmission(

    val userId: Long,

    val assignmentId: Long,

    val submissions: List<Submission>
) {

    data class Submission(
        val assignmentContentId: Long,

        val answer: String? = null,

        val correct: Boolean
    )
}
