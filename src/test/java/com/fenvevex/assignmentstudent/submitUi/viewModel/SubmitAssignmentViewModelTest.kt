package com.fenvevex.assignmentstudent.submitUi.viewModel

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import com.fenvevex.assignmentcore.AssignmentChain
import com.fenvevex.assignmentcore.R
import com.fenvevex.assignmentcore.baseUi.adaptor.StudentAssignmentAdaptor
import com.fenvevex.assignmentcore.unused
import com.fenvevex.core.dao.AssignmentEntry
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.core.model.User
import com.fenvevex.core.pojo.UserType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The student's answer screen view model: loading the assignment, recording answers, the progress
 * kept between visits, and the submission of the answered questions.
 */
@RunWith(RobolectricTestRunner::class)
class SubmitAssignmentViewModelTest {
    private lateinit var chain: AssignmentChain
    private val detail = """{"assignmentId":5,"name":"Chapter 3 - Cells","classId":10,"grade":"8","section":"A",
        "subject":"Maths","dueDate":2,"createdAt":1000,"studentEntries":[
        {"assignmentContentId":101,"question":{"id":31,"questionId":"3.1","questionText":"Two and two","answers":["3","4"],"correctAnswer":"4"}},
        {"assignmentContentId":102,"question":{"id":32,"questionId":"3.2","questionText":"Three and three","answers":["6","7"],"correctAnswer":"6"}},
        {"assignmentContentId":103,"question":{"id":33,"questionId":"3.3","questionText":"One and one","answers":["2","5"],"correctAnswer":"2"}}]}"""

    @Before
    fun setUp() {
        chain = AssignmentChain(User(userId = 9, userName = "Ravi", userType = UserType.STUDENT, jwtToken = "t"))
    }

    @After
    fun tearDown() = chain.close()

    private fun loaded(): Pair<SubmitAssignmentViewModel, MutableList<AssignmentViewState>> {
        val viewModel = SubmitAssignmentViewModel(chain.userService, chain.assignmentService, chain.preferences)
        val states = mutableListOf<AssignmentViewState>()
        viewModel.submitAssignmentState.observeForever { states.add(it) }
        viewModel.assignmentId = 5
        chain.answer(detail)
        viewModel.getStudentAssignmentDetail(chain.owner)
        chain.await(viewModel.assignmentDetailLiveData)
        chain.await(viewModel.submitAssignmentState) { it != AssignmentViewState.Loading }
        assertEquals("/user/9/assignment/5", chain.request().path)
        return viewModel to states
    }

    /** The submission count and button text of assignment 5's row in the student's list. */
    private fun listRow(): Pair<String, String> {
        val themed = ContextThemeWrapper(chain.context, R.style.AppTheme)
        val entry = AssignmentEntry(assignmentId = 5, name = "Chapter 3 - Cells", classId = 10, grade = "8",
            section = "A", subject = "Maths", dueDate = 2, totalQuestions = 3, createdAt = 1000)
        val adaptor = StudentAssignmentAdaptor(themed, chain.preferences, listOf(entry), unused())
        val holder = adaptor.onCreateViewHolder(FrameLayout(themed), 0)
        adaptor.onBindViewHolder(holder, 0)
        return holder.itemView.findViewById<MaterialTextView>(R.id.submissionCountText).text.toString() to
            holder.itemView.findViewById<MaterialButton>(R.id.startAnsweringButton).text.toString()
    }

    @Test
    fun answersAreRecordedCountedAndOnlyTheAnsweredOnesSubmitted() {
        val (viewModel, states) = loaded()
        assertEquals(AssignmentViewState.PreviewState, states.last())
        assertEquals(listOf(101L, 102L, 103L), viewModel.questionIds)
        assertEquals(3, viewModel.totalQuestion)

        viewModel.saveUserAnswer(101, true, "3", false)
        viewModel.saveUserAnswer(102, false, null, false)
        // a later answer to the same question replaces the earlier one
        viewModel.saveUserAnswer(101, true, "4", true)
        viewModel.saveUserAnswer(103, true, "5", false)
        assertEquals(2, viewModel.getQuestionAttendedCount())
        assertEquals("4", viewModel.getAnswerIfAlreadySelected(101)!!.answer)
        assertNull(viewModel.getAnswerIfAlreadySelected(104))
        assertEquals(listOf(false, true),
            viewModel.getInitialQuestionOptionsIfSelected(viewModel.studentEntries[101]!!, 101).map { it.isSelected })

        chain.answer("""{"assignmentId":5,"name":"Chapter 3 - Cells","classId":10,"subject":"Maths","totalSubmission":1,"submissionDate":2000}""")
        val result = chain.await(viewModel.submitStudentAssignment(chain.owner))
        assertTrue(result.isSuccessful)
        assertEquals(5L, result.data!!.assignmentId)

        val request = chain.request()
        assertEquals("POST /user/9/assignment/5/submission", "${request.method} ${request.path}")
        val submissions = chain.body(request)["submissions"].asJsonArray.map { it.asJsonObject }
        assertEquals(listOf(101L, 103L), submissions.map { it["assignmentContentId"].asLong })
        assertEquals(listOf("4", "5"), submissions.map { it["answer"].asString })
        assertEquals(listOf(true, false), submissions.map { it["correct"].asBoolean })
        // the server's answer is what the list shows from then on
        assertEquals(listOf(5L), chain.stored(10, "Maths"))
    }

    @Test
    fun savedProgressResumesAfterTheAnsweredQuestionsUntilDeleted() {
        val (first, _) = loaded()
        first.saveUserAnswer(101, true, "4", true)
        first.saveUserAnswer(102, false, null, false)
        first.saveAssignmentProgress()
        // the student's list row reads the same progress
        assertEquals("1 of 3 answered" to "Continue Answering > ", listRow())

        val (resumed, states) = loaded()
        assertEquals(listOf(AssignmentViewState.StartState, AssignmentViewState.NextState(false),
            AssignmentViewState.SetCurrentQuestionState(1)), states.takeLast(3))
        assertEquals(2, resumed.questionStartIndex)
        assertEquals(1, resumed.getQuestionAttendedCount())
        assertEquals("4", resumed.getAnswerIfAlreadySelected(101)!!.answer)

        resumed.deleteAssignmentFromSharedPreference()
        assertEquals("0 of 3 answered" to "Start Answering > ", listRow())
        val (fresh, freshStates) = loaded()
        assertEquals(AssignmentViewState.PreviewState, freshStates.last())
        assertEquals(0, fresh.getQuestionAttendedCount())
    }

    @Test
    fun navigationStartsStepsAndOffersSubmitAfterTheLastQuestion() {
        val (viewModel, states) = loaded()
        viewModel.navigate()
        chain.await(viewModel.submitAssignmentState) { it == AssignmentViewState.StartState }
        viewModel.navigate()
        viewModel.navigate()
        chain.await(viewModel.submitAssignmentState) { viewModel.questionStartIndex == 3 && it is AssignmentViewState.NextState }
        viewModel.navigate()
        assertEquals(listOf(AssignmentViewState.NextState(false), AssignmentViewState.SubmitState), states.takeLast(2))
        viewModel.previousQuestion()
        assertEquals(2, viewModel.questionStartIndex)
    }
}
