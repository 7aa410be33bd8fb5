/*
 * Holds a student's class code, which may be null.
 */
package com.fenvevex.core.model

data class StudentClassData(

    val classCode: String?

)
