/*
 * Shows a list of image URI strings full screen in a swipeable pager, opening at a chosen page,
 * and a close button finishes the activity. Callers pass the strings under URI_LIST_DATA and the
 * start index under IMAGE_FULL_SCREEN_CURRENT_POS.
 */
package com.fenvevex.shared.imagePager

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.fenvevex.shared.R

class FullscreenImageActivity: AppCompatActivity() {

    companion object {
        const val URI_LIST_DATA = "URI_LIST_DATA"
        const val IMAGE_FULL_SCREEN_CURRENT_POS = "IMAGE_FULL_SCREEN_CURRENT_POS"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fullscreen_image)
        findViewById<ImageView>(R.id.image_close_btn).setOnClickListener { finish() }

        val viewPager: ViewPager = findViewById(R.id.image_view_pager)
        val imagesUri = intent.getStringArrayListExtra(URI_LIST_DATA)
        // Falls back to page 0 when the extra is absent.
        val currentPos = intent.getIntExtra(IMAGE_FULL_SCREEN_CURRENT_POS,0)
        val fragmentManager = supportFragmentManager
        // Without the list no adapter is set, so the pager stays empty.
        if (imagesUri!=null) {
            viewPager.adapter = ImagePagerAdapter(fragmentManager, imagesUri)
            viewPager.currentItem = currentPos
        }
    }


}
