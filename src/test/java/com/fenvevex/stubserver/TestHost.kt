package com.fenvevex.stubserver

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenvevex.core.model.User
import com.fenvevex.core.pojo.UserType
import com.fenvevex.shared.pojo.Konstant
import com.fenvevex.shared.userPreferences.UserSharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** Shows the app a Wi-Fi network, or none: RequestCallApi calls the server only while one shows. */
fun showNetwork(context: Context, wifi: Boolean = true) {
    val connectivity = context.getSystemService(ConnectivityManager::class.java)
    val capabilities = ShadowNetworkCapabilities.newInstance()
    if (wifi) shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
}

/** Runs the main looper until done() holds, while the server replacement answers (10 s at most). */
fun waitFor(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(5)
    }
}

/** Sets up the server replacement's state as another device would: one REST call, its JSON answer (empty for a 204). */
fun call(method: String, path: String, json: String? = null): JsonObject {
    val request = Request.Builder().url("http://${StubServer.HOST}:${StubServer.PORT}/$path")
        .method(method, json?.toRequestBody("application/json".toMediaType())).build()
    val body = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    return if (body.isEmpty()) JsonObject() else JsonParser.parseString(body).asJsonObject
}

/** A new user of the server replacement, signed up elsewhere (a random phone number). */
fun register(type: UserType): User = Gson().fromJson(
    call("POST", "user", """{"phone":"9${(100000000..999999999).random()}","userType":"${type.type}"}"""), User::class.java)

/**
 * Starts the server replacement on Wi-Fi and stores a new user on this device as the app's UserService
 * does, past onboarding and the first-class flow unless [onboarded] is false.
 */
fun signIn(context: Context, type: UserType, onboarded: Boolean = true): User {
    StubServer.start()
    showNetwork(context)
    val user = register(type)
    val prefs = UserSharedPreferences(context)
    prefs.put(Konstant.USER_OBJ, Gson().toJson(user))
    prefs.put(Konstant.USER_TYPE_FIELD, type.type)
    prefs.put(Konstant.USER_AUTH_TOKEN, user.jwtToken!!)
    if (onboarded) {
        prefs.put(Konstant.ONBOARDING_COMPLETE, "1")
        prefs.put(Konstant.NEW_CLASS_FLOW_COMPLETE, "1")
    }
    return user
}

/** The view of a list's row, after laying the list out on a phone-sized screen. */
fun RecyclerView.row(position: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/**
 * On the server: a teacher's class 8B Math, a homework "Fractions" of [questions] given to it, and the [students]
 * joined by the class code. Answers (classId, assignmentId).
 */
fun homework(teacherId: Long, questions: List<Int>, vararg students: Long): Pair<Long, Long> {
    val classRoom = call("PUT", "user/$teacherId/teacher", """{"subject":"Math","grade":"8","section":"B"}""")["classRoom"].asJsonObject
    val classId = classRoom["classId"].asLong
    val content = questions.joinToString(",") { """{"questionId":"$it"}""" }
    val assignmentId = call("POST", "user/$teacherId/assignment",
        """{"classId":$classId,"name":"Fractions","subject":"Math","content":[$content]}""")["assignmentId"].asLong
    val code = classRoom["classCode"].asJsonObject["classCode"].asString
    students.forEach { call("PUT", "user/$it/student", """{"classCode":"$code"}""") }
    return classId to assignmentId
}

/** The student's submission of the homework on the server: one answer a question in order, null for none. */
fun submit(studentId: Long, assignmentId: Long, vararg answers: String?) {
    val ids = call("GET", "user/$studentId/assignment/$assignmentId")["studentEntries"].asJsonArray.map { it.asJsonObject["assignmentContentId"] }
    val given = answers.withIndex().filter { it.value != null }
        .joinToString(",") { """{"assignmentContentId":${ids[it.index]},"answer":"${it.value}"}""" }
    call("POST", "user/$studentId/assignment/$assignmentId/submission", """{"submissions":[$given]}""")
}
