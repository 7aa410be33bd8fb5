/*
 * Creates HomeAssignmentFragment instances that carry the intents for the assignment and detail
 * screens. The class variant builds the same fragment and then adds class data to its arguments.
 */
package com.fenvevex.assignmentcore

import android.content.Intent
import androidx.fragment.app.Fragment
import com.fenvevex.assignmentcore.baseUi.fragment.HomeAssignmentFragment

class AssignmentModule : IAssignmentModule {
    override fun getHomeAssignmentFragment(
        intentAssignmentActivity: Intent,
        intentDetailActivity: Intent,
    ): Fragment {
        // The home variant's arguments carry only the two intents.
        return HomeAssignmentFragment(intentAssignmentActivity, intentDetailActivity)
    }

    override fun getClassAssignmentFragment(
        classId: Long,
        subject: String,
        intentAssignmentActivity: Intent,
        intentDetailActivity: Intent,
    ): Fragment {
        val homeAssignmentFragment = HomeAssignmentFragment(
            intentAssignmentActivity,
            intentDetailActivity
        )

        // requireArguments throws if the constructor set no arguments bundle. The returned bundle
        // is written to in place, so the fragment receives classId, subject and the
        // classAssignment flag alongside the two intents.
        val bundle = homeAssignmentFragment.requireArguments()
        bundle.putLong("classId", classId)
        bundle.putString("subject", subject)
        bundle.putBoolean("classAssignment", true)

        return homeAssignmentFragment
    }
}
