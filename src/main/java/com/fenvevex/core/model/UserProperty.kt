/*
 * A single key and value pair, both non-null strings.
 */
package com.fenvevex.core.model

data class UserProperty(
    val key : String,
    val value : String,
)
