/*
 * Final step of class creation: shows the new class's grade and section, then lets the user share
 * class details or skip. It reads classRoomDetail, which the previous step left in the shared
 * activity-scoped view model. When that value is null, the layout's own texts stay unchanged. Both
 * buttons act only through the view model, either by asking it for share text or by moving the
 * flow to FINISH.
 */
package com.fenvevex.classroomcreate.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.fragment.app.activityViewModels

import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.classroomcreate.R
import com.fenvevex.classroomcreate.ui.viewModel.CreateClassState
import com.fenvevex.classroomcreate.ui.viewModel.CreateClassViewModel
import com.fenvevex.core.ui.BaseFragment

class ShareClassFragment : BaseFragment("classCreated") {
    private val viewModel: CreateClassViewModel by activityViewModels()

    companion object {
        @JvmStatic
        fun newInstance() =
            ShareClassFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_share_class, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<MaterialButton>(R.id.skipButton).setOnClickListener {
            // The skip is tracked before the state change that ends the flow.
            viewModel.trackEvent(resources.getString(R.string.choose_skip_invite_students))
            viewModel.setState(CreateClassState.FINISH)
        }
        requireView().findViewById<CardView>(R.id.shareClassDetailButton).setOnClickListener {
            // The cast throws if the host is not an AppCompatActivity.
            viewModel.getClassRoomShareText(viewLifecycleOwner, activity as AppCompatActivity)
        }

        val  classRoom = viewModel.classRoomDetail
        // If the previous step stored nothing, the layout's default texts remain.
        if(classRoom!=null){

            val textCreateClassInfo = requireView().findViewById<MaterialTextView>(R.id.createClassText)
            // Grade and section are joined without a separator, so grade 5, section B shows as
            // "5B".
            textCreateClassInfo.text = "Add your students to class ${classRoom.classRoom.grade}${classRoom.classRoom.section} and get started "

            val textMessageInfo = requireView().findViewById<MaterialTextView>(R.id.messageCreateClassText)
            textMessageInfo.text = "Share linkt to ${classRoom.classRoom.grade}${classRoom.classRoom.section}'s whatsapp group "
        }

        // Fires on every view creation, including recreation after a configuration change.
        val eventName = resources.getString(R.string.view_invite_students)
        viewModel.trackEvent(eventName)
    }
}
