/*
 * A plain record holding a subject name and a numeric id.
 */
package com.fenvevex.core.model

data class Subject(
    val name: String,
    val subjectId: Long
)
