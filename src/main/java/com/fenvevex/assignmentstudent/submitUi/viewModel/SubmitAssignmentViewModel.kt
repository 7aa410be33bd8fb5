/*
 * Runs a student's assignment session: it loads the assignment detail, resumes or starts fresh
 * from progress saved in shared preferences, moves through questions by posting view states, keeps
 * answers in memory, saves progress as JSON and submits the attended answers. Set assignmentId
 * before calling getStudentAssignmentDetail, because the load, the preference key and the
 * submission all read it. That load fills studentEntries, questionIds and totalQuestion, then
 * calls showInitialScreen to choose the first state. Navigation moves questionStartIndex. The
 * answers in assignmentSubmissions feed option restoration, progress saving and submission.
 */
package com.fenvevex.assignmentstudent.submitUi.viewModel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.GsonBuilder
import com.fenvevex.assignmentstudent.submitUi.pojo.AssignmentProgress
import com.fenvevex.assignmentstudent.submitUi.pojo.PreviewQuestion
import com.fenvevex.assignmentstudent.submitUi.pojo.QuestionOption
import com.fenvevex.core.dao.AssignmentEntry
import com.fenvevex.core.mediator.IAssignmentService
import com.fenvevex.core.mediator.IUserService
import com.fenvevex.core.model.StudentAssignSubmission
import com.fenvevex.core.model.StudentAssignmentDetail
import com.fenvevex.core.model.StudentAssignmentEntry
import com.fenvevex.core.model.StudentQuestion
import com.fenvevex.shared.pojo.Konstant
import com.fenvevex.shared.pojo.Resource
import com.fenvevex.shared.userPreferences.UserSharedPreferences

import kotlinx.coroutines.launch

