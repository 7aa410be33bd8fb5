/*
 * Declares typed key-value put and get pairs for String, Long, Int and Boolean values, with each
 * get taking a default alongside the key.
 */
package com.fenvevex.shared.userPreferences

interface IUserPreferences {

    fun put(key: String, value: String)

    operator fun get(key: String, defaultValue: String): String

    fun put(key: String, value: Long?)

    fun get(key: String, defaultValue: Long?): Long

    fun put(key: String, value: Int)

    fun get(key: String, defaultValue: Int): Int

    fun put(key: String, value: Boolean)

    fun get(key: String, defaultValue: Boolean): Boolean
}
