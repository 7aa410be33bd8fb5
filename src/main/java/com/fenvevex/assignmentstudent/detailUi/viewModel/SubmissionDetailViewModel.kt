/*
 * Loads one student's assignment detail and turns its parts into models for the result screen.
 * getStudentAssignmentDetail reads the assignment from the assignment service using the current
 * user id and assignmentId, so assignmentId must be set before it is called. Each result from that
 * source is copied into assignmentDetailLiveData. The transform methods build Question and
 * StudentQuestionDetail objects, and getIQuestionDetailList passes the converted list to
 * CoreAppUtility for display.
 */
package com.fenvevex.assignmentstudent.detailUi.viewModel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenvevex.core.mediator.IAssignmentService
import com.fenvevex.core.mediator.IUserService
import com.fenvevex.core.model.Question
import com.fenvevex.core.model.StudentAssignmentDetail
import com.fenvevex.core.model.StudentAssignmentEntry
import com.fenvevex.core.model.StudentQuestion
import com.fenvevex.core.model.StudentQuestionDetail
import com.fenvevex.core.pojo.IQuestionDetail
import com.fenvevex.core.utility.CoreAppUtility

import kotlinx.coroutines.launch

class SubmissionDetailViewModel(
    private val userService: IUserService,
    private val assignmentService: IAssignmentService
) : ViewModel() {

    /**
     * The screen observes this field, and it is written only by the observer in
     * getStudentAssignmentDetail.
     */
    val assignmentDetailLiveData = MutableLiveData<StudentAssignmentDetail>()
    var classId = 0L
    var assignmentId = 0L
    /**
     * The observer is tied to lifecycleOwner rather than to the ViewModel, so updates stop when
     * that owner is destroyed; launch only wraps the call that registers it.
     */
    fun getStudentAssignmentDetail(lifecycleOwner: LifecycleOwner) {
        viewModelScope.launch {
            assignmentService.getStudentAssignmentDetail(userService.getUserId(), assignmentId)
                .observe(lifecycleOwner, Observer {
                    // Only the data part of each result is kept, and LiveData runs the Observer on
                    // the main thread, so setting value directly is allowed here.
                    assignmentDetailLiveData.value = it.data
                })
        }
    }

    fun getIQuestionDetailList(questionDetails: List<StudentQuestionDetail>): List<IQuestionDetail> {
        return CoreAppUtility.studentQuestionDetailstoIQuestionDetails(questionDetails)
    }

    /**
     * The caller must pass the Question that matches this entry; only the answer and correct flag
     * are taken from the entry.
     */
    fun transformStudentEntryToStudentQuestionModel(
        studentEntry: StudentAssignmentEntry,
        question: Question
    ): StudentQuestionDetail {
        return StudentQuestionDetail(
            question,
            studentEntry.answer,
            studentEntry.correct
        )
    }

    /**
     * A null question still yields a Question, with id 0 and every other field null. questionId
     * is filled from questionId.
     */
    fun transformToQuestionModel(question: StudentQuestion?): Question {
        return Question(
            id = question?.id ?: 0,
            questionId = question?.questionId,
            questionText = question?.questionText,
            questionImages = question?.questionImages,
            exerciseId = question?.exerciseId,
            answers = question?.answers,
            correctAnswer = question?.correctAnswer,
            answerHint = question?.answerHint
        )
    }
}
