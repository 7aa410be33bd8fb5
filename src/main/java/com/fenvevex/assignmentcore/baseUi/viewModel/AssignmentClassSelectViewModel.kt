/*
 * Fetches classrooms from an IClassRoomService in a coroutine that lives only as long as the view
 * model.
 */
package com.fenvevex.assignmentcore.baseUi.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvevex.core.dao.ClassDetailEntry
import com.fenvevex.core.mediator.IClassRoomService
import kotlinx.coroutines.launch

class AssignmentClassSelectViewModel(private val classRoomService: IClassRoomService) : ViewModel() {


    /**
     * Each call makes a new LiveData and a new fetch, and observers get the list once getClasses
     * returns.
     */
    fun getClassRoomEntries(): LiveData<List<ClassDetailEntry>> {
        val classes = MutableLiveData<List<ClassDetailEntry>>()
        viewModelScope.launch {
            classes.value = classRoomService.getClasses()
        }
        return classes
    }
}
