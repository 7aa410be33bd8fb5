/*
 * Formats a student id as its decimal text, e.g. 42 becomes "42".
 */
package com.fenvevex.app.domain.repository

internal object StudentIdFormatter : (Long) -> String {
    override fun invoke(id: Long): String = id.toString()
}
