/*
 * Holds the state of a create-assignment flow and talks to the user, classroom, assignment and
 * server-config services for it. The UI sets the public fields (class, chapter, deadline, picked
 * questions) and reads results through LiveData returned by the loader methods, each of which
 * launches work in viewModelScope. classRoom must be set before init, classDetails and the share
 * text are useful, and selectedChapter before getChapterContent or createAssignment. Picked
 * questions go through setAssignmentQuestion, then convertQuestions flattens them, and
 * createAssignment sorts them and builds the request.
 */
package com.fenvevex.assignmentteacher.createUi.viewModel

import android.text.TextUtils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenvevex.app.domain.dao.ClassRoomEntry
import com.fenvevex.core.dao.AssignmentEntry
import com.fenvevex.core.dao.BookEntry
import com.fenvevex.core.dao.ClassDetailEntry
import com.fenvevex.core.event.AssignmentCreatedEvent
import com.fenvevex.core.mediator.IAppServerConfigService
import com.fenvevex.core.mediator.IAssignmentService
import com.fenvevex.core.mediator.IClassRoomService
import com.fenvevex.core.mediator.IUserService
import com.fenvevex.core.model.AssignmentContentData
import com.fenvevex.core.model.AssignmentCreateData
import com.fenvevex.core.model.BookContent
import com.fenvevex.core.model.Chapter
import com.fenvevex.core.model.ChapterContent
import com.fenvevex.core.model.Question
import com.fenvevex.core.pojo.IQuestion
import com.fenvevex.core.pojo.ParentQuestion
import com.fenvevex.core.utility.CoreAppUtility
import com.fenvevex.shared.extension.observeOnce
import com.fenvevex.shared.pojo.Resource
import com.fenvevex.tracking.TrackingBuilder

