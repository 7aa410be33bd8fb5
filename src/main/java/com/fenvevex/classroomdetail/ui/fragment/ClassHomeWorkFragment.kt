package com.fenvevex.classroomdetail.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.fenvevex.classroomdetail.R
import com.fenvevex.classroomdetail.ui.viewModel.ClassRoomDetailViewModel

import dagger.hilt.android.AndroidEntryPoint

/**
 * A simple [Fragment] subclass.
 * Use the [ClassHomeWorkFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
@AndroidEntryPoint
class ClassHomeWorkFragment : Hilt_ClassHomeWorkFragment() {
    /**
     * Activity-scoped, so this instance is shared with other fragments of the same activity.
     */
    private val viewModel: ClassRoomDetailViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_class_home_work, container, false)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment ClassHomeWorkFragment.
         */
        @JvmStatic
        fun newInstance() =
            ClassHomeWorkFragment().apply {
                // Even an empty bundle makes arguments non-null for instances built here.
                arguments = Bundle().apply {

                }
            }
    }
}
