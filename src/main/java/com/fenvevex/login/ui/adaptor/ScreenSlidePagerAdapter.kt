/*
 * Feeds ViewPager2 one SlideFragment per entry of layouts, so the page count equals the array
 * length and page n is built from layouts[n].
 */
package com.fenvevex.login.ui.adaptor

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fenvevex.login.ui.fragment.SlideFragment

class ScreenSlidePagerAdapter(fa: FragmentActivity, val layouts: IntArray) :
    FragmentStateAdapter(fa) {
    override fun getItemCount() = layouts.size

    override fun createFragment(position: Int): Fragment {
        return SlideFragment.newInstance(layouts[position])
    }
}
