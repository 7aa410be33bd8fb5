/*
 * Screen showing one student's assignment result: a header with class, subject, due date and
 * answer counts, and a list of answered questions. onCreate reads the assignment and class ids
 * from the intent into the view model and shows a progress dialog. It then starts the fetch and
 * observes assignmentDetailLiveData. Each non-null detail fills the header through setViews,
 * converts the entries into question items for the adapter, and dismisses the dialog.
 */
package com.fenvevex.assignmentstudent.detailUi.activity

import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView
import com.fenvevex.assignmentstudent.R
import com.fenvevex.assignmentstudent.detailUi.adapter.StudentAssignmentResultAdapter
import com.fenvevex.assignmentstudent.detailUi.viewModel.SubmissionDetailViewModel
import com.fenvevex.core.model.StudentAssignmentDetail
import com.fenvevex.core.ui.AppUtility
import com.fenvevex.shared.dialog.CustomProgressDialogComponent
import com.fenvevex.shared.utility.Utility

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubmissionDetailActivity : Hilt_SubmissionDetailActivity() {

    private val viewModel : SubmissionDetailViewModel by viewModels()
    private var progressDialog: CustomProgressDialogComponent = CustomProgressDialogComponent.Builder()
    private lateinit var adapter: StudentAssignmentResultAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_submission_detail)

        // Missing extras default to 0L; both ids are assigned before the fetch below is started.
        viewModel.assignmentId = intent.getLongExtra("assignmentId", 0L)
        viewModel.classId = intent.getLongExtra("classId", 0L)
        // The adapter starts empty, so the list stays blank until the observer supplies data.
        adapter = StudentAssignmentResultAdapter(this, emptyList())
        findViewById<RecyclerView>(R.id.questionListRecyclerView).adapter = adapter

        // The dialog is dismissed only inside the observer when a non-null value arrives.
        progressDialog.show(this)
        viewModel.getStudentAssignmentDetail(this)
        viewModel.assignmentDetailLiveData.observe(this, object : Observer<StudentAssignmentDetail> {
            override fun onChanged(value: StudentAssignmentDetail?) {
                // A null emission leaves the header, list and progress dialog unchanged.
                if(value == null) {
                    return
                }
                setViews(value)
                // Each entry's question is first converted to a question model, then merged with
                // the entry itself. If studentEntries is null, the header is still filled but the
                // adapter is left as it was.
                val publicList = value.studentEntries?.map {
                   entry -> val transformedQuestion = viewModel.transformToQuestionModel(entry.question)
                    viewModel.transformStudentEntryToStudentQuestionModel(entry,transformedQuestion)
                }
                publicList?.let { adapter.setContent(viewModel.getIQuestionDetailList(it)) }
                progressDialog.dismiss()
            }

        })

        findViewById<android.widget.ImageView>(R.id.backButton).setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(v: android.view.View) {
                finish()
            }
        })
    }


    private fun setViews(detail: StudentAssignmentDetail) {
        val classNameLayoutDrawable = findViewById<LinearLayout>(R.id.classNameLayout).background
        // This is the same background drawable tinted again below, so the grade colour is the tint
        // that remains.
        classNameLayoutDrawable.setTint(Color.parseColor("#FFFFFF"))
        findViewById<MaterialTextView>(R.id.gradeText).text = detail.grade
        findViewById<MaterialTextView>(R.id.sectionText).text = detail.getShortSection()
        findViewById<MaterialTextView>(R.id.subjectText).text = detail.subject
        // The grade string is parsed to Int, so non-numeric text throws NumberFormatException,
        // while a null grade passes null.
        findViewById<LinearLayout>(R.id.classNameLayout).background.setTint(AppUtility.getGradeColor(detail.grade?.toInt()))
        findViewById<MaterialTextView>(R.id.subjectText).setTextColor(AppUtility.getGradeColor(detail.grade?.toInt()))
        findViewById<MaterialTextView>(R.id.assignmentChapterName).text = detail.name
        findViewById<MaterialTextView>(R.id.assignmentDueDateText).text = "Due by ${Utility.getVisualDate(detail.createdAt, detail.dueDate.toInt())}"
        val count = detail.getAssignmentResultCounts()
        findViewById<MaterialTextView>(R.id.correctCountText).text = count.correctAnswer.toString()
        // The wrong count shown excludes unanswered items; for example, wrongAnswer 5 and
        // unAnswered 2 display 3.
        findViewById<MaterialTextView>(R.id.wrongCountText).text = (count.wrongAnswer - count.unAnswered).toString()
        findViewById<MaterialTextView>(R.id.unAnsweredCountText).text = count.unAnswered.toString()

    }
}
