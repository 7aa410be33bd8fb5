/*
 * Supplies the teacher-side screens behind IAssignmentUserModule: each call returns a new explicit
 * Intent on the held Context that opens either the assignment creation activity or the assignment
 * detail activity.
 */
package com.fenvevex.assignmentteacher

import android.content.Context
import android.content.Intent

import com.fenvevex.assignmentcore.IAssignmentUserModule
import com.fenvevex.assignmentteacher.createUi.activity.CreateAssignmentActivity
import com.fenvevex.assignmentteacher.detailUi.activity.AssignmentDetailActivity

class AssignmentTeacherModule(private val context: Context) : IAssignmentUserModule {

    override fun getAssignmentActivity(): Intent {
        return Intent(context, CreateAssignmentActivity::class.java)
    }

    override fun getDetailActivity(): Intent {
        return Intent(context, AssignmentDetailActivity::class.java)
    }
}
