/*
 * Supplies one ViewPager2 page per id in items, creating each page as a QuestionTemplateFragment
 * from that id and its zero-based page position.
 */
package com.fenvevex.assignmentstudent.submitUi.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.fenvevex.assignmentstudent.submitUi.fragment.QuestionTemplateFragment

class QuestionSubmitAdapter(
    fragment: Fragment,
    val items: List<Long>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment {
        val id = items[position]
        return QuestionTemplateFragment.newInstance(id, position)
    }
}
