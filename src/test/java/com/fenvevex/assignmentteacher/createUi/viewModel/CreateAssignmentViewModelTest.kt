package com.fenvevex.assignmentteacher.createUi.viewModel

import com.fenvevex.app.domain.dao.ClassRoomEntry
import com.fenvevex.assignmentcore.AssignmentChain
import com.fenvevex.assignmentcore.unused
import com.fenvevex.core.event.AssignmentCreatedEvent
import com.fenvevex.core.model.Chapter
import com.fenvevex.core.model.User
import com.fenvevex.core.pojo.ParentQuestion
import com.fenvevex.core.pojo.UserType
import com.google.firebase.analytics.FirebaseAnalytics
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The create wizard's view model: a chapter of the chosen book loaded from the server, some of its
 * questions picked, a deadline, then the AssignmentCreateData it posts.
 */
@RunWith(RobolectricTestRunner::class)
class CreateAssignmentViewModelTest {
    private lateinit var chain: AssignmentChain
    private lateinit var viewModel: CreateAssignmentViewModel
    private val created = mutableListOf<AssignmentCreatedEvent>()

    @Subscribe
    fun onEvent(event: AssignmentCreatedEvent) {
        created.add(event)
    }

    @Before
    fun setUp() {
        chain = AssignmentChain(User(userId = 7, userName = "Asha", userType = UserType.TEACHER, jwtToken = "t"))
        viewModel = CreateAssignmentViewModel(chain.userService, unused(), chain.assignmentService, unused())
        viewModel.classRoom = ClassRoomEntry(classId = 10, grade = "8", section = "Alpha", subject = "Maths", classCode = "AB12")
        viewModel.bookId = "b7"
        viewModel.selectedChapter = Chapter("c3", "Cells", 3, 3)
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        chain.close()
    }

    private fun loadChapterAndPickAll() {
        chain.answer("""{"bookId":"b7","chapterId":"c3","questions":[
            {"id":31,"questionId":"3.2","questionText":"Name it","order":2,"exerciseId":"e1"},
            {"id":32,"questionId":"3.1a","questionText":"Part a","parentQuestionId":"p1","parentQuestion":"Look","order":1},
            {"id":33,"questionId":"3.1b","questionText":"Part b","parentQuestionId":"p1","parentQuestion":"Look","order":3}]}""")
        chain.await(viewModel.getChapterContent(chain.owner))
        assertEquals("/book/b7/chapter/c3", chain.request().path)
        // the two parts of p1 are grouped into one row
        assertEquals(2, viewModel.questionsList.size)
        viewModel.setAssignmentQuestion(viewModel.questionsList)
        viewModel.convertQuestions()
        viewModel.deadlineAfterToday = 4
    }

    @Test
    fun createPostsTheChosenChapterQuestionsAndDeadlineAndStoresTheAnswer() {
        loadChapterAndPickAll()
        assertTrue(viewModel.questionsList.any { it is ParentQuestion })
        chain.answer("""{"assignmentId":55,"name":"Chapter 3 - Cells","classId":10,"grade":"8","section":"Alpha",
            "subject":"Maths","questionInfo":"3.1a,3.2,3.1b","dueDate":4,"totalStudents":30,"createdAt":1000}""")

        assertEquals(true, chain.await(viewModel.createAssignment(chain.owner)))

        val request = chain.request()
        assertEquals("POST /user/7/assignment", "${request.method} ${request.path}")
        val body = chain.body(request)
        assertEquals(7L, body["userId"].asLong)
        assertEquals("Chapter 3 - Cells", body["name"].asString)
        assertEquals(10L, body["classId"].asLong)
        assertEquals("Maths", body["subject"].asString)
        // questions go in their order, whatever row they were picked from
        assertEquals("3.1a,3.2,3.1b", body["questionInfo"].asString)
        assertEquals(4L, body["dueDate"].asLong)
        assertEquals(listOf(32L, 31L, 33L), body["content"].asJsonArray.map { it.asJsonObject["questionId"].asLong })
        assertEquals("c3", body["content"].asJsonArray[0].asJsonObject["chapterId"].asString)

        assertEquals("55", viewModel.assignmentId)
        assertEquals(1, created.size)
        val tracked = FirebaseAnalytics.getInstance(chain.context).loggedEvents().last()
        assertEquals("buttonClick_createAssignment", tracked.name)
        assertEquals("10", tracked.params.getString("classId"))
        assertEquals(listOf(55L), chain.stored(10, "Maths"))
    }

    @Test
    fun aRefusedCreateIsNotShownAsCreated() {
        loadChapterAndPickAll()
        val eventsBefore = FirebaseAnalytics.getInstance(chain.context).loggedEvents().size
        chain.answer("""{"message":"only a teacher of the class can give it an assignment"}""", 403)

        assertEquals(false, chain.await(viewModel.createAssignment(chain.owner)))
        assertEquals("", viewModel.assignmentId)
        assertTrue(created.isEmpty())
        assertEquals(eventsBefore, FirebaseAnalytics.getInstance(chain.context).loggedEvents().size)
    }
}
