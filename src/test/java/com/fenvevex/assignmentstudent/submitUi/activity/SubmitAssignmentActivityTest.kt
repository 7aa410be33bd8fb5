package com.fenvevex.assignmentstudent.submitUi.activity

import com.fenvevex.stubserver.waitFor
import com.fenvevex.stubserver.showNetwork
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvevex.assignmentstudent.R
import com.fenvevex.assignmentstudent.submitUi.fragment.SubmissionSuccessFragment
import com.fenvevex.assignmentstudent.submitUi.helper.SubmitAssignmentConfirmDialog
import com.fenvevex.core.model.User
import com.fenvevex.core.pojo.UserType
import com.fenvevex.shared.pojo.Konstant
import com.fenvevex.shared.userPreferences.UserSharedPreferences
import com.fenvevex.stubserver.StubServer
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A student answers an assignment a teacher gave on the server, confirms the count and submits. */
@RunWith(RobolectricTestRunner::class)
class SubmitAssignmentActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun call(method: String, path: String, json: String? = null): JsonObject {
        val request = Request.Builder().url("http://${StubServer.HOST}:${StubServer.PORT}/$path")
            .method(method, json?.toRequestBody("application/json".toMediaType())).build()
        return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    private fun register(type: String) = call("POST", "user", """{"phone":"9${(100000000..999999999).random()}","userType":"$type"}""")

    @Test
    fun studentAnswersTwoOfThreeConfirmsTheCountAndSubmits() {
        StubServer.start()
        showNetwork(app)
        // a teacher's class with a three-question assignment, joined by the student signed in here
        val teacherId = register("TEACHER")["userId"].asLong
        val classRoom = call("PUT", "user/$teacherId/teacher", """{"subject":"Math","grade":"8","section":"B"}""")["classRoom"].asJsonObject
        val classId = classRoom["classId"].asLong
        val assignmentId = call("POST", "user/$teacherId/assignment", """{"classId":$classId,"subject":"Math",
            "content":[{"questionId":"8101"},{"questionId":"8102"},{"questionId":"8103"}]}""")["assignmentId"].asLong
        val student = register("STUDENT")
        val studentId = student["userId"].asLong
        call("PUT", "user/$studentId/student", """{"classCode":"${classRoom["classCode"].asJsonObject["classCode"].asString}"}""")
        val prefs = UserSharedPreferences(app)
        prefs.put(Konstant.USER_OBJ, Gson().toJson(User(userId = studentId, userName = "Ravi", userType = UserType.STUDENT)))
        prefs.put(Konstant.USER_TYPE_FIELD, UserType.STUDENT.type)
        prefs.put(Konstant.USER_AUTH_TOKEN, student["jwtToken"].asString)

        val intent = Intent(app, SubmitAssignmentActivity::class.java)
            .putExtra("assignmentId", assignmentId).putExtra("classId", classId)
        val screen = Robolectric.buildActivity(SubmitAssignmentActivity::class.java, intent).setup().get()
        val status = screen.findViewById<TextView>(R.id.submitStatusText)
        waitFor("the preview") { status.text.toString() == "Start answering" }
        val footer = screen.findViewById<View>(R.id.submitLayout)
        footer.performClick()
        waitFor("question 1") { status.text.toString() == "Next (1 of 3)" }

        // the pager's question page at [index], once built
        fun page(index: Int): View {
            val pager = screen.supportFragmentManager.findFragmentById(R.id.submissionFrameLayout)!!
            waitFor("question page $index") { pager.childFragmentManager.findFragmentByTag("f$index")?.view != null }
            return pager.childFragmentManager.findFragmentByTag("f$index")!!.requireView()
        }
        fun choose(index: Int, option: Int) {
            val options = page(index).findViewById<RecyclerView>(R.id.questionOptionsRecyclerView)
            options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            options.layout(0, 0, 1080, 4000)
            options.findViewHolderForAdapterPosition(option)!!.itemView.performClick()
        }

        choose(0, 0) // "3/4", right
        footer.performClick()
        waitFor("question 2") { status.text.toString() == "Next (2 of 3)" }
        page(1).findViewById<View>(R.id.skipQuestionButton).performClick()
        waitFor("the last question") { status.text.toString() == "Review and Submit" }
        choose(2, 0) // "-7", wrong
        footer.performClick()

        waitFor("the confirm dialog") { screen.supportFragmentManager.findFragmentByTag("AssignmentConfirmDialog")?.view != null }
        val confirm = (screen.supportFragmentManager.findFragmentByTag("AssignmentConfirmDialog") as SubmitAssignmentConfirmDialog).requireView()
        assertEquals("You have answered 2 of 3 questions. Do you want to submit?",
            confirm.findViewById<TextView>(R.id.confirmMessageText).text.toString())
        confirm.findViewById<View>(R.id.confirmSubmitButton).performClick()
        waitFor("the success screen") {
            screen.supportFragmentManager.findFragmentById(R.id.submissionFrameLayout) is SubmissionSuccessFragment
        }
        assertEquals(View.GONE, footer.visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.backButton).visibility)

        // the server holds the two answers and marks them itself
        val mine = call("GET", "user/$studentId/assignment/$assignmentId")
        assertEquals(1, mine["totalSubmission"].asInt)
        assertEquals(listOf("3/4 true", "null false", "-7 false"), mine["studentEntries"].asJsonArray.map {
            val entry = it.asJsonObject
            "${entry["answer"]?.takeUnless { a -> a.isJsonNull }?.asString} ${entry["correct"].asBoolean}"
        })
    }
}
