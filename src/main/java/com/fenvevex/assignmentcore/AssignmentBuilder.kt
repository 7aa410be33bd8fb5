/*
 * A fluent builder that returns a new AssignmentModule from build; the stored context is not
 * passed to that module.
 */
package com.fenvevex.assignmentcore

import android.content.Context

class AssignmentBuilder {
    private var context: Context? = null

    fun setContext(context: Context): AssignmentBuilder {
        this.context = context
        return this
    }

    fun build(): IAssignmentModule {
        return AssignmentModule()
    }
}
