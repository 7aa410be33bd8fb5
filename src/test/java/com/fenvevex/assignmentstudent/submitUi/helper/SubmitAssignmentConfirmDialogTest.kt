package com.fenvevex.assignmentstudent.submitUi.helper

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.fenvevex.assignmentstudent.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The confirm step before a student's answers are sent. */
@RunWith(RobolectricTestRunner::class)
class SubmitAssignmentConfirmDialogTest {

    private fun shown(onSubmit: () -> Unit): Pair<AppCompatActivity, SubmitAssignmentConfirmDialog> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = SubmitAssignmentConfirmDialog(2, 5, onSubmit)
        dialog.show(activity.supportFragmentManager, "AssignmentConfirmDialog")
        shadowOf(Looper.getMainLooper()).idle()
        return activity to dialog
    }

    @Test
    fun tellsHowManyAreAnsweredAndSubmitsOnlyOnConfirm() {
        var submitted = 0
        val (activity, dialog) = shown { submitted++ }
        val view = dialog.requireView()
        assertEquals("You have answered 2 of 5 questions. Do you want to submit?",
            view.findViewById<MaterialTextView>(R.id.confirmMessageText).text.toString())

        view.findViewById<MaterialButton>(R.id.confirmSubmitButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, submitted)
        assertNull(activity.supportFragmentManager.findFragmentByTag("AssignmentConfirmDialog"))

        val (again, cancelled) = shown { submitted++ }
        cancelled.requireView().findViewById<MaterialButton>(R.id.confirmCancelButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, submitted)
        assertNull(again.supportFragmentManager.findFragmentByTag("AssignmentConfirmDialog"))
    }
}
