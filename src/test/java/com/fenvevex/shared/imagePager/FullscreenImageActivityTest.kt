package com.fenvevex.shared.imagePager

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.fenvevex.assignmentstudent.R
import com.fenvevex.assignmentstudent.submitUi.activity.openAnswerScreen
import com.fenvevex.assignmentstudent.submitUi.activity.page
import com.bumptech.glide.R.id.glide_custom_view_target_tag
import com.bumptech.glide.request.Request
import com.fenvevex.stubserver.row
import com.fenvevex.stubserver.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A tap on a question's second picture on the student's answer screen opens the full-screen pager there. */
@RunWith(RobolectricTestRunner::class)
class FullscreenImageActivityTest {

    @Test
    fun tappedQuestionPictureOpensThePagerAtItAndBothPicturesLoad() {
        val screen = openAnswerScreen(RuntimeEnvironment.getApplication()).first.get()
        screen.findViewById<View>(R.id.submitLayout).performClick()
        screen.page(0).findViewById<RecyclerView>(R.id.questionImagesRecyclerView).row(1)
            .findViewById<View>(R.id.question_image).performClick()

        val pager = Robolectric.buildActivity(FullscreenImageActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        assertEquals(1, pager.findViewById<ViewPager>(R.id.image_view_pager).currentItem)
        val pages = pager.supportFragmentManager.fragments.filterIsInstance<ImageFragment>()
        // Glide keeps each page's request on its view: complete once the server's picture is shown
        waitFor("both pictures") { pages.size == 2 && pages.all { (it.view!!.getTag(glide_custom_view_target_tag) as Request).isComplete } }
    }
}
