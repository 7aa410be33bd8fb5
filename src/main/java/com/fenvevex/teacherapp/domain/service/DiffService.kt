/*
 * Fetches a user's diff from a remote data source and applies it on the device. User properties go
 * into preferences, classroom details and assignments are saved through their services, and
 * tracking events are sent for classrooms that have students and for assignments that have
 * submissions. getUserData only exposes the fetched diff as LiveData. updateDiffData(userId)
 * fetches the diff and then hands it to updateDiffData(userDiff), which applies it and finally
 * posts two EventBus events so listeners can refresh.
 */
package com.fenvevex.teacherapp.domain.service

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.fenvevex.core.event.AssignmentUpdatedEvent
import com.fenvevex.core.mediator.IAssignmentService
import com.fenvevex.core.mediator.IClassRoomService
import com.fenvevex.core.mediator.IDiffService
import com.fenvevex.core.model.AssignmentContent
import com.fenvevex.core.model.ClassRoomDetail
import com.fenvevex.core.model.UserDiff
import com.fenvevex.shared.pojo.api.ApiSuccessResponse
import com.fenvevex.shared.userPreferences.IUserPreferences
import com.fenvevex.teacherapp.domain.network.IDiffDataSource
import com.fenvevex.teacherapp.ui.pojo.FetchedUserDiffEvent
import com.fenvevex.tracking.TrackingBuilder

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

import org.greenrobot.eventbus.EventBus

class DiffService @Inject constructor(
    private val diffDataSource: IDiffDataSource,
    private val classRoomService: IClassRoomService,
    private val assignmentService: IAssignmentService,
    private val userPreferences: IUserPreferences,
    val context: Context
) : IDiffService {

    override suspend fun getUserData(userId: Long): LiveData<UserDiff?> {
        // The LiveData is returned before the fetch callback runs, so observers see the diff only
        // when it is posted later, or null for any response that is not a success.
        val userDiffLiveData = MutableLiveData<UserDiff?>()
        diffDataSource.getUserDiff(userId) { response ->
            when (response) {
                is ApiSuccessResponse -> {
                    val diff = response.body
                    userDiffLiveData.postValue(diff)
                }
                else -> userDiffLiveData.postValue(null)
            }
        }
        return userDiffLiveData
    }

    override suspend fun updateDiffData(userDiff: UserDiff) {
        // A null property map is skipped, and each entry is written under its own key.
        userDiff.userProperties?.forEach { property ->
            userPreferences.put(property.key, property.value)
        }

        classRoomService.saveClassRoomsDetails(userDiff.classRoomDetails)
        // Sends one class_joined event per classroom, and only for classrooms with at least one
        // student.
        userDiff.classRoomDetails?.forEach { sendStudentBiEvent(userDiff.userId, it) }

        // If the assignment list is null, nothing is saved and no assignment events are sent.
        userDiff.assignments?.let {
            assignmentService.saveAssignmentLocally(it)
            sendAssignmentBiEvent(userDiff.userId, it)
        }

        // Both events are posted even when the diff held no classrooms or assignments, and only
        // after the saves above have returned.
        EventBus.getDefault().post(FetchedUserDiffEvent())
        EventBus.getDefault().post(AssignmentUpdatedEvent())
    }

    override suspend fun updateDiffData(userId: Long) {
        // Responses that are not a success are ignored, so nothing is saved and no events are
        // posted.
        diffDataSource.getUserDiff(userId) { response ->
            when(response) {
                is ApiSuccessResponse -> {
                    val diff = response.body
                    // The callback is not suspending, so the update is run blocking
                    runBlocking {
                        updateDiffData(diff)
                    }
                }
            }
        }
    }

    private fun sendStudentBiEvent(
        userId: Long,
        classRoomDetail: ClassRoomDetail
    ) {
        // A classroom with 3 students sends totalStudents as "3". A null subject is sent as an
        // empty string.
        if (classRoomDetail.students.isNotEmpty()) {
            TrackingBuilder().build().sendEvent(
                "class_joined",
                mutableMapOf(
                    "userId" to userId.toString(),
                    "classId" to classRoomDetail.classRoom.classId.toString(),
                    "subject" to (classRoomDetail.subject?.toString() ?: ""),
                    "totalStudents" to classRoomDetail.students.size.toString()
                )
            )
        }
    }

    private fun sendAssignmentBiEvent(
        userId: Long,
        assignments: List<AssignmentContent>?
    ) {
        assignments?.forEach { assignmentContent ->
            if (assignmentContent.totalSubmission > 0) {
                TrackingBuilder().build().sendEvent(
                    "assignment_submitted",
                    mutableMapOf(
                        "userId" to userId.toString(),
                        "classId" to "${assignmentContent.classId}",
                        "subject" to "${assignmentContent.subject}",
                        "totalStudents" to "${assignmentContent.totalStudents}",
                        "totalSubmission" to "${assignmentContent.totalSubmission}"
                    )
                )
            }
        }
    }
}
