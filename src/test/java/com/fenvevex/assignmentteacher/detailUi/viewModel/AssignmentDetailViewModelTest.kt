package com.fenvevex.assignmentteacher.detailUi.viewModel

import android.view.ContextThemeWrapper
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.fenvevex.assignmentcore.AssignmentChain
import com.fenvevex.assignmentcore.view.ParentQuestionViewLayout
import com.fenvevex.assignmentteacher.R
import com.fenvevex.assignmentteacher.detailUi.adaptor.SubmissionQuestionRecyclerAdaptor
import com.google.android.material.textview.MaterialTextView
import org.robolectric.Shadows.shadowOf
import com.fenvevex.assignmentcore.unused
import com.fenvevex.core.model.ParentQuestionDetail
import com.fenvevex.core.model.QuestionDetail
import com.fenvevex.core.model.User
import com.fenvevex.core.pojo.UserType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The teacher's assignment detail: the server's students and per-question answers turned into one
 * score row per student and one count row per question, and the delete.
 */
@RunWith(RobolectricTestRunner::class)
class AssignmentDetailViewModelTest {
    private val chain = AssignmentChain(User(userId = 7, userName = "Asha", userType = UserType.TEACHER, jwtToken = "t"))
    private val viewModel = AssignmentDetailViewModel(chain.userService, unused(), unused(), chain.assignmentService)

    @After
    fun tearDown() = chain.close()

    @Test
    fun studentsAreScoredAndQuestionsCountedWithPartsGrouped() {
        chain.answer("""{"assignmentId":5,"name":"Chapter 3 - Cells","grade":"8","section":"Alpha","subject":"Maths",
            "dueDate":2,"totalSubmission":2,"totalStudents":3,"createdAt":1000,
            "students":[{"userId":21,"userName":"Mina","userType":"STUDENT"},{"userId":22,"userName":"Omar","userType":"STUDENT"},
                        {"userId":23,"userName":"Lee","userType":"STUDENT"}],
            "teacherEntries":[
              {"question":{"id":31,"questionId":"3.1","questionText":"Two and two","answers":["3","4"],"correctAnswer":"4"},
               "studentAnswers":[{"userId":21,"answer":"4","isCorrect":true},{"userId":22,"answer":"3","isCorrect":false}]},
              {"question":{"id":32,"questionId":"3.2a","parentQuestionId":"p1","parentQuestion":"Look"},
               "studentAnswers":[{"userId":21,"answer":"x","isCorrect":false},{"userId":22,"answer":"y","isCorrect":true}]},
              {"question":{"id":33,"questionId":"3.2b","parentQuestionId":"p1","parentQuestion":"Look"},
               "studentAnswers":[{"userId":21,"answer":"z","isCorrect":true}]}]}""")
        viewModel.assignmentId = 5

        val detail = chain.await(viewModel.getAssignmentDetail(chain.owner))
        assertEquals("/user/7/assignment/5", chain.request().path)

        // lowest score first; a student who sent nothing scores 0 with every question unanswered
        val students = detail.studentEntries
        assertEquals(listOf("Lee", "Omar", "Mina"), students.map { it.user.userName })
        assertEquals(listOf(0, 1, 2), students.map { it.correctAnswer })
        assertEquals(listOf(0, 1, 1), students.map { it.wrongAnswer })
        assertEquals(listOf(3, 3, 3), students.map { it.totalQuestions })
        assertEquals(listOf(null, null, null), students[0].questionDetails.map { it.answer })

        val questions = detail.questionDetails
        assertEquals(2, questions.size)
        val first = questions[0] as QuestionDetail
        assertEquals(listOf(1, 1, 1), listOf(first.correctAnswer, first.wrongAnswer, first.unanswered))
        val parts = (questions[1] as ParentQuestionDetail).questionList
        assertEquals(listOf("3.2a", "3.2b"), parts.map { it.question.questionId })
        assertEquals(listOf(1, 1), parts.map { it.correctAnswer })

        // the Questions tab: a grouped row is headed by the parent text, then one block per part
        val themed = ContextThemeWrapper(chain.context, R.style.AppTheme)
        val adaptor = SubmissionQuestionRecyclerAdaptor(themed, questions)
        val row = adaptor.onCreateViewHolder(FrameLayout(themed), 1).also { adaptor.onBindViewHolder(it, 1) }.itemView
        val question = row.findViewById<ParentQuestionViewLayout>(R.id.questionMainLayout)
        assertEquals("Look", shadowOf(question.findViewById<WebView>(R.id.questionText)).lastLoadData.data)
        assertEquals(2, question.findViewById<LinearLayout>(R.id.partsLayout).childCount)
        assertEquals("1 Correct", row.findViewById<MaterialTextView>(R.id.correctQuestionText).text.toString())
    }

    @Test
    fun deleteReportsTheServersAnswer() {
        viewModel.assignmentId = 5
        chain.answer("", 204)
        val deleted = chain.await(viewModel.deleteAssignment(chain.owner))
        assertEquals("DELETE /user/7/assignment/5", chain.request().let { "${it.method} ${it.path}" })
        assertEquals(true, deleted.isSuccessful)

        chain.answer("""{"message":"no assignment 6"}""", 404)
        viewModel.assignmentId = 6
        assertEquals(false, chain.await(viewModel.deleteAssignment(chain.owner)).isSuccessful)
    }
}
