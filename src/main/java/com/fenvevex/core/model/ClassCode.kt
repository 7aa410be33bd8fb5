/*
 * Pairs a class code string with its year.
 */
package com.fenvevex.core.model

data class ClassCode(val classCode: String, val year: Int)
