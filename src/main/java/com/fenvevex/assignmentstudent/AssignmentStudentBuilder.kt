/*
 * Fluent builder that produces the student assignment module from a context.
 */
package com.fenvevex.assignmentstudent

import android.content.Context

import com.fenvevex.assignmentcore.IAssignmentUserModule

class AssignmentStudentBuilder {
    private lateinit var context: Context
    fun setContext(context: Context): AssignmentStudentBuilder {
        this.context = context
        return this
    }
    /**
     * setContext must be called first; otherwise reading the lateinit context throws
     * UninitializedPropertyAccessException.
     */
    fun build(): IAssignmentUserModule {
        return AssignmentStudentModule(context = context)
    }
}
