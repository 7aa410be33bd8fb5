/*
 * Deep link type strings; fromString throws NoSuchElementException when no type matches exactly.
 */
package com.fenvevex.core.pojo

enum class LinkType(val type: String) {
    JOIN_CLASS("join_class"),
    ASSIGNMENT("answer_assignment"),
    INVALID("invalid");

    companion object {
        fun fromString(value: String) = values().first() { it.type == value }
    }
}
