/*
 * Supplies the two pages of a ViewPager2 on the assignment detail screen. FragmentStateAdapter
 * creates a fresh fragment for each page and owns and restores its state.
 */
package com.fenvevex.assignmentteacher.detailUi.adaptor

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.fenvevex.assignmentcore.AssignmentBuilder
import com.fenvevex.assignmentteacher.detailUi.fragment.SubmissionDetailFragment
import com.fenvevex.assignmentteacher.detailUi.fragment.SubmissionQuestionFragment

class AssignmentDetailFragmentPagerAdaptor(private val activity: AppCompatActivity) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        return  2

    }

    override fun createFragment(position: Int): Fragment {
        AssignmentBuilder().setContext(activity).build()
        when (position) {

            // Only position 1 shows the questions; position 0, and any other value, falls through
            // to the submission detail page.
            1 -> {
                return  SubmissionQuestionFragment.newInstance()
            }

            else ->{
                return SubmissionDetailFragment.newInstance()
            }
        }
    }
}
