/*
 * Shows the empty-classroom screen and moves the shared create-class flow to CREATE_CLASS when its
 * button is tapped. The view model comes from activityViewModels, so it is the instance owned by
 * the host activity and shared with the other fragments of the flow. The fragment keeps no state
 * of its own and only writes a new state.
 */
package com.fenvevex.classroomcreate.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.button.MaterialButton
import com.fenvevex.classroomcreate.R
import com.fenvevex.classroomcreate.ui.viewModel.CreateClassState
import com.fenvevex.classroomcreate.ui.viewModel.CreateClassViewModel

class EmptyClassFragment : Fragment() {
    private val viewModel: CreateClassViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_empty_class, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is attached in onViewCreated, so a recreated view gets a fresh listener on
        // its new button.
        requireView().findViewById<MaterialButton>(R.id.moveToCreateClassroomButton)
            .setOnClickListener{
                viewModel.setState(CreateClassState.CREATE_CLASS)
            }
    }

    companion object {

        @JvmStatic
        fun newInstance() =
            EmptyClassFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }
}
