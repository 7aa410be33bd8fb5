/*
 * Describes a chapter's exercise; every field has a default, allowing no-argument construction.
 */
package com.fenvevex.core.model

data class Exercise(
    val id: String = "",
    val exerciseName: String = "",
    val order: Int = 0,
    val chapterId: String = "",
)
