/*
 * Parsed deep link: either a class-join code or the single shared Invalid object.
 */
package com.fenvevex.core.pojo

sealed class LinkData {
    data class CreateClass(val classCode: String) : LinkData()
    object Invalid : LinkData()
}
