/*
 * Supplies the two pages of a classroom screen to a ViewPager2: the class assignment list at
 * position 0 and the people list at position 1. Position 0 depends on the user type. Teachers get
 * a fragment wired with intents from the teacher assignment module, and every other user type gets
 * the student module's intents. Both fragments are built by the shared assignment module for the
 * same class id and subject. Position 1 receives the IClassDetailListener given to the
 * constructor.
 */
package com.fenvevex.classroomdetail.ui.adaptor

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.fenvevex.assignmentcore.AssignmentBuilder
import com.fenvevex.assignmentcore.IAssignmentModule
import com.fenvevex.assignmentcore.IAssignmentUserModule
import com.fenvevex.assignmentstudent.AssignmentStudentBuilder
import com.fenvevex.assignmentteacher.AssignmentTeacherBuilder
import com.fenvevex.classroomdetail.ui.fragment.ClassHomeWorkFragment
import com.fenvevex.classroomdetail.ui.fragment.ClassPeopleFragment
import com.fenvevex.classroomdetail.ui.pojo.IClassDetailListener
import com.fenvevex.core.pojo.UserType

class ClassRoomFragmentPagerAdaptor(private val userType: UserType, private val classId: Long, private val subject: String,
    private val activity: AppCompatActivity, private val listener: IClassDetailListener) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        // The pager shows exactly two pages.
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        // The builder runs on every createFragment call, and the pager makes that call each time
        // it needs a page it does not already hold.
        val assignmentModule: IAssignmentModule = AssignmentBuilder().setContext(activity).build()
        val classFragment: Fragment = when (position) {
            0 -> {
                // Any user type other than TEACHER gets the student variant.
                if (userType == UserType.TEACHER) {
                    getTeacherClassAssignmentFragment(assignmentModule)
                } else {
                    getStudentClassAssignmentFragment(assignmentModule)
                }
            }

            1 -> ClassPeopleFragment.getInstance(listener)
            else -> ClassHomeWorkFragment.newInstance()
        }
        return classFragment
    }

    private fun getTeacherClassAssignmentFragment(assignmentModule: IAssignmentModule): Fragment {
        val userModule: IAssignmentUserModule = AssignmentTeacherBuilder().setContext(activity).build()
        // Only the module that supplies the two intents differs between the teacher and student
        // paths; the call that builds the fragment is the same in both.
        val assignmentActivity: Intent = userModule.getAssignmentActivity()
        val detailActivity: Intent = userModule.getDetailActivity()
        return assignmentModule.getClassAssignmentFragment(classId, subject, assignmentActivity, detailActivity)
    }

    private fun getStudentClassAssignmentFragment(assignmentModule: IAssignmentModule): Fragment {
        val userModule: IAssignmentUserModule = AssignmentStudentBuilder().setContext(activity).build()
        val assignmentActivity: Intent = userModule.getAssignmentActivity()
        val detailActivity: Intent = userModule.getDetailActivity()
        return assignmentModule.getClassAssignmentFragment(classId, subject, assignmentActivity, detailActivity)
    }
}
