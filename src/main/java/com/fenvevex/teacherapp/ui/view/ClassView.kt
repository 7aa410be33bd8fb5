/*
 * Custom view that inflates the classroom icons layout and fills its recycler with entries from
 * the injected IClassRoomService. setDataOrRefresh is a suspend function, so it must run in a
 * coroutine, and only after Hilt has injected classRoomService. Each call first reports whether
 * any class rooms exist. The first call then creates the adaptor and wires the view-all and chat
 * buttons, and later calls only push the new list.
 */
package com.fenvevex.teacherapp.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.fenvevex.core.mediator.IClassRoomService
import com.fenvevex.teacherapp.R
import com.fenvevex.teacherapp.ui.adaptor.ClassSubjectRecyclerAdaptor
import com.fenvevex.teacherapp.ui.pojo.IChatClickListener
import com.fenvevex.teacherapp.ui.pojo.IClassOptionListener
import com.fenvevex.tracking.ITracker
import com.fenvevex.tracking.TrackingBuilder

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_classroom_icons.view.chatButton
import kotlinx.android.synthetic.main.view_classroom_icons.view.classRoomRecyclerView
import kotlinx.android.synthetic.main.view_classroom_icons.view.viewAllButton

@AndroidEntryPoint
class ClassView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Hilt_ClassView(context, attrs, defStyleAttr) {

    /**
     * Stays null until the first setDataOrRefresh call, and its null state decides whether the
     * adaptor and buttons still need to be set up.
     */
    private var adaptor: ClassSubjectRecyclerAdaptor? = null

    @Inject
    lateinit var classRoomService: IClassRoomService

    private val tracker: ITracker = TrackingBuilder().build()

    init {
        // Inflating into this view attaches the layout's children to it, which the synthetic view
        // accessors rely on.
        setView()
    }

    private fun setView() {
        LayoutInflater.from(context).inflate(R.layout.view_classroom_icons, this)
    }

    suspend fun setDataOrRefresh(listener: IClassOptionListener, chatListener: IChatClickListener) {
        // classRoomService is lateinit, so calling this before injection throws
        // UninitializedPropertyAccessException.
        val list = classRoomService.getClassRoomEntries()
        if (list.isEmpty()) {
            listener.onClassesNotFound()
        } else {
            listener.onClassesFound()
        }
        // The adaptor and click listeners are set up once; later calls only refresh the data.
        if (adaptor == null) {
            adaptor = ClassSubjectRecyclerAdaptor(context, list, listener)
            classRoomRecyclerView.adapter = adaptor
            viewAllButton.setOnClickListener { listener.onViewAllClasses() }
            chatButton.setOnClickListener { chatListener.onChatButtonClicked() }
        } else {
            // The listeners passed on later calls are ignored, and the adaptor and buttons keep
            // the ones from the first call.
            adaptor!!.setData(list)
        }
    }


}
