/*
 * Shows one student's submission for an assignment from the two parcelable extras. The
 * StudentDetail gives the question list for the recycler, the name, the optional profile picture,
 * and the correct, wrong and unanswered counts. The AssignmentDetail gives the deadline text and
 * the chapter title.
 */
package com.fenvevex.assignmentteacher.detailUi.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.assignmentteacher.R
import com.fenvevex.assignmentteacher.detailUi.adaptor.StudentSubmissionRecyclerAdaptor
import com.fenvevex.core.model.AssignmentDetail
import com.fenvevex.core.model.StudentDetail
import com.fenvevex.shared.ui.helper.CircularImageView
import com.fenvevex.shared.utility.Utility

class StudentSubmissionDetailActivity : AppCompatActivity() {

    var studentDetail: StudentDetail? = null
    var assignmentDetail: AssignmentDetail? = null
    var adaptor: StudentSubmissionRecyclerAdaptor? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_submission_detail)

        // If either extra is missing its field stays null. The null-safe reads below then fall
        // back: an empty list, 0 for the date inputs, or no text.
        studentDetail = intent.getParcelableExtra("studentDetail")
        assignmentDetail = intent.getParcelableExtra("assignmentDetail")
        adaptor =
                StudentSubmissionRecyclerAdaptor(this, studentDetail?.getIQuestionDetailList() ?: listOf())
        findViewById<RecyclerView>(R.id.submissionAnswerRecyclerView).adapter = adaptor

        findViewById<MaterialTextView>(R.id.userName).text = studentDetail?.user?.userName

        // Glide is used only for a non-empty image URL. Otherwise the view keeps whatever its
        // layout sets.
        if (studentDetail?.user?.profileImage?.isNotEmpty() == true) {
            Glide.with(this).load(studentDetail?.user?.profileImage)
                .fallback(R.drawable.ic_dummy_profile)
                .into(findViewById(R.id.userProfilePic) as CircularImageView)
        }

        findViewById<MaterialTextView>(R.id.deadlineText).text =
                "Due on ${
                    Utility.getVisualDate(
                        assignmentDetail?.createdAt ?: 0L,
                        assignmentDetail?.dueDate?.toInt() ?: 0
                    )
                }"
        findViewById<MaterialTextView>(R.id.chapterText).text = assignmentDetail?.name?.trim()

        // A missing student or count makes toString() on null, so the view shows the text "null".
        findViewById<MaterialTextView>(R.id.correctCountText).text =
            studentDetail?.correctAnswer.toString()
        findViewById<MaterialTextView>(R.id.wrongCountText).text =
            studentDetail?.wrongAnswer.toString()
        // Missing values count as 0. For example, 10 total with 6 correct and 3 wrong gives 10 -
        // (6 + 3) = 1 unanswered.
        val unanswered =
            (studentDetail?.totalQuestions ?: 0) - ((studentDetail?.correctAnswer
                ?: 0) + (studentDetail?.wrongAnswer ?: 0))
        findViewById<MaterialTextView>(R.id.unansweredCountText).text = unanswered.toString()

        findViewById<MaterialButton>(R.id.backButton).setOnClickListener {
            finish()
        }
    }
}
