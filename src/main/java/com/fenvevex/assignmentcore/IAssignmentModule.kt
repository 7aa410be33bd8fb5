/*
 * A contract for getting an assignment fragment, either general or tied to one class and subject,
 * given intents for the assignment and detail screens.
 */
package com.fenvevex.assignmentcore

import android.content.Intent
import androidx.fragment.app.Fragment

interface IAssignmentModule {
    fun getHomeAssignmentFragment(intentAssignmentActivity: Intent, intentDetailActivity: Intent): Fragment
    fun getClassAssignmentFragment(classId: Long, subject: String, intentAssignmentActivity: Intent, intentDetailActivity: Intent): Fragment
}
