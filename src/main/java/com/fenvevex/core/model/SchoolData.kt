package com.fenvevex.core.model

import com.fenvevex.core.dao.School

/**
 * SchoolData data class represent a list of schools and the total number of schools.
 *
 * @property schools this field list of school.
 * @property totalSize this field holds total number of the school available.
 */

data class SchoolData(val schools: List<School>, val totalSize: Long)
