/*
 * Bundles a classroom with its subjects, chosen subject, books, students and teachers.
 */
package com.fenvevex.core.model

data class ClassRoomDetail (
    val classRoom: ClassRoom,
    val subjects: List<Subject>,
    val subject: String,
    val classBooks: List<ClassBook>,
    val students: List<User>,
    val teachers: List<User>,
)
