/*
 * Loads one assignment's details and its class, publishes the assignment through LiveData, and
 * builds share text from it. Set assignmentId and classId before calling the load, share and
 * delete methods. The share text is complete only after both getAssignmentDetail and
 * getClassRoomDetails have filled their state.
 */
package com.fenvevex.assignmentteacher.detailUi.viewModel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenvevex.core.dao.ClassDetailEntry
import com.fenvevex.core.mediator.IAppServerConfigService
import com.fenvevex.core.mediator.IAssignmentService
import com.fenvevex.core.mediator.IClassRoomService
import com.fenvevex.core.mediator.IUserService
import com.fenvevex.core.model.AssignmentDetail
import com.fenvevex.shared.pojo.Resource

import kotlinx.coroutines.launch

class AssignmentDetailViewModel(
    private val userService: IUserService,
    private val serverConfigService: IAppServerConfigService,
    private val classService: IClassRoomService,
    private val assignmentService: IAssignmentService
) :
    ViewModel() {
    /**
     * Both getters return this same instance, so observers of either one see every update.
     */
    private val assignmentDetailLiveData = MutableLiveData<AssignmentDetail>()
    var classRoomDetail: ClassDetailEntry? = null
    /**
     * Both ids default to 0 and are read when each call runs, so set them beforehand.
     */
    var assignmentId: Long = 0
    var classId: Long = 0

    fun getAssignmentDetail(lifecycleOwner: LifecycleOwner): LiveData<AssignmentDetail> {
        viewModelScope.launch {
            // Each call adds another observer, bound to lifecycleOwner, which copies only the data
            // of each result.
            assignmentService.getAssignmentDetail(userService.getUserId(), assignmentId).observe(
                lifecycleOwner,
                {
                    assignmentDetailLiveData.value = it.data
                }
            )

        }
        return assignmentDetailLiveData
    }

    fun getAssignmentDetailLiveData(): LiveData<AssignmentDetail> = assignmentDetailLiveData

    fun getCreateAssignmentShareText(): String {
        var text = serverConfigService.getCreateAssignmentShareText()
        val assignmentDetail = assignmentDetailLiveData.value
        if (assignmentDetail != null) {
            // Placeholders are filled only after the assignment has loaded; until then the
            // template is returned as is. If classRoomDetail is still null, the class code becomes
            // the text null.
            text = text.replace("{grade}","${assignmentDetail.grade}")
                .replace("{section}","${assignmentDetail.section}")
                .replace("{subject}","${assignmentDetail.subject}")
                .replace("{classCode}","${classRoomDetail?.classRoom?.classCode}")
                .replace("{assignmentId}","${assignmentDetail.assignmentId}")
        }
        return text
    }

    fun getClassRoomDetails() {
        viewModelScope.launch {
            classRoomDetail = classService.getClassDetail(classId)
        }
    }

    fun deleteAssignment(lifecycleOwner: LifecycleOwner): LiveData<Resource<Void>> {
        // Each call creates its own holder, so a delete result reaches only the caller that
        // started it.
        val deleteAssignmentLiveData = MutableLiveData<Resource<Void>>()
        viewModelScope.launch {
            assignmentService.deleteAssignment(userService.getUserId(), assignmentId).observe(
                lifecycleOwner,
                {
                    deleteAssignmentLiveData.value = it
                }
            )
        }
        return deleteAssignmentLiveData
    }

}
