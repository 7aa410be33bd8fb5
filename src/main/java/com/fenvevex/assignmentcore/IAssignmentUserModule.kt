/*
 * A contract that supplies the intents for the assignment and detail screens.
 */
package com.fenvevex.assignmentcore

import android.content.Intent

interface IAssignmentUserModule {
    fun getAssignmentActivity(): Intent
    fun getDetailActivity(): Intent
}
