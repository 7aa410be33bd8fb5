/*
 * Collects a Context through chained setContext, then build() wraps it in an
 * AssignmentTeacherModule; calling build() before setContext throws, since context is lateinit.
 */
package com.fenvevex.assignmentteacher

import android.content.Context

import com.fenvevex.assignmentcore.IAssignmentUserModule

class AssignmentTeacherBuilder {

    private lateinit var context: Context

    fun setContext(context: Context): AssignmentTeacherBuilder {
        this.context = context
        return this
    }

    fun build(): IAssignmentUserModule {
        return AssignmentTeacherModule(context)
    }
}
