/*
 * Pairs a class id with a section string; both are required.
 */
package com.fenvevex.core.model

data class UpdateClassName(

    val classId: Long,
    val section: String

)
