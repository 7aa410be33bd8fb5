/*
 * Shows a class's teachers and students in two lists, or an empty-class panel, from a view model
 * shared with the host activity. onViewCreated first fills the empty-class text from the view
 * model's current class entry, then wires the share button, then observes classRoomDetailLiveData.
 * Each emission rebuilds both list adapters and shows or hides each section. A hasData flag, set
 * by either the teacher block or the student block, decides whether the empty panel or the scroll
 * view is visible.
 */
package com.fenvevex.classroomdetail.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.classroomdetail.R
import com.fenvevex.classroomdetail.ui.adaptor.ClassDetailRecyclerViewAdaptor
import com.fenvevex.classroomdetail.ui.pojo.IClassDetailListener
import com.fenvevex.classroomdetail.ui.viewModel.ClassRoomDetailViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_class_people.*

@AndroidEntryPoint
class ClassPeopleFragment : Hilt_ClassPeopleFragment() {

    private var listener: IClassDetailListener? = null

    companion object {
        @JvmStatic
        fun newInstance() =
            ClassPeopleFragment().apply {
                arguments = Bundle().apply {}
            }

        /**
         * The listener is kept only in this field, not in arguments. Without one (from newInstance,
         * or rebuilt by the system) the share button asks the host activity, if it listens.
         */
        fun getInstance(listener: IClassDetailListener) =
            ClassPeopleFragment().apply {
                this.listener = listener
            }
    }

    // activityViewModels returns the instance scoped to the host activity, so data the activity or
    // its other fragments load there is seen here too.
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
        return inflater.inflate(R.layout.fragment_class_people, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once when the view is created, so later changes to classDetailEntry do not update
        // this text; only the observer below reacts to new data.
        val classDetailEntry = viewModel.classDetailEntry
        if (classDetailEntry != null) {
            classDetailEntry.classRoom?.let { classData ->
                val classEmptyJoinClassIntro =
                    createClassText as MaterialTextView
                // No separator is added between the values: grade "5" and section "B" give "Class
                // 5B is empty! ...".
                classEmptyJoinClassIntro.text =
                    "Class " + classData.grade + classData.section + " is empty! Add students to start assigning homework"
            }
        }
        // The target is looked up on each click. With no field listener and a host that does not
        // implement IClassDetailListener, the click does nothing.
        shareClassDetailButton.setOnClickListener {
            (listener ?: activity as? IClassDetailListener)?.inviteStudents()
        }
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so the
        // synthetic view lookups below run only while the views exist. A null emission is skipped
        // and leaves the previous state on screen.
        viewModel.classRoomDetailLiveData.observe(viewLifecycleOwner, Observer { classDetailEntry ->
            classDetailEntry?.apply {
                // A null teachers or students list leaves that section's visibility untouched and
                // does not set this flag; only a non-empty list does.
                var hasData = false

                this.teachers?.let {
                    if (it.isNotEmpty()) {
                        hasData = true
                        (teacherViewLayout as LinearLayout).visibility = View.VISIBLE
                        dataSeparatorView.visibility = View.VISIBLE
                        val teacherTopicTextView =
                            teacherText as MaterialTextView
                        // For three teachers this reads "TEACHERS (3)".
                        teacherTopicTextView.text = "TEACHERS (" + it.size + ")"

                        // Every entry must carry a userEntry; one null throws here, before the
                        // adapter is set and before the empty/data panels are switched.
                        val teachers = it.map { item ->
                            item.userEntry!!
                        }

                        val recyclerView =
                            teacherRecyclerView as RecyclerView
                        // A new adapter replaces the old one on each emission instead of updating
                        // its items.
                        recyclerView.adapter =
                            ClassDetailRecyclerViewAdaptor(context, teachers, true)
                    } else {
                        val teacherViewLayout =
                            teacherViewLayout as LinearLayout
                        teacherViewLayout.visibility = View.GONE

                        val dataSeparatorView =
                            dataSeparatorView
                        dataSeparatorView.visibility = View.GONE

                    }
                }

                // Mirrors the teacher block, using the student layout and its own separator.
                this.students?.let {
                    if (it.isNotEmpty()) {
                        hasData = true
                        (studentViewLayout as LinearLayout).visibility = View.VISIBLE
                        classDataSeparatorView.visibility = View.VISIBLE
                        val studentTopicTextView =
                            studentText as MaterialTextView
                        studentTopicTextView.text = "STUDENTS (" + it.size + ")"

                        val list = it.map { item ->
                            item.userEntry!!
                        }


                        val recyclerView =
                            studentRecyclerView as RecyclerView
                        recyclerView.adapter =
                            ClassDetailRecyclerViewAdaptor(context, list, true)

                    } else {
                        val studentViewLayout =
                            studentViewLayout as LinearLayout
                        studentViewLayout.visibility = View.GONE

                        val classDataSeparatorView =
                            classDataSeparatorView
                        classDataSeparatorView.visibility = View.GONE

                    }
                }

                // Teachers empty and students null give false, so the empty panel shows and the
                // scroll view is hidden; one student is enough to swap them.
                if(hasData){
                    val emptyClassLayout = emptyClassView as ConstraintLayout
                    emptyClassLayout.visibility = View.GONE

                    val classDataLayout = teacherStudentView as NestedScrollView
                    classDataLayout.visibility = View.VISIBLE

                } else {
                    val emptyClassLayout = emptyClassView as ConstraintLayout
                    emptyClassLayout.visibility = View.VISIBLE

                    val classDataLayout = teacherStudentView as NestedScrollView
                    classDataLayout.visibility = View.GONE

                }
            }
        })
    }
}
