/*
 * Room entity for the schools table; rows are looked up by the indexed schoolId, not the generated
 * id.
 */
package com.fenvevex.core.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "schools")
data class School (
    @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo(index = true) val schoolId: Long,
    val name: String?,
    val address: String?,
    val city: String?,
    val state: String?
)
