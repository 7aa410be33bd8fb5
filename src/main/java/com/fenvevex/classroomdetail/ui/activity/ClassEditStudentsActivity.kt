/*
 * Shows a class's students so the user can select some and delete them. It reads classId and
 * subject from the intent, observes the class detail from the view model to fill the header and
 * the adapter, and gets selection changes back from the adapter. It passes those changes to the
 * view model and shows them on the delete button and the counter. Deleting needs a network and a
 * confirmation. It then observes the view model's result once; success posts StudentsDeletedEvent
 * and closes the screen.
 */
package com.fenvevex.classroomdetail.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.classroomdetail.R
import com.fenvevex.classroomdetail.ui.adaptor.EditStudentListAdapter
import com.fenvevex.classroomdetail.ui.helper.DeleteStudentDialog
import com.fenvevex.classroomdetail.ui.pojo.IStudentSelectListener
import com.fenvevex.classroomdetail.ui.viewModel.ClassEditStudentsViewModel
import com.fenvevex.core.dao.ClassDetailEntry
import com.fenvevex.core.dao.StudentUserEntry
import com.fenvevex.core.dao.UserEntry
import com.fenvevex.core.event.StudentsDeletedEvent
import com.fenvevex.core.ui.AppUtility
import com.fenvevex.shared.dialog.CustomProgressDialogComponent
import com.fenvevex.shared.extension.observeOnce
import com.fenvevex.shared.utility.Utility
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class ClassEditStudentsActivity : Hilt_ClassEditStudentsActivity() {

    private lateinit var adapter: EditStudentListAdapter
    private val viewModel: ClassEditStudentsViewModel by viewModels()
    private var classId: Long = 0L
    private var subject: String = ""
    private var progressDialog: CustomProgressDialogComponent =
        CustomProgressDialogComponent.Builder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_class_edit_students)

        // A missing extra yields 0L and an empty subject, which are passed to the view model
        // unchecked.
        classId = intent.getLongExtra("classId", 0L)
        subject = intent.getStringExtra("subject") ?: ""
        adapter = EditStudentListAdapter(
            this, emptyList(),
            object : IStudentSelectListener {
                // The selection is stored in the view model before the UI changes. The delete
                // button turns clickable and red only when at least one student is selected, and
                // grey otherwise.
                override fun onSelectStudents(students: List<UserEntry>) {
                    viewModel.setSelectedStudents(students)
                    if (students.isNotEmpty()) {
                        findViewById<LinearLayout>(R.id.studentDeleteButton).isClickable = true
                        findViewById<LinearLayout>(R.id.studentDeleteButton).setBackgroundColor(
                            resources.getColor(
                                R.color.delete_button_color_red
                            )
                        )
                    } else {
                        findViewById<LinearLayout>(R.id.studentDeleteButton).isClickable = false
                        findViewById<LinearLayout>(R.id.studentDeleteButton).setBackgroundColor(
                            resources.getColor(
                                R.color.grey_button_color
                            )
                        )
                    }
                    // For example, three selected students show "3 Selected".
                    findViewById<MaterialTextView>(R.id.selectedStudentCount).text =
                        "${students.size} Selected"
                }
            }
        )
        findViewById<RecyclerView>(R.id.studentsRecyclerView).adapter = adapter

        // Each emission replaces viewModel.classDetailEntry and redraws the header and list.
        // classGroup is asserted non-null, so a null emission throws.
        viewModel.getClassDetail(classId, subject)
            .observe(this, Observer { classGroup: ClassDetailEntry? ->
                viewModel.classDetailEntry = classGroup

                // This white tint is overwritten by the grade colour later in the same callback.
                findViewById<LinearLayout>(R.id.classNameLayout).background.setTint(
                    Color.parseColor(
                        "#FFFFFF"
                    )
                )

                findViewById<MaterialTextView>(R.id.gradeText).text =
                    classGroup!!.classRoom?.grade
                findViewById<MaterialTextView>(R.id.sectionText).text =
                    classGroup.classRoom?.shortSection
                findViewById<MaterialTextView>(R.id.gradeNameText).text =
                    classGroup.classRoom?.grade
                findViewById<MaterialTextView>(R.id.sectionNameText).text =
                    classGroup.classRoom?.shortSection
                findViewById<MaterialTextView>(R.id.subjectText).text =
                    classGroup.classRoom?.subject

                // A non-numeric grade makes toInt throw NumberFormatException; a null grade passes
                // null to getGradeColor.
                val color = AppUtility.getGradeColor(classGroup.classRoom?.grade?.toInt())

                findViewById<LinearLayout>(R.id.classNameLayout).background.setTint(color)

                setStudentsList(classGroup.students)
            })

        // If the view model already holds userEntries, they go to the adapter as the selection.
        // This runs once, before the observer above first delivers data.
        viewModel.userEntries?.apply {
            adapter.setSelectedStudents(this)
        }

        // Without a network the confirmation dialog is skipped and only the no-internet holder is
        // shown.
        findViewById<LinearLayout>(R.id.studentDeleteButton).setOnClickListener {
            if (Utility.hasNetworkAvailable(this)) {
                showConfirmationDialog()
            } else {
                showNoInternetDialog()
            }
        }

        findViewById<MaterialButton>(R.id.backButton).setOnClickListener { finish() }
    }

    private fun setStudentsList(students: List<StudentUserEntry>?) {
        // A null list leaves the adapter and count unchanged. Each userEntry is asserted non-null,
        // so one missing user throws. Five students show "Students (5)".
        students?.let { list ->
            val userEntries = list.map { value -> value.userEntry!! }
            adapter.setContent(userEntries)
            findViewById<MaterialTextView>(R.id.totalStudentsCount).text =
                "Students (${userEntries.size})"
        }
    }

    private fun showConfirmationDialog() {
        // The lambda handed to DeleteStudentDialog starts the deletion; when it fires is up to the
        // dialog.
        DeleteStudentDialog(this, {
            onRemoveClicked()
        }).show()
    }

    private fun onRemoveClicked() {
        // Only classId is passed, so the deletion relies on the selection stored earlier through
        // setSelectedStudents.
        viewModel.deleteSelectedStudents(this, classId)
            .observeOnce(this, Observer { result ->
                if (result.isSuccessful) {
                    // On success other subscribers hear of the deletion before the screen closes.
                    // On failure the screen and the current selection stay as they are.
                    EventBus.getDefault().post(StudentsDeletedEvent())
                    finish()
                } else {
                    // Handle error
                    Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show()
                }
            })
    }

    private fun showNoInternetDialog() {
        Utility.createInternetNotAvailableHolder(supportFragmentManager)
    }
}
