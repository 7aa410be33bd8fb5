package com.fenvevex.assignmentstudent.detailUi.viewModel

import com.fenvevex.assignmentcore.AssignmentChain
import com.fenvevex.core.model.QuestionDetail
import com.fenvevex.core.model.User
import com.fenvevex.core.pojo.UserType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The student's results: the same detail address answered for a student, each entry turned into a
 * question with the student's answer, and the counts the results header shows.
 */
@RunWith(RobolectricTestRunner::class)
class SubmissionDetailViewModelTest {
    private val chain = AssignmentChain(User(userId = 9, userName = "Ravi", userType = UserType.STUDENT, jwtToken = "t"))

    @After
    fun tearDown() = chain.close()

    @Test
    fun entriesBecomeAnsweredQuestionsAndCounts() {
        val viewModel = SubmissionDetailViewModel(chain.userService, chain.assignmentService)
        chain.answer("""{"assignmentId":5,"name":"Chapter 3 - Cells","classId":10,"grade":"8","section":"Alpha","subject":"Maths",
            "dueDate":2,"createdAt":1000,"submissionDate":2000,"studentEntries":[
            {"assignmentContentId":101,"answer":"4","correct":true,
             "question":{"id":31,"questionId":"3.1","questionText":"Two and two","answers":["3","4"],"correctAnswer":"4","questionImages":["a.png"]}},
            {"assignmentContentId":102,"answer":"7","correct":false,
             "question":{"id":32,"questionId":"3.2","questionText":"Three and three","answers":["6","7"],"correctAnswer":"6"}},
            {"assignmentContentId":103,"correct":false,
             "question":{"id":33,"questionId":"3.3","questionText":"One and one","answers":["2","5"],"correctAnswer":"2"}}]}""")
        viewModel.assignmentId = 5

        viewModel.getStudentAssignmentDetail(chain.owner)
        val detail = chain.await(viewModel.assignmentDetailLiveData)
        assertEquals("/user/9/assignment/5", chain.request().path)

        // as SubmissionDetailActivity maps them
        val rows = viewModel.getIQuestionDetailList(detail.studentEntries!!.map { entry ->
            viewModel.transformStudentEntryToStudentQuestionModel(entry, viewModel.transformToQuestionModel(entry.question))
        }).map { it as QuestionDetail }
        assertEquals(listOf("3.1", "3.2", "3.3"), rows.map { it.question.questionId })
        assertEquals(listOf("4", "7", null), rows.map { it.answer })
        assertEquals(listOf(true, false, false), rows.map { it.isCorrect })
        assertEquals(listOf("a.png"), rows[0].question.questionImages)
        assertEquals(31L, rows[0].question.id)

        val counts = detail.getAssignmentResultCounts()
        assertEquals(listOf(1, 2, 1), listOf(counts.correctAnswer, counts.wrongAnswer, counts.unAnswered))
        assertEquals("Alp", detail.getShortSection())
    }
}
