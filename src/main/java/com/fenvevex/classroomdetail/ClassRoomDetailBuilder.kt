/*
 * Fluent builder that wraps a stored Context in a ClassRoomDetailModule.
 */
package com.fenvevex.classroomdetail

import android.content.Context

class ClassRoomDetailBuilder {

    private lateinit var context: Context

    fun setContext(context: Context): ClassRoomDetailBuilder {
        this.context = context
        return this
    }

    /**
     * Throws UninitializedPropertyAccessException if setContext was never called first.
     */
    fun build(): IClassRoomDetailModule {
        return ClassRoomDetailModule(context)
    }
}
