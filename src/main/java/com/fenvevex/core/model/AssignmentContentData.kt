/*
 * Pairs a chapter and exercise string id with a numeric question id.
 */
package com.fenvevex.core.model

data class AssignmentContentData(val chapterId: String, val exerciseId: String, val questionId: Long)
