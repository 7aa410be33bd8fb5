/*
 * Shows a classroom's details before joining and decides the next step of the create-class flow
 * from the user's type and any pending deep link. On view creation it reads classRoomDetail from
 * the activity-scoped view model to fill the grade card, and it fills the teacher and student
 * lists. It also wires the back and join buttons. Students join here through updateStudent, with a
 * progress dialog shown while the update runs. Teachers move on to subject selection instead, and
 * the flow's next screen is chosen by setting a CreateClassState on the shared view model.
 */
package com.fenvevex.classroomcreate.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.classroomcreate.R
import com.fenvevex.classroomcreate.ui.adaptor.ClassUserRecyclerViewAdaptor
import com.fenvevex.classroomcreate.ui.viewModel.CreateClassState
import com.fenvevex.classroomcreate.ui.viewModel.CreateClassViewModel
import com.fenvevex.core.pojo.LinkData
import com.fenvevex.core.pojo.UserType
import com.fenvevex.core.ui.AppUtility
import com.fenvevex.shared.dialog.CustomProgressDialogComponent
import com.fenvevex.shared.extension.observeOnce

class JoinClassRoomFragment : Fragment() {
    private val viewModel: CreateClassViewModel by activityViewModels()
    /**
     * One dialog builder per fragment instance, reused for every join tap.
     */
    private var progressDialog = CustomProgressDialogComponent.Builder()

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
        return inflater.inflate(R.layout.fragment_join_class_room, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When classRoomDetail is null, the whole header and list setup is skipped and the layout
        // keeps its default contents.
        viewModel.classRoomDetail?.let {
            val classNameCard = requireView().findViewById<LinearLayout>(R.id.classLayout)
            // The grade is a numeric string here; toInt turns it into the value that picks the
            // card's tint colour.
            classNameCard.background.setTint(AppUtility.getGradeColor(it.classRoom.grade.toInt()))
            // The grade and short section are joined with no separator, so grade "7" and section
            // "B" show as "7B".
            requireView().findViewById<MaterialTextView>(R.id.classNameText).text = it.classRoom.grade + it.classRoom.shortSection
            viewModel.grade = it.classRoom.grade
            // The teacher section is shown only for a non-null, non-empty list; otherwise the
            // whole section is hidden with GONE.
            if(it.teachers != null && it.teachers.size > 0) {
                // The header count uses the size of the list after removeDuplicates, not the raw
                // list size.
                val teacherList = viewModel.removeDuplicates(it.teachers)
                requireView().findViewById<MaterialTextView>(R.id.teacherText).text =
                    "TEACHERS (" + teacherList.size + ")"
                // Inside this let, it is the RecyclerView, which shadows the outer classroom
                // detail.
                requireView().findViewById<RecyclerView>(R.id.teacherRecyclerView).let{
                    it.adapter = ClassUserRecyclerViewAdaptor(
                        context,
                        teacherList, isShowDetail = true
                    )
                }
            } else {
                requireView().findViewById<LinearLayout>(R.id.teacherViewLayout).visibility = View.GONE
            }
            // Same rule as the teacher section: the student section is hidden when the list is
            // null or empty.
            if(it.students != null && it.students.size > 0) {
                val studentList = viewModel.removeDuplicates(it.students)
                requireView().findViewById<MaterialTextView>(R.id.studentText).text =
                    "STUDENTS (" + studentList.size + ")"
                requireView().findViewById<RecyclerView>(R.id.studentRecyclerView).let{
                    it.adapter = ClassUserRecyclerViewAdaptor(
                        context,
                        studentList, isShowDetail = true
                    )
                }
            } else {
                requireView().findViewById<LinearLayout>(R.id.studentViewLayout).visibility = View.GONE
            }
        }
        requireView().findViewById<MaterialButton>(R.id.backButton)
            .setOnClickListener{
                // A pending deep link takes priority. It is cleared and the flow finishes,
                // whatever the user type.
                if(viewModel.localDeepLinkData != LinkData.Invalid) {
                    viewModel.resetDeepLinkData()
                    viewModel.setState(CreateClassState.FINISH)
                } else {
                    // Without a deep link, students go back to class-code entry and teachers
                    // finish. Any other user type gets no action from the back button.
                    if (viewModel.user.userType == UserType.STUDENT) {
                        viewModel.setState(CreateClassState.ADD_CLASS_CODE)
                    } else if (viewModel.user.userType == UserType.TEACHER) {
                        viewModel.setState(CreateClassState.FINISH)
                    }
                }
            }
        // Only students get the "Join Classroom" label; other users keep the layout's text.
        if (viewModel.user.userType == UserType.STUDENT) {
            requireView().findViewById<MaterialTextView>(R.id.nextButtonText).text = "Join Classroom"
        }
        requireView().findViewById<LinearLayout>(R.id.joinClassroomButton)
            .setOnClickListener{
                if (viewModel.user.userType == UserType.STUDENT) {
                    // The dialog is shown before the update starts, and the callback dismisses it
                    // whatever the result.
                    progressDialog.show(requireContext())
                    viewModel.updateStudent(viewLifecycleOwner).observeOnce(this){
                        progressDialog.dismiss()
                        // Only a non-null result marks the flow complete and finishes it. A null
                        // result leaves the user on this screen with the dialog closed.
                        if(it != null) {
                            viewModel.setNewClassCreateFlowComplete()
                            viewModel.setState(CreateClassState.FINISH)
                        }
                    }
                } else if (viewModel.user.userType == UserType.TEACHER) {
                    // Teachers are not updated here; tapping the button only moves them to subject
                    // selection.
                    viewModel.setState(CreateClassState.SELECT_SUBJECT)
                }
            }
    }

    companion object {

        @JvmStatic
        fun newInstance() =
            JoinClassRoomFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }
}
