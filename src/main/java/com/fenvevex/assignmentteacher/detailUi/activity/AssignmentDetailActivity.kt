/*
 * Shows one assignment and lets the teacher delete it. onCreate passes the assignmentId and
 * classId extras to the view model and shows a progress dialog. It then observes the assignment
 * detail, which closes the dialog and fills the header. After that it attaches the two-tab pager
 * and wires the back and delete buttons. Deletion goes through a confirm dialog, then
 * onConfirmDeleteAssignment. A successful delete posts AssignmentUpdatedEvent on the default
 * EventBus and finishes the activity.
 */
package com.fenvevex.assignmentteacher.detailUi.activity

import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.assignmentteacher.R
import com.fenvevex.assignmentteacher.detailUi.adaptor.AssignmentDetailFragmentPagerAdaptor
import com.fenvevex.assignmentteacher.detailUi.viewModel.AssignmentDetailViewModel
import com.fenvevex.core.event.AssignmentUpdatedEvent
import com.fenvevex.core.ui.AppUtility
import com.fenvevex.shared.dialog.CustomProgressDialogComponent
import com.fenvevex.shared.dialog.GenericConfirmDialogBuilder
import com.fenvevex.shared.utility.Utility
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class AssignmentDetailActivity : Hilt_AssignmentDetailActivity() {

    /**
     * Scoped to this activity through viewModels(), so the ids set in onCreate stay on the
     * instance that the LiveData calls below read from.
     */
    private val viewModel: AssignmentDetailViewModel by viewModels()
    private var progressDialog: CustomProgressDialogComponent

    /**
     * Built once per activity instance. The same dialog is shown in onCreate and dismissed by the
     * first detail emission.
     */
    init {
        progressDialog = CustomProgressDialogComponent.Builder()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_assignment_detail)

        // A missing extra gives 0L for either id, and that value is passed to the view model
        // unchanged.
        val assignmentId = intent.getLongExtra("assignmentId", 0L)
        val classId = intent.getLongExtra("classId", 0L)

        viewModel.assignmentId = assignmentId
        viewModel.classId = classId
        // Called before the detail is requested. Its result is not observed here.
        viewModel.getClassRoomDetails()
        // Shown before observing, so the dialog stays up until the first emission arrives.
        progressDialog.show(this)

        viewModel.getAssignmentDetail(this).observe(this, Observer {
            // The dismiss comes before the null check, so a null result still closes the dialog
            // but leaves every field with its layout text.
            progressDialog.dismiss()
            it?.let {
                findViewById<MaterialTextView>(R.id.chapterText).text = it.name?.trim()

                findViewById<MaterialTextView>(R.id.gradeNameText).text = it.grade

                findViewById<MaterialTextView>(R.id.sectionNameText).text = it.shortSection

                findViewById<MaterialTextView>(R.id.subjectText).text = it.subject


                // A default deadline text. Each of the three branches below replaces both the text
                // and the colour, so the default is always overwritten.
                findViewById<MaterialTextView>(R.id.deadlineText).text =
                        "Due on ${
                            Utility.getVisualDate(
                                it.createdAt,
                                it.dueDate.toInt()
                            )
                        }"
                // The check with -1 runs before the check with 1. A date that passes both gets the
                // grey style, and a date that passes neither falls to the green "Due on" branch.
                if (Utility.isTimeXDaysLessThanDaysFromToday(it.createdAt, it.dueDate.toInt(), -1)) {
                    findViewById<MaterialTextView>(R.id.deadlineText).setTextColor(
                        resources.getColor(
                            R.color.separator_grey
                        )
                    )
                    findViewById<MaterialTextView>(R.id.deadlineText).text =
                            "Due ${Utility.getVisualDate(it.createdAt, it.dueDate.toInt())}"
                } else if (Utility.isTimeXDaysLessThanDaysFromToday(
                        it.createdAt,
                        it.dueDate.toInt(),
                        1
                    )
                ) {
                    // Only this branch uses getVisualDateToday and adds the ", Today" suffix.
                    findViewById<MaterialTextView>(R.id.deadlineText).setTextColor(Color.parseColor("#ff465c"))
                    findViewById<MaterialTextView>(R.id.deadlineText).text =
                            "Due ${
                                Utility.getVisualDateToday(
                                    it.createdAt,
                                    it.dueDate.toInt()
                                )
                            }, Today"
                } else {
                    findViewById<MaterialTextView>(R.id.deadlineText).setTextColor(Color.parseColor("#039700"))
                    findViewById<MaterialTextView>(R.id.deadlineText).text =
                            "Due on ${Utility.getVisualDate(it.createdAt, it.dueDate.toInt())}"
                }
                // The tab indicator takes its colour from the grade, converted to Int before the
                // lookup.
                val gradeColor = AppUtility.getGradeColor(it.grade?.toInt())
                findViewById<TabLayout>(R.id.assignmentSlidingTabs).setSelectedTabIndicatorColor(
                    gradeColor
                )
            }
        })


        // Pager and tabs are set up outside the observer, so both tabs exist before the detail
        // loads.
        findViewById<ViewPager2>(R.id.assignmentDetailViewpager).adapter =
                AssignmentDetailFragmentPagerAdaptor(this)
        findViewById<ViewPager2>(R.id.assignmentDetailViewpager).orientation =
            ViewPager2.ORIENTATION_HORIZONTAL
        // The mediator labels position 0 and position 1 only. Any other position would get a tab
        // with no text.
        TabLayoutMediator(
            findViewById(R.id.assignmentSlidingTabs),
            findViewById(R.id.assignmentDetailViewpager)
        ) { tab, position ->
            when (position) {
                0 -> tab.text = "SUBMISSIONS"
                1 -> tab.text = "QUESTIONS"
            }
        }.attach()

        findViewById<MaterialButton>(R.id.backButton).setOnClickListener {
            finish()
        }
        // Deletion never starts from the button directly. It runs only from the confirm dialog's
        // positive button.
        findViewById<LinearLayout>(R.id.deleteAssignmentButton).setOnClickListener {
            GenericConfirmDialogBuilder().setTitle("Are you sure you want to delete the homework?")
                    .setDisplayText("Deleting a homework will delete all the questions assigned from the homework and the students answers will also be lost")
                    .setPositiveButtonText("Delete")
                    .setNegativeButtonText("Cancel")
                    .setPositiveButtonColor(R.color.colorRed)
                    .setOnPositiveButtonClicked {
                        onConfirmDeleteAssignment()
                    }.build(supportFragmentManager)
        }
    }

    /**
     * Observes the delete result. A null emission does nothing, a failed response shows a toast
     * and keeps the screen open, and a successful one closes it.
     */
    fun onConfirmDeleteAssignment() {
        viewModel.deleteAssignment(this).observe(this, Observer {
            it?.let {
                if (it.isSuccessful) {
                    // Posted before finish so that EventBus subscribers learn of the change while
                    // this screen is closing.
                    EventBus.getDefault().post(AssignmentUpdatedEvent())
                    finish()
                } else {
                    Toast.makeText(this, "Something went wrong!!", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

}
