package com.fenvevex.assignmentcore.baseUi.viewModel

import com.fenvevex.assignmentcore.AssignmentChain
import com.fenvevex.assignmentcore.unused
import com.fenvevex.core.event.AssignmentUpdatedEvent
import com.fenvevex.core.model.AssignmentContent
import com.fenvevex.core.model.User
import com.fenvevex.core.pojo.UserType
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The assignment list's view model: a class page lists that class's assignments kept in Room, and
 * reloads when the server's answer has changed them.
 */
@RunWith(RobolectricTestRunner::class)
class AssignmentViewModelTest {
    private lateinit var chain: AssignmentChain
    private lateinit var viewModel: AssignmentViewModel

    @Before
    fun setUp() {
        chain = AssignmentChain(User(userId = 7, userName = "Asha", userType = UserType.TEACHER, jwtToken = "t"))
        viewModel = AssignmentViewModel(unused(), chain.userService, unused(), unused(), chain.assignmentService)
    }

    @After
    fun tearDown() {
        viewModel.unregisterForNotification()
        chain.close()
    }

    /** Stores what the server answered, as the user diff sync does. */
    private fun serverAnswered(vararg assignments: AssignmentContent) {
        chain.await(runBlocking { chain.assignmentService.saveAssignmentLocally(assignments.toList()) })
    }

    private fun homework(id: Long, classId: Long, subject: String) =
        AssignmentContent(id, "Homework $id", classId, "8", "A", subject, "1.1", 3, 0, 0, 30, 5, 1000L * id)

    @Test
    fun aClassPageListsItsOwnAssignmentsAndFollowsTheServer() {
        serverAnswered(homework(1, 10, "Maths"), homework(2, 10, "Science"), homework(3, 11, "Maths"))
        viewModel.classId = 10
        viewModel.subject = "Maths"
        viewModel.registerForNotification()

        val list = chain.await(viewModel.getAssignmentContents(chain.owner))!!
        assertEquals(listOf(1L), list.map { it.assignmentId })
        assertEquals("Homework 1", list[0].name)

        // a new answer from the server replaces what was stored; the list reloads on the event
        serverAnswered(homework(1, 10, "Maths").apply { totalSubmission = 4 }, homework(4, 10, "Maths"))
        EventBus.getDefault().post(AssignmentUpdatedEvent())
        val reloaded = chain.await(viewModel.assignmentContentLifeData) { it?.size == 2 }!!
        assertEquals(listOf(1L, 4L), reloaded.map { it.assignmentId }.sorted())
        assertEquals(4L, reloaded.first { it.assignmentId == 1L }.totalSubmission)
    }

    @Test
    fun nothingIsListedBeforeSignInAndTheCacheIsClearedOnReset() {
        chain.preferences.put("user_auth_token", "")
        serverAnswered(homework(1, 10, "Maths"))
        viewModel.classId = 10
        viewModel.subject = "Maths"
        assertNull(viewModel.getAssignmentContents(chain.owner).value)

        chain.preferences.put("user_auth_token", "t")
        assertEquals(1, chain.await(viewModel.getAssignmentContents(chain.owner))!!.size)
        viewModel.resetAssignmentContent()
        assertNull(viewModel.assignmentContentLifeData.value)
    }
}
