/*
 * Shows the no-internet popup through Utility on a bare AppCompatActivity and checks its message,
 * its hidden cancel button and its single Ok action. It then checks that clicking Ok removes the
 * popup. Each step that changes fragments is followed by idling the main looper, so the
 * transactions are committed before anything is checked.
 */
package com.fenvevex.shared.ui.popup

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenvevex.shared.R
import com.fenvevex.shared.utility.Utility
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GenericPopupTest {

    @Test
    fun noInternetPopupShowsTheMessageAndItsButtonClosesIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        Utility.createInternetNotAvailableHolder(activity.supportFragmentManager)
        // Without idling, the show transaction is not committed and the popup has no view yet.
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails if any fragment other than the popup is attached.
        val popup = activity.supportFragmentManager.fragments.single() as GenericPopup
        val view = popup.requireView()
        assertEquals("Please connect to internet to access studyroom!", view.findViewById<TextView>(R.id.subtitleText).text)
        // no Cancel text was set, so no blank Cancel button shows
        assertEquals(View.GONE, view.findViewById<MaterialButton>(R.id.cancelButton).visibility)
        val buttons = view.findViewById<RecyclerView>(R.id.actionButtonRecyclerView)
        // RecyclerView binds rows only when it is laid out; the 1000 by 1000 layout gives position
        // 0 a view holder.
        buttons.measure(0, 0)
        buttons.layout(0, 0, 1000, 1000)
        val ok = buttons.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<MaterialButton>(R.id.actionButton)
        assertEquals("Ok", ok.text)

        ok.performClick()
        // The dismissal is committed only after idling, after which no fragment remains.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }
}
