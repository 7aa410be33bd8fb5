/*
 * Student implementation of IAssignmentUserModule, returning intents that target the submit screen
 * and the submission detail screen.
 */
package com.fenvevex.assignmentstudent

import android.content.Context
import android.content.Intent

import com.fenvevex.assignmentcore.IAssignmentUserModule
import com.fenvevex.assignmentstudent.detailUi.activity.SubmissionDetailActivity
import com.fenvevex.assignmentstudent.submitUi.activity.SubmitAssignmentActivity

class AssignmentStudentModule(private val context: Context) : IAssignmentUserModule {
    /**
     * The returned intents carry no extras, so the caller attaches any data before starting them.
     */
    override fun getAssignmentActivity(): Intent {
        return Intent(context, SubmitAssignmentActivity::class.java)
    }

    override fun getDetailActivity(): Intent {
        return Intent(context, SubmissionDetailActivity::class.java)
    }
}
