/*
 * Identifies a classroom by id, grade, section, school and class code, and derives a shortened
 * section label.
 */
package com.fenvevex.core.model

import com.fenvevex.core.dao.School

data class ClassRoom (
    val classId: Long,
    val grade: String,
    val section: String,
    val school: School,
    val classCode: ClassCode,
) {
    /**
     * Keeps at most three characters: "Alpha" gives "Alp", "B" stays "B".
     */
    val shortSection: String
        get() {
            return if (section.length >= 3) {
                section.substring(0, 3)
            } else {
                section
            }
        }
}
