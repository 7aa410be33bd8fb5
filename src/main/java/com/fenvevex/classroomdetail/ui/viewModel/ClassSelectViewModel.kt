/*
 * ViewModel holding a class room service; it declares no members of its own.
 */
package com.fenvevex.classroomdetail.ui.viewModel

import androidx.lifecycle.ViewModel
import com.fenvevex.core.mediator.IClassRoomService

class ClassSelectViewModel(private val classRoomService: IClassRoomService) : ViewModel()
