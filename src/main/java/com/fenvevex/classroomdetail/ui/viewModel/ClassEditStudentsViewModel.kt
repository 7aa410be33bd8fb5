/*
 * ViewModel for editing a class's student list. It loads class detail through the class room
 * service and holds the user's student selection. It deletes the selected students on behalf of
 * the current user. Each request returns a fresh LiveData that is filled asynchronously from
 * viewModelScope. setSelectedStudents must run before deleteSelectedStudents, or an empty id list
 * is sent.
 */
package com.fenvevex.classroomdetail.ui.viewModel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvevex.core.dao.ClassDetailEntry
import com.fenvevex.core.dao.UserEntry
import com.fenvevex.core.mediator.IClassRoomService
import com.fenvevex.core.mediator.IUserService
import com.fenvevex.shared.pojo.Resource
import kotlinx.coroutines.launch

class ClassEditStudentsViewModel(
        private val classRoomService: IClassRoomService,
        private val userService: IUserService
) : ViewModel() {

    /**
     * This property is not assigned anywhere in this class; callers may store a loaded detail
     * here.
     */
    var classDetailEntry: ClassDetailEntry? = null
    var userEntries: List<UserEntry>? = null

    fun getClassDetail(classId: Long, subject: String): LiveData<ClassDetailEntry> {
        // The LiveData is returned right away; its value is set when the coroutine finishes, and
        // it may be set to null if the service returns null.
        val classDetail = MutableLiveData<ClassDetailEntry>()
        viewModelScope.launch {
            val classDetailResponse: ClassDetailEntry? = classRoomService.getClassDetail(classId, subject)
            classDetail.value = classDetailResponse
        }
        return classDetail
    }

    fun setSelectedStudents(entries: List<UserEntry>) {
        this.userEntries = entries
    }

    fun deleteSelectedStudents(lifecycleOwner: LifecycleOwner, classId: Long): LiveData<Resource<Void>> {
        val deleteStudentsResponse = MutableLiveData<Resource<Void>>()
        // Uses the entries given to setSelectedStudents. If none were set, this is an empty list
        // rather than null.
        val userIds = userEntries?.map { it.userId } ?: listOf()

        viewModelScope.launch {
            val userId = userService.getUserId()
            classRoomService.deleteStudents(
                    userId,
                    classId,
                    userIds
            ).observe(
                    lifecycleOwner, Observer {
                        deleteStudentsResponse.value = it
                    }
            )
        }

        return deleteStudentsResponse
    }
}
