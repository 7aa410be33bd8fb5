/*
 * Presents the school search screen and sends its two entry points into the shared create-class
 * flow. Tapping the search field switches the activity-scoped view model to SEARCH_SCHOOL, and
 * tapping the class-code button switches it to ADD_CLASS_CODE. Whatever reacts to those states
 * lives outside this fragment. It is a Hilt entry point and passes a fixed string to its
 * superclass constructor.
 */
package com.fenvevex.classroomcreate.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.activityViewModels
import com.google.android.material.button.MaterialButton
import com.fenvevex.classroomcreate.R
import com.fenvevex.classroomcreate.ui.viewModel.CreateClassState
import com.fenvevex.classroomcreate.ui.viewModel.CreateClassViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FindSchoolFragment : Hilt_FindSchoolFragment("searchSchool") {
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
        return inflater.inflate(R.layout.fragment_find_school, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is a click listener on the edit text, not a text watcher, so text typed into the
        // field is never read here. A tap only changes the flow state.
        requireView().findViewById<AppCompatEditText>(R.id.searchSchoolText)
            .setOnClickListener{
                viewModel.setState(CreateClassState.SEARCH_SCHOOL)
            }
        requireView().findViewById<MaterialButton>(R.id.enterClassCodeButton)
            .setOnClickListener{
                viewModel.setState(CreateClassState.ADD_CLASS_CODE)
            }
    }

    companion object {

        @JvmStatic
        fun newInstance() =
            FindSchoolFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }
}
