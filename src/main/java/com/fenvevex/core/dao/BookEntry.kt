/*
 * Room row for a class's book in one subject, Parcelable for passing through Bundles and Intents.
 */
package com.fenvevex.core.dao

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import kotlinx.android.parcel.Parcelize

/**
 * The composite key class_id plus subject allows one book per class and subject; id is an ordinary
 * column.
 */
@Parcelize
@Entity(tableName = "table_books", primaryKeys = ["class_id", "subject"])
data class BookEntry(
    @ColumnInfo(name = "id")
    var id: Long = 0L,

    @ColumnInfo(name = "subject")
    var subject: String = "",

    @ColumnInfo(name = "class_id")
    val classId: Long,

    @ColumnInfo(name = "book_id")
    var bookId: String = "",

    @ColumnInfo(name = "book_name")
    var bookName: String = "",

    @ColumnInfo(name = "book_image")
    var bookImage: String?,

    @ColumnInfo(name = "publisher_name")
    var publisherName: String?


) : Parcelable