class SubmitAssignmentViewModel(private val userService: IUserService,
                                private val assignmentService: IAssignmentService,
                                private val sharedPreferences: UserSharedPreferences) : ViewModel() {
    /**
     * The UI watches this single channel. Where several states must arrive in order, the code sets
     * value directly, because repeated postValue calls made before the main thread runs deliver
     * only the last one.
     */
    val submitAssignmentState = MutableLiveData<AssignmentViewState>()

    var classId = 0L
    var assignmentId = 0L
    /**
     * Zero means the session has not started; navigate moves it to 1 on start, so from then on it
     * is a 1-based question position up to totalQuestion.
     */
    var questionStartIndex = 0
    var totalQuestion = 0
    var isAssignmentSubmitted = false
    var assignmentDueDate = 0L
    /**
     * Keyed by assignment content id. It is a var because showInitialScreen replaces it with the
     * map restored from saved progress.
     */
    var assignmentSubmissions = mutableMapOf<Long, SubmissionStatus>()
    val studentEntries = mutableMapOf<Long, StudentAssignmentEntry>()
    val questionIds = mutableListOf<Long>()
    val assignmentDetailLiveData = MutableLiveData<StudentAssignmentDetail>()

    fun getStudentAssignmentDetail(lifecycleOwner: LifecycleOwner) {
        viewModelScope.launch {
            submitAssignmentState.postValue(AssignmentViewState.Loading)

            val studentId = userService.getUserId()
            // Each emission from the service runs the whole chain: it merges entries, falls back
            // to a due date of 0 when data is null, and decides the initial screen again.
            assignmentService.getStudentAssignmentDetail(studentId, assignmentId).observe(lifecycleOwner, Observer {
                saveStudentEntriesInMap(it.data)
                assignmentDetailLiveData.value = it.data
                assignmentDueDate = it.data?.dueDate ?: 0
                showInitialScreen()
            })
        }
    }

    /*
    * Save student entries in memory, keyed by assignment content id
    * */
    private fun saveStudentEntriesInMap(data: StudentAssignmentDetail?) {
        // Null data or a null entry list leaves everything unchanged. A repeated content id
        // overwrites its map entry but is still appended to questionIds and counted in
        // totalQuestion.
        data?.studentEntries?.let {
            it.forEach {
                studentEntries[it.assignmentContentId] = it
                questionIds.add(it.assignmentContentId)
                totalQuestion += 1
            }
        }
    }

    /**
     * Builds the numbered preview list from the entries that have a question; entries without one
     * are skipped.
     */
    fun getQuestionsFromAssignment(assignment: StudentAssignmentDetail): List<PreviewQuestion> {
        val previewQuestions = emptyList<PreviewQuestion>().toMutableList()
        val studentQuestions: MutableList<StudentQuestion> = ArrayList()
        assignment.studentEntries?.forEach {
            it.question?.let { it1 -> studentQuestions.add(it1) }
        }

        // Merged sub-questions do not take a new number
        var questionNumber = 0
        // A parentless question always takes the next number, so two standalone questions become 1
        // and 2. A child whose preview is already in the list, found through PreviewQuestion
        // equality, has its text appended after a <br> and takes no number. An unmatched child
        // starts a new numbered entry that holds the parent text, then the child's id and text.
        studentQuestions.forEach { studentQuestion ->
            val nextNumber = questionNumber + 1
            val previewQuestion = PreviewQuestion(nextNumber, studentQuestion.parentQuestionId,
                    studentQuestion.questionText.toString())
            when {
                previewQuestions.contains(previewQuestion) && !studentQuestion.parentQuestionId.isNullOrEmpty() -> {
                    val old = previewQuestions[previewQuestions.indexOf(previewQuestion)]
                    old.questionText += "<br>${previewQuestion.questionText}"
                }
                studentQuestion.parentQuestionId.isNullOrEmpty() -> {
                    previewQuestions.add(previewQuestion)
                    questionNumber = nextNumber
                }
                else -> {
                    previewQuestions.add(PreviewQuestion(nextNumber, studentQuestion.parentQuestionId,
                            studentQuestion.parentQuestionText.plus("<br>${studentQuestion.questionId}${studentQuestion.questionText}")))
                    questionNumber = nextNumber
                }
            }
        }
        return previewQuestions
    }


    /**
     * With totalQuestion = 3, the index moves 0→1 with StartState, then 1→2 and 2→3 with
     * NextState. At 3 it stays put and emits NextState(false) followed by SubmitState.
     */
    fun navigate() {
        when (questionStartIndex) {
            0 -> {
                questionStartIndex += 1
                submitAssignmentState.postValue(AssignmentViewState.StartState)
            }
            totalQuestion -> {
                submitAssignmentState.value = AssignmentViewState.NextState(false)
                submitAssignmentState.value = AssignmentViewState.SubmitState
            }
            else -> nextQuestion()
        }
    }

    fun previousQuestion() {
        // The index never drops below 1, so going back cannot return to the start state.
        if (questionStartIndex > 1) {
            questionStartIndex -= 1
            submitAssignmentState.postValue(AssignmentViewState.PreviousState)
        }
    }

    fun nextQuestion(skipSubmission: Boolean = false) {
        // The guard allows the index to reach totalQuestion + 1.
        if (questionStartIndex <= totalQuestion) {
            questionStartIndex += 1
            submitAssignmentState.postValue(AssignmentViewState.NextState(skipSubmission))
        }
    }

    fun setState(state: AssignmentViewState) {
        submitAssignmentState.postValue(state)
    }

    fun saveUserAnswer(questionId: Long, isAttended: Boolean, selectedAnswer: String?, isCorrect: Boolean) {
        val submission = StudentAssignSubmission.Submission(
                assignmentContentId = questionId,
                answer = selectedAnswer,
                correct = isCorrect
        )
        // A later answer for the same question replaces the earlier one. Unattended entries are
        // stored too, and the counting and submission code filters them out.
        assignmentSubmissions[questionId] = SubmissionStatus(isAttended, submission)
    }

    /**
     * Each option keeps its position in the answers list as optionIndex. It is marked selected
     * only when this question has an attended submission whose answer string equals the option
     * text.
     */
    fun getInitialQuestionOptionsIfSelected(studentAssignmentEntry: StudentAssignmentEntry, questionId: Long): List<QuestionOption> {
        val options = emptyList<QuestionOption>().toMutableList()
        studentAssignmentEntry.question?.answers?.forEachIndexed { index, answer ->
            when {
                assignmentSubmissions.containsKey(questionId) -> {
                    val submission = assignmentSubmissions[questionId]
                    if (submission != null && submission.isAttended) {
                        if (submission.submission.answer == answer) {
                            options.add(QuestionOption(isSelected = true, answer = answer, optionIndex = index))
                        } else {
                            options.add(QuestionOption(isSelected = false, answer = answer, optionIndex = index))
                        }
                    } else {
                        options.add(QuestionOption(isSelected = false, answer = answer, optionIndex = index))
                    }
                }
                else -> {
                    options.add(QuestionOption(isSelected = false, answer = answer, optionIndex = index))
                }
            }

        }
        return options
    }

    fun getAnswerIfAlreadySelected(questionId: Long): StudentAssignSubmission.Submission? {
        return when {
            assignmentSubmissions.containsKey(questionId) -> {
                // Returns the stored submission even when it was not marked attended.
                assignmentSubmissions[questionId]?.submission
            }
            else -> null
        }
    }

    fun getQuestionAttendedCount(): Int {
        var count = 0
        assignmentSubmissions.forEach { it ->
            if (it.value.isAttended) {
                count++
            }
        }
        return count
    }

    /**
     * Only attended submissions are sent. The returned LiveData stays empty until the service
     * emits, and each emission is forwarded with postValue.
     */
    fun submitStudentAssignment(lifecycleOwner: LifecycleOwner): LiveData<Resource<AssignmentEntry>> {
        val assignmentEntry = MutableLiveData<Resource<AssignmentEntry>>()
        val submissions = emptyList<StudentAssignSubmission.Submission>().toMutableList()
        assignmentSubmissions.forEach {
            if (it.value.isAttended) {
                submissions.add(it.value.submission)
            }
        }
        viewModelScope.launch {
            val studentId = userService.getUserId()
            // The submission list is built before the coroutine starts, so answers saved
            // afterwards are not included.
            assignmentService.submitStudentAssignment(studentId, assignmentId, submissions).observe(lifecycleOwner, Observer {
                assignmentEntry.postValue(it)
            })
        }
        return assignmentEntry
    }

    fun saveAssignmentProgress() {
        var attendedCount = 0
        assignmentSubmissions.forEach { it ->
            if (it.value.isAttended) {
                attendedCount++
            }
        }
        val gson = GsonBuilder().create()
        // The whole submission map is serialized, unattended entries included, alongside the
        // counts.
        val model = AssignmentProgress(assignmentId, totalQuestion, attendedCount, assignmentSubmissions)
        val json = gson.toJson(model)
        // The key joins the tag with assignmentId, so each assignment keeps its own progress
        // entry.
        sharedPreferences.put(Konstant.STUDENT_PROGRESS_TAG + assignmentId, json)
    }

    private fun showInitialScreen() {
        // The empty-string default stands for "no saved progress", which leads to the preview
        // screen.
        val sharedJson = sharedPreferences.get(Konstant.STUDENT_PROGRESS_TAG + assignmentId, "")
        if (sharedJson.isNotEmpty()) {
            val gson = GsonBuilder().create()
            val model = gson.fromJson(sharedJson, AssignmentProgress::class.java)
            assignmentSubmissions = model.questionSubmissions
            if (assignmentSubmissions.isNotEmpty()) {
                // The resume position is the number of stored submissions. With 2 saved answers,
                // the index becomes 2 and the states go Start, Next(false), then
                // SetCurrentQuestionState(1), a zero-based position. These calls set value
                // directly, so they must run on the main thread.
                questionStartIndex = assignmentSubmissions.size
                submitAssignmentState.value = AssignmentViewState.StartState
                submitAssignmentState.value = AssignmentViewState.NextState(false)
                submitAssignmentState.value = AssignmentViewState.SetCurrentQuestionState(questionStartIndex - 1)
            } else {
                submitAssignmentState.postValue(AssignmentViewState.PreviewState)
            }
        } else {
            submitAssignmentState.postValue(AssignmentViewState.PreviewState)
        }
    }

    fun deleteAssignmentFromSharedPreference() {
        // Once the entry is gone, the next load finds no saved JSON and shows the preview state.
        sharedPreferences.remove(Konstant.STUDENT_PROGRESS_TAG + assignmentId)
    }
}
