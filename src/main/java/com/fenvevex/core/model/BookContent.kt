/*
 * Pairs a book id with its list of chapters as a plain value.
 */
package com.fenvevex.core.model

data class BookContent(
    val bookId:String,
    val chapters:List<Chapter>
)
