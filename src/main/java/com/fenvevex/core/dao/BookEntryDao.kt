/*
 * Reads rows of table_books, either every row or the one matching both a class id and a book id.
 */
package com.fenvevex.core.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.fenvevex.teacherapp.domain.dao.BaseDao

/**
 * Data access object for the [BookEntry] entity
 */
@Dao
interface BookEntryDao : BaseDao<BookEntry> {
    @Query("SELECT * FROM table_books")
    suspend fun getAll(): List<BookEntry>

    /**
     * Returns null when no row matches both ids.
     */
    @Transaction
    @Query("SELECT * from table_books where class_id=:classId and book_id=:bookId")
    suspend fun getBook(classId: Long, bookId: String): BookEntry?
}
