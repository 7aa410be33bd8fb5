package com.fenvevex.shared.imagePager

import android.graphics.Matrix
import android.view.MotionEvent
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

    /** The pager opened by a tap on the second picture of the answer screen's first question, its pictures loaded. */
    private fun openPager(): Pair<FullscreenImageActivity, List<ImageFragment>> {
        val screen = openAnswerScreen(RuntimeEnvironment.getApplication()).first.get()
        screen.findViewById<View>(R.id.submitLayout).performClick()
        screen.page(0).findViewById<RecyclerView>(R.id.questionImagesRecyclerView).row(1)
            .findViewById<View>(R.id.question_image).performClick()

        val pager = Robolectric.buildActivity(FullscreenImageActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        val pages = pager.supportFragmentManager.fragments.filterIsInstance<ImageFragment>()
        // Glide keeps each page's request on its view: complete once the server's picture is shown
        waitFor("both pictures") { pages.size == 2 && pages.all { (it.view!!.getTag(glide_custom_view_target_tag) as Request).isComplete } }
        return pager to pages
    }

    @Test
    fun tappedQuestionPictureOpensThePagerAtItAndBothPicturesLoad() {
        val (pager, _) = openPager()
        assertEquals(1, pager.findViewById<ViewPager>(R.id.image_view_pager).currentItem)
    }

    @Test
    fun aDragAfterAPinchMovesThePictureByTheDragOnly() {
        val picture = openPager().second[1].view as TouchImageView
        fun touch(action: Int, vararg points: Pair<Float, Float>) {
            val ids = points.indices.map { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            val coords = points.map { (x, y) -> MotionEvent.PointerCoords().apply { this.x = x; this.y = y; pressure = 1f; size = 1f } }
            picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, points.size, ids.toTypedArray(), coords.toTypedArray(), 0, 0, 1f, 1f, 0, 0, 0, 0))
        }
        fun left() = FloatArray(9).also { picture.imageMatrix.getValues(it) }[Matrix.MTRANS_X]
        // two fingers spread apart zoom in, then the first one lifts
        touch(MotionEvent.ACTION_DOWN, 110f to 200f)
        touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 110f to 200f, 210f to 200f)
        (1..10).forEach { step -> touch(MotionEvent.ACTION_MOVE, 110f - 8 * step to 200f, 210f + 8 * step to 200f) }
        touch(MotionEvent.ACTION_POINTER_UP, 30f to 200f, 290f to 200f)
        val before = left()

        // the finger left down drags 10 px to the right
        touch(MotionEvent.ACTION_MOVE, 300f to 200f)
        assertEquals(before + 10f, left(), 0.01f)
    }
}
