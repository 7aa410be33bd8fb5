/*
 * Describes a book assigned to a class; image and publisher may be absent.
 */
package com.fenvevex.core.model

data class ClassBook(
    val grade: String,
    val subject: String,
    val bookId: String,
    val bookName: String,
    val bookImage: String?,
    val publisherName: String?,
)
