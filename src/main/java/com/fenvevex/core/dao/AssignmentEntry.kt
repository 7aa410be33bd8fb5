/*
 * Room row for one assignment in table_assignments, keyed by assignmentId, with class, subject,
 * due date and submission, question and student counts stored as plain columns.
 */
package com.fenvevex.core.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Most columns are nullable with defaults, so rows can be built from partial data.
 */
@Entity(tableName = "table_assignments")
data class AssignmentEntry(
    @PrimaryKey
    @ColumnInfo(name = "assignment_id")
    val assignmentId: Long,
    @ColumnInfo(name = "name")
    val name: String? = "",
    @ColumnInfo(name = "class_id")
    val classId: Long? = 0L,
    @ColumnInfo(name = "grade")
    val grade: String? = null,
    @ColumnInfo(name = "section")
    val section: String? = null,
    @ColumnInfo(name = "subject")
    val subject: String? = null,
    @ColumnInfo(name = "question_info")
    val questionInfo: String? = "",
    @ColumnInfo(name = "due_date")
    var dueDate: Long = 0L,
    @ColumnInfo(name = "submission_date")
    var submissionDate: Long? = 0L,
    @ColumnInfo(name = "total_submission")
    var totalSubmission: Long = 0L,
    @ColumnInfo(name = "total_questions")
    var totalQuestions: Long? = 0L,
    @ColumnInfo(name = "total_students")
    var totalStudents: Long = 0L,
    @ColumnInfo(name = "created_at")
    val createdAt: Long = 0L
) {

    /**
     * First three characters of section, e.g. "Alpha" gives "Alp" and "B" stays "B"; a null
     * section yields the text "null".
     */
    val shortSection: String get() = if (section != null) (if (section.length >= 3) section.substring(0, 3) else section) else section.toString()
}
