/*
 * Holds one assignment's metadata with its students and per-question teacher entries, and derives
 * two views from them on every read. studentEntries crosses each student with each entry to build
 * per-student scores and answer rows. questionDetails crosses each entry with its answers to count
 * correct, incorrect and unanswered responses. Nothing is cached. The Parcel write order is
 * mirrored by the nested Creator, with a flag and size before each nullable list.
 */
package com.fenvevex.core.model

import android.os.Parcel
import android.os.Parcelable
import com.fenvevex.core.pojo.IQuestionDetail
import com.fenvevex.core.utility.CoreAppUtility

data class AssignmentDetail(
    var assignmentId: Long = 0,
    var name: String? = null,
    var grade: String? = null,
    var section: String? = null,
    var subject: String? = null,
    var dueDate: Long = 0,
    var totalSubmission: Long = 0,
    var totalStudents: Long = 0,
    var createdAt: Long = 0,
    val students: List<User>? = null,
    val teacherEntries: List<TeacherAssignmentEntry>? = null
) : Parcelable {
    /**
     * For each student, this scans every entry's answers for that student's userId. score counts
     * correct answers; incorrectAnswerCount counts wrong ones with a non-null answer, so a wrong
     * null answer counts as neither.
     */
    val studentEntries: List<StudentDetail>
        get() {
            val studentDetails = mutableListOf<StudentDetail>()
            students?.let { s ->
                for (user in s) {
                    // Every student gets the same maximum, one point per teacher entry, e.g. 10
                    // entries give 10.
                    val maxPossibleScore = teacherEntries?.size ?: 0
                    var score = 0
                    var incorrectAnswerCount = 0
                    val studentQuestionDetails = mutableListOf<StudentQuestionDetail>()
                    teacherEntries?.let { entries ->
                        for (entry in entries) {
                            var studentDetail: StudentQuestionDetail? = null
                            entry.studentAnswers?.let { answers ->
                                for (answer in answers) {
                                    // If one user has several answers on the same entry, each adds
                                    // to the counts, but only the last is kept as the row.
                                    if (user.userId == answer.userId) {
                                        if (answer.isCorrect) score++
                                        else if (answer.answer != null && !answer.isCorrect)
                                            incorrectAnswerCount++
                                        studentDetail = StudentQuestionDetail(
                                            entry.question,
                                            answer.answer,
                                            answer.isCorrect
                                        )
                                    }
                                }
                            }

                            // An entry with no answer from this student still gets an unanswered,
                            // not-correct row if it has a question; an entry with neither is left
                            // out.
                            if (studentDetail == null && entry.question != null) {
                                studentDetail = StudentQuestionDetail(entry.question, null, false)
                            }
                            studentDetail?.let { studentQuestionDetails.add(it) }

                        }
                    }
                    studentDetails.add(
                        StudentDetail(
                            user,
                            score,
                            incorrectAnswerCount,
                            maxPossibleScore,
                            studentQuestionDetails
                        )
                    )
                }
            }
            // Orders students by ascending correctAnswer; sortedWith is stable, so ties keep their
            // input order.
            return studentDetails.sortedWith { first, second ->
                when {
                    first.correctAnswer > second.correctAnswer -> 1
                    first.correctAnswer < second.correctAnswer -> -1
                    else -> 0
                }
            }
        }
    /**
     * One detail per teacher entry, counting all of its answers regardless of student; the student
     * list size, not the totalStudents field, is the base for unanswered.
     */
    val questionDetails: List<IQuestionDetail>
        get() {
            val totalStudents = students?.size ?: 0
            val questionDetails: MutableList<QuestionDetail> = mutableListOf()
            teacherEntries?.let { entries ->
                for (entry in entries) {
                    var correctAnswerCount = 0
                    var incorrectAnswerCount = 0
                    entry.studentAnswers?.let { answers ->
                        for (answer in answers) {
                            // Here an empty answer, like a null one, counts as neither correct nor
                            // incorrect.
                            if (answer.isCorrect) {
                                correctAnswerCount++
                            } else if (!answer.answer.isNullOrEmpty()) {
                                incorrectAnswerCount++
                            }
                        }
                    }


                    // A missing question is replaced by a default Question, so the entry still
                    // yields a row.
                    val question = entry.question ?: Question()
                    // Unanswered is what remains of the student count, e.g. 30 students with 18
                    // correct and 5 incorrect leaves 7.
                    questionDetails.add(
                        QuestionDetail(
                            question,
                            correctAnswerCount,
                            incorrectAnswerCount,
                            totalStudents - correctAnswerCount - incorrectAnswerCount,
                            question.parentQuestionId,
                            "",
                            false
                        )
                    )
                }
            }
            return questionDetails.convertQuestions()
        }

    val shortSection: String
        get() {
            // Keeps the first three characters. Shorter sections are returned whole, and a null
            // section becomes the text "null" through toString.
            return if (section.orEmpty().length >= 3) {
                section.orEmpty().substring(0, 3)
            } else {
                section.toString()
            }
        }

    private fun List<QuestionDetail>.convertQuestions(): List<IQuestionDetail> {
        return CoreAppUtility.questionDetailsToIQuestionDetails(this)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in Creator.createFromParcel exactly; changing one
     * without the other misreads every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(assignmentId)
        parcel.writeString(name)
        parcel.writeString(grade)
        parcel.writeString(section)
        parcel.writeString(subject)
        parcel.writeLong(dueDate)
        parcel.writeLong(totalSubmission)
        parcel.writeLong(totalStudents)
        parcel.writeLong(createdAt)
        // Each nullable list is written as a 1 or 0 presence flag, then, if present, its size
        // followed by each element.
        if (students != null) {
            parcel.writeInt(1)
            parcel.writeInt(students.size)
            for (user in students) {
                user.writeToParcel(parcel, 0)
            }
        } else
            parcel.writeInt(0)
        if (teacherEntries != null) {
            parcel.writeInt(1)
            parcel.writeInt(teacherEntries.size)
            for (entry in teacherEntries) {
                entry.writeToParcel(parcel, 0)
            }
        } else
            parcel.writeInt(0)
    }

    class Creator : Parcelable.Creator<AssignmentDetail> {
        override fun createFromParcel(parcel: Parcel): AssignmentDetail {
            val assignmentId = parcel.readLong()
            val name = parcel.readString()
            val grade = parcel.readString()
            val section = parcel.readString()
            val subject = parcel.readString()
            val dueDate = parcel.readLong()
            val totalSubmission = parcel.readLong()
            val totalStudents = parcel.readLong()
            val createdAt = parcel.readLong()
            // A nonzero flag means a size and that many elements follow; a zero flag yields null,
            // keeping null distinct from an empty list.
            val students = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<User>(size).apply {
                    repeat(size) { add(User.CREATOR.createFromParcel(parcel)) }
                }
            } else
                null
            val teacherEntries = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<TeacherAssignmentEntry>(size).apply {
                    repeat(size) { add(TeacherAssignmentEntry.CREATOR.createFromParcel(parcel)) }
                }
            } else
                null
            return AssignmentDetail(
                assignmentId,
                name,
                grade,
                section,
                subject,
                dueDate,
                totalSubmission,
                totalStudents,
                createdAt,
                students,
                teacherEntries
            )
        }

        override fun newArray(size: Int): Array<AssignmentDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * mechanism looks up the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AssignmentDetail> = Creator()
    }
}
