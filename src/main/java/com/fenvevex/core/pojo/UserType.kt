/*
 * Account roles, each holding its string form in type.
 */
package com.fenvevex.core.pojo

enum class UserType(val type: String) {
    TEACHER("TEACHER"),
    STUDENT("STUDENT")
}
