/*
 * Declares a contract for reading configuration by string key, either generically or through typed
 * getters, plus dedicated accessors for supported lists, version numbers and share texts.
 */
package com.fenvevex.core.mediator

interface IAppServerConfigService {
    fun initAndSetDefault(xml: Int)
    /**
     * Passing the Class lets an implementation produce a typed T at runtime despite generic
     * erasure.
     */
    fun <T> getValue(key: String, clazz: Class<T>): T
    fun getBoolean(key: String): Boolean
    fun getLong(key: String): Long
    fun getString(key: String): String
    fun getSupportedClasses(): List<Int>
    fun getSupportedSubjects(): List<String>
    fun getAuthType(): String
    fun getForceUpdateVersion(): Int
    fun getOptionalUpdateVersion(): Int
    fun getTeacherClassRoomShareText(): String
    fun getClassRoomShareText(): String
    fun getCreateClassShareText(): String
    fun getCreateAssignmentShareText(): String
}
