package com.fenvevex.shared.imagePager

import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.fenvevex.assignmentcore.view.adaptor.QuestionImageRecyclerAdaptor
import com.fenvevex.shared.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A tap on a question's second image opens the full-screen pager on that image; close finishes it. */
@RunWith(RobolectricTestRunner::class)
class FullscreenImageActivityTest {

    @Test
    fun tappedQuestionImageOpensThePagerAtItsPositionAndCloseFinishes() {
        val uris = listOf("file:///question/1.png", "file:///question/2.png", "file:///question/3.png")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(host).apply {
            layoutManager = LinearLayoutManager(host)
            adapter = QuestionImageRecyclerAdaptor(host, uris)
        }
        host.setContentView(FrameLayout(host).apply { addView(list) })
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)

        list.findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<ImageView>(com.fenvevex.assignmentcore.R.id.question_image).performClick()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(FullscreenImageActivity::class.java.name, intent.component!!.className)
        assertEquals(uris, intent.getStringArrayListExtra(FullscreenImageActivity.URI_LIST_DATA))
        assertEquals(1, intent.getIntExtra(FullscreenImageActivity.IMAGE_FULL_SCREEN_CURRENT_POS, -1))

        val pagerScreen = Robolectric.buildActivity(FullscreenImageActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = pagerScreen.findViewById<ViewPager>(R.id.image_view_pager)
        assertEquals(3, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
        val pages = pagerScreen.supportFragmentManager.fragments.filterIsInstance<ImageFragment>()
        assertTrue(pages.isNotEmpty() && pages.all { it.view is TouchImageView })

        pagerScreen.findViewById<ImageView>(R.id.image_close_btn).performClick()
        assertTrue(pagerScreen.isFinishing)
    }
}