import java.util.Collections

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class CreateAssignmentViewModel(
    private val userService: IUserService,
    private val classService: IClassRoomService,
    private val assignmentService: IAssignmentService,
    private val serverConfigService: IAppServerConfigService
) : ViewModel() {

    /**
     * Flow step state; setState writes LiveData.value directly, so it has to be called on the main
     * thread.
     */
    private val mutableCreateAssignmentLiveData = MutableLiveData<CreateAssignmentState>()
    val createAssignmentLiveData: LiveData<CreateAssignmentState> = mutableCreateAssignmentLiveData

    var classRoom: ClassRoomEntry? = null
    var selectedChapter: Chapter? = null
    var assignmentQuestions: List<Question>? = null
    var assignmentParentQuestions: List<IQuestion>? = null
    /**
     * Passed unchanged as the request's dueDate.
     */
    var deadlineAfterToday: Long = 0
    var bookContent: BookContent? = null
    /**
     * Filled by init from the fetched assignments and only reported in the creation tracking
     * event.
     */
    var currentAssignmentCount = 0
    var bookEntry: BookEntry? = null
    /**
     * Book id used by both getBookContent and getChapterContent.
     */
    var bookId = "1"
    /**
     * Empty until a successful createAssignment stores the created entry's id.
     */
    var assignmentId = ""
    /**
     * Replaced with the converted questions each time chapter content with a non-null question
     * list arrives.
     */
    var questionsList: List<IQuestion> = ArrayList()

    fun setState(state: CreateAssignmentState) {
        mutableCreateAssignmentLiveData.value = state
    }

    fun getState(): CreateAssignmentState? {
        return mutableCreateAssignmentLiveData.value
    }

    /**
     * Each read builds a new LiveData and starts a new fetch; with classRoom null the returned
     * LiveData never gets a value.
     */
    val classDetails: LiveData<ClassDetailEntry> get() {
        val classDetailsLiveData = MutableLiveData<ClassDetailEntry>()

        classRoom?.let { classRoom ->
            viewModelScope.launch {
                val classDetail: ClassDetailEntry = classService.getClassDetail(
                    classId = classRoom.classId,
                    subject = classRoom.subject
                )
                classDetailsLiveData.value = classDetail
            }
        }
        return classDetailsLiveData
    }

    fun getCreateAssignmentShareText(): String {
        var shareText = serverConfigService.getCreateAssignmentShareText()

        // Fill the server-provided template placeholders with the current class details
        classRoom?.let { classRoom ->

            shareText = shareText.replace("{grade}", classRoom.grade, false)
                .replace("{section}", classRoom.section, false)
                .replace("{subject}", classRoom.subject, false)
                .replace("{classCode}", classRoom.classCode, false)
                .replace("{assignmentId}", assignmentId, false)
        }

        return shareText
    }

    /**
     * Caches how many assignments this user has for the class and subject, counting 0 when the
     * resource has no data; does nothing while classRoom is null.
     */
    fun init(lifecycleOwner: LifecycleOwner) {
        classRoom?.let { classRoom ->
            viewModelScope.launch {
                assignmentService.getAssignments(
                    userService.getUserId(),
                    classRoom.classId,
                    classRoom.subject
                ).observeOnce(
                    lifecycleOwner,
                    object : Observer<Resource<List<AssignmentEntry>>> {
                        override fun onChanged(assignmentsResource: Resource<List<AssignmentEntry>>) {
                            currentAssignmentCount = assignmentsResource.data?.size ?: 0
                        }
                    }
                )
            }
        }
    }

    /**
     * Stores the picked items as given; convertQuestions must run afterwards before
     * createAssignment sees them.
     */
    fun setAssignmentQuestion(questions: List<IQuestion>) {
        assignmentParentQuestions = questions
    }

    /**
     * Clears both the picked items and their flattened form.
     */
    fun resetAssignmentQuestion() {
        assignmentQuestions = emptyList()
        assignmentParentQuestions = emptyList()
    }

    /**
     * Every emission of the service LiveData is copied to the returned LiveData and also cached in
     * bookContent, for as long as lifecycleOwner is active; a null data value is copied too.
     */
    fun getBookContent(lifecycleOwner: LifecycleOwner): LiveData<BookContent> {
        val mutableBookContent = MutableLiveData<BookContent>()

        viewModelScope.launch {
            assignmentService.getBookContent(bookId).observe(
                lifecycleOwner,
                Observer {
                    mutableBookContent.value = it.data
                    bookContent = it.data
                }
            )
        }

        return mutableBookContent
    }

    /**
     * Needs selectedChapter set; emits only when the data and its question list are both non-null,
     * after questionsList has been rebuilt from those questions.
     */
    fun getChapterContent(lifecycleOwner: LifecycleOwner): LiveData<ChapterContent> {
        val mutableChapterContent = MutableLiveData<ChapterContent>()

        viewModelScope.launch {
            assignmentService.getChapterContent(bookId, selectedChapter!!.id).observe(
                lifecycleOwner,
                Observer {
                    it.data?.let { data ->
                        data.questions?.let { questions ->
                            getQuestionsIntoList(questions)
                            mutableChapterContent.value = it.data
                        }

                    }
                }
            )
        }

        return mutableChapterContent
    }

    private fun getQuestionsIntoList(recvQuestionsList: List<Question>) {
        questionsList = CoreAppUtility.questionsToIQuestionList(
            recvQuestionsList = recvQuestionsList
        )
    }

    // Flattens parent questions into their child questions
    fun convertQuestions() {
        // Example: [ParentQuestion(q1, q2), q3] becomes [q1, q2, q3]; items that are neither type
        // are dropped.
        assignmentQuestions = emptyList()

        assignmentQuestions = mutableListOf<Question>().apply {

            assignmentParentQuestions?.let {
                it.forEach { iQuestion ->
                    if (iQuestion is ParentQuestion) {

                        iQuestion.questionList.forEach { question ->
                            add(question)
                        }
                    } else
                        if (iQuestion is Question) {
                            add(iQuestion)
                        }
                }

            }

        }
    }

    /**
     * Works on the list built by convertQuestions; the returned LiveData gets false on a failed
     * result and true after a successful one, once per emission of the service result.
     */
    fun createAssignment(lifecycleOwner: LifecycleOwner): LiveData<Boolean> {
        val assignmentCreatedLiveData = MutableLiveData<Boolean>()

        val assignmentContentDataList = mutableListOf<AssignmentContentData>()

        // Sorts assignmentQuestions in place by ascending order, so both the content list and
        // questionIds follow that order.
        Collections.sort(assignmentQuestions) { lhs, rhs ->
            lhs.order.compareTo(rhs.order)
        }

        var questionIds = ""
        // Each question adds one content entry keyed by its id, while questionIds collects its
        // questionId; for questionIds "a" then "b" the string becomes "a,b", with no comma before
        // the first.
        assignmentQuestions?.forEach {
            assignmentContentDataList.add(
                AssignmentContentData(
                    chapterId = selectedChapter!!.id,
                    exerciseId = "",
                    questionId = it.id
                )
            )

            if (!TextUtils.isEmpty(questionIds)) {
                questionIds += ","
            }
            questionIds += it.questionId
        }

        // name, classId and subject are null if no chapter or class is set, while the loop above
        // already requires selectedChapter.
        val assignmentCreateData = AssignmentCreateData(
            userId = userService.getUserId(),
            name = selectedChapter?.chapterName,
            classId = classRoom?.classId,
            subject = classRoom?.subject,
            questionInfo = questionIds,
            dueDate = deadlineAfterToday,
            content = assignmentContentDataList
        )

        viewModelScope.launch {

            val assignmentEntryRes: LiveData<Resource<AssignmentEntry>> =
                assignmentService.createAssignment(
                    userId = userService.getUserId(),
                    assignmentCreateData = assignmentCreateData
                )

            // A failed result emits false and nothing else; a successful one posts the created
            // event, sets true and sends a tracking event.
            assignmentEntryRes.observe(lifecycleOwner, Observer { assignmentCreatedRes ->
                if (!assignmentCreatedRes.isSuccessful) {
                    assignmentCreatedLiveData.value = false
                    return@Observer
                }
                EventBus.getDefault().post(AssignmentCreatedEvent())
                // The stored entry's id fills the share text's {assignmentId} placeholder, so it
                // is taken before success moves the wizard to the share step.
                assignmentId = assignmentCreatedRes.data?.assignmentId.toString()
                assignmentCreatedLiveData.value = true

                // The tracking map stringifies its values, so a null classRoom is sent as "null".
                val trackerService = TrackingBuilder().build()
                trackerService.sendEvent(
                    "buttonClick_createAssignment",
                    mutableMapOf(
                        "userId" to userService.getUserId()
                            .toString(),
                        "classId" to (classRoom?.classId).toString(),
                        "assignmentCount" to currentAssignmentCount.toString()
                    )
                )
            })
        }
        return assignmentCreatedLiveData
    }
}
