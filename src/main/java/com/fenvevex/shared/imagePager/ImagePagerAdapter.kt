/*
 * Feeds the fullscreen pager: it parses each string into a Uri once at construction and creates an
 * ImageFragment for each position on demand.
 */
package com.fenvevex.shared.imagePager

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ImagePagerAdapter(fragmentManager: FragmentManager?,  images: List<String>)
    : FragmentStatePagerAdapter(fragmentManager!!) {


    private val imagesUri = mutableListOf<Uri>()

    init {
        // Order is kept, so position n shows images[n]; an empty list gives a pager with no pages.
        for (el in images) {
            val uri = Uri.parse(el)
            this.imagesUri.add(uri)
        }
    }

    override fun getItem(position: Int): Fragment {
        val uri = imagesUri[position]
        return ImageFragment.newInstance(uri)
    }

    override fun getCount(): Int {
        return imagesUri.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return ""
    }
}
