package com.fenvevex.core.dao

import androidx.room.Dao
import androidx.room.Query
import com.fenvevex.teacherapp.domain.dao.BaseDao

/**
 * Data access object for the [School] entity
 */
@Dao
interface SchoolDao : BaseDao<School> {
    /**
     * Returns null when no school has this schoolId.
     */
    @Query("SELECT * from schools where schoolId=:schoolId")
    suspend fun getSchool(schoolId: Long): School?
}
