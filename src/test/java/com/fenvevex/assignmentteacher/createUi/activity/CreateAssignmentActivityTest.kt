package com.fenvevex.assignmentteacher.createUi.activity

import com.fenvevex.stubserver.showNetwork
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.fenvevex.app.domain.dao.ClassRoomEntry
import com.fenvevex.assignmentteacher.R
import com.fenvevex.assignmentteacher.createUi.viewModel.CreateAssignmentState
import com.fenvevex.assignmentteacher.createUi.viewModel.CreateAssignmentViewModel
import com.fenvevex.core.dao.BookEntry
import com.fenvevex.core.dao.RoomDatabases
import com.fenvevex.core.model.User
import com.fenvevex.core.pojo.UserType
import com.fenvevex.stubserver.StubServer
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.lifecycle.ViewModelProvider

/**
 * The teacher's create wizard as the app runs it (Hilt, Room, the server replacement's book content):
 * book, chapter, one question, deadline, preview, send.
 */
@RunWith(RobolectricTestRunner::class)
class CreateAssignmentActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var maths: ClassRoomEntry
    private var teacherId = 0L

    /** Calls the server replacement as the app's sign-up and create-class steps do. */
    private fun call(method: String, path: String, json: String): JsonObject {
        val request = Request.Builder().url("http://${StubServer.HOST}:${StubServer.PORT}/$path")
            .method(method, json.toRequestBody("application/json".toMediaType())).build()
        return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    @Before
    fun setUp() {
        StubServer.start()
        // a teacher of grade 8 Alpha, Math, known to the server
        teacherId = call("POST", "user", """{"phone":"+91${System.nanoTime() % 10000000000}","userType":"TEACHER"}""")["userId"].asLong
        val schoolId = call("POST", "school", """{"name":"Green School"}""")["schoolId"].asLong
        val classRoom = call("PUT", "user/$teacherId/teacher",
            """{"subject":"Math","grade":"8","section":"Alpha","schoolId":$schoolId}""")["classRoom"].asJsonObject
        maths = ClassRoomEntry(0, classRoom["classId"].asLong, "8", "Alpha", schoolId, "Math", classRoom["classCode"].asJsonObject["classCode"].asString)
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString("user_obj", Gson().toJson(User(userId = teacherId, userName = "Asha", userType = UserType.TEACHER)))
            .putString("user_type_field", "TEACHER").putString("user_auth_token", "token").commit()
        showNetwork(app)
        val db = RoomDatabases.user(app)
        runBlocking {
            db.classRoomDao.insert(maths)
            db.bookEntryDao.insert(BookEntry(0, "Math", maths.classId, "math-8", "Mathematics 8", null, "Open Class Press"))
        }
        db.close()
    }

    /** Runs the main looper until [done] holds (Room and the server answer on their own threads). */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    private fun CreateAssignmentActivity.list(id: Int): RecyclerView = findViewById(id)

    /** The row at [position], once the list is laid out on a phone-sized screen. */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aTeacherPicksBookChapterQuestionAndDeadlineAndSends() {
        val intent = Intent(app, CreateAssignmentActivity::class.java).putExtra("classRoomEntry", maths)
        val activity = Robolectric.buildActivity(CreateAssignmentActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(activity).get(CreateAssignmentViewModel::class.java)

        until { (activity.findViewById<RecyclerView>(R.id.textBookRecyclerView)?.adapter?.itemCount ?: 0) == 1 }
        activity.list(R.id.textBookRecyclerView).row(0).performClick()
        until { viewModel.getState() == CreateAssignmentState.SELECT_CHAPTER &&
            (activity.findViewById<RecyclerView>(R.id.chaptersRecyclerView)?.adapter?.itemCount ?: 0) > 0 }
        activity.list(R.id.chaptersRecyclerView).row(0).performClick()

        until { (activity.findViewById<RecyclerView>(R.id.questionsRecyclerView)?.adapter?.itemCount ?: 0) > 0 }
        activity.list(R.id.questionsRecyclerView).row(0).findViewById<ImageView>(R.id.questionSelectCheckBox).performClick()
        assertEquals("1 Questions Selected", activity.findViewById<MaterialTextView>(R.id.questionCountText).text.toString())
        activity.findViewById<LinearLayout>(R.id.submitQuestionButton).performClick()

        until { viewModel.getState() == CreateAssignmentState.SUBMIT_DEADLINE && activity.findViewById<View>(R.id.submitDeadlineButton) != null }
        activity.findViewById<LinearLayout>(R.id.submitDeadlineButton).performClick()
        until { activity.findViewById<View>(R.id.sendAssignmentButton) != null }
        assertEquals("Chapter 1 - Rational Numbers", viewModel.selectedChapter!!.chapterName)
        assertEquals("Selected Questions (1)", activity.findViewById<MaterialTextView>(R.id.selectedQuestionText).text.toString())

        activity.findViewById<LinearLayout>(R.id.sendAssignmentButton).performClick()
        until { viewModel.getState() == CreateAssignmentState.SHARE_ON_SUCCESS }
        assertTrue(viewModel.assignmentId.toLong() > 0)
        // the share text names the new assignment; the list reads it from Room
        until { activity.supportFragmentManager.findFragmentByTag("Invite") != null }
        val db = RoomDatabases.user(app)
        val stored = runBlocking { db.assignmentEntryDao.getAssignmentsForClass(maths.classId, "Math") }
        db.close()
        assertEquals(listOf(viewModel.assignmentId.toLong()), stored.map { it.assignmentId })
        assertEquals("Chapter 1 - Rational Numbers", stored[0].name)
    }
}
