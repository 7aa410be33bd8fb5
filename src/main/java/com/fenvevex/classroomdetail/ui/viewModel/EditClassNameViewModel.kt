/*
 * Holds the edited class and sends a section rename for it to the classroom service with the
 * current user's id.
 */
package com.fenvevex.classroomdetail.ui.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fenvevex.core.mediator.IClassRoomService
import com.fenvevex.core.mediator.IUserService
import com.fenvevex.core.model.ClassRoom
import com.fenvevex.shared.pojo.Resource

class EditClassNameViewModel(val userService: IUserService, val classRoomService: IClassRoomService) : ViewModel() {

    var classId: Long = 0L
    var subject: String = ""
    var grade: String = ""
    var section: String = ""

    /**
     * Set classId and subject first; otherwise the defaults 0 and an empty subject are sent.
     */
    suspend fun updateClassSectionName(updatedSectionName: String) : LiveData<Resource<ClassRoom>> {
        return classRoomService.updateClassSection(userService.getUserId(), classId, subject, updatedSectionName)
    }

}
