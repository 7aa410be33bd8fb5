/*
 * Lets the user pick one subject for the class being created, shows the books for that subject,
 * and submits the choice. All state lives in the activity-scoped CreateClassViewModel: grade,
 * subject, books and classRoomDetail are read and written there, and navigation happens only
 * through setState. The subjects array is loaded in onCreate and must be ready before
 * onViewCreated builds the spinner. The book list adaptor exists only after fetchBooks emits a
 * non-null value. A spinner selection made before that only stores the subject.
 */
package com.fenvevex.classroomcreate.ui.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.fenvevex.classroomcreate.R
import com.fenvevex.classroomcreate.ui.adaptor.ClassBookRecyclerViewAdaptor
import com.fenvevex.classroomcreate.ui.viewModel.CreateClassState
import com.fenvevex.classroomcreate.ui.viewModel.CreateClassViewModel
import com.fenvevex.core.ui.AppUtility
import com.fenvevex.shared.dialog.CustomProgressDialogComponent
import com.fenvevex.shared.extension.observeOnce

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectSubjectFragment : Hilt_SelectSubjectFragment() {


    /**
     * Raw subject keys. Spinner positions index this array directly, so the display list must keep
     * the same order.
     */
    private lateinit var subjects: Array<String>
    /**
     * Scoped to the activity, so this step shares one instance with ShareClassFragment, which
     * reads the classRoomDetail stored here.
     */
    private val viewModel : CreateClassViewModel by activityViewModels()
    /**
     * One dialog builder serves both the initial book load and the submit. It is shown and
     * dismissed around each.
     */
    private var progressDialog = CustomProgressDialogComponent.Builder()
    /**
     * Stays null until fetchBooks emits a non-null value, so every adaptor?. call before that does
     * nothing.
     */
    private var adaptor: ClassBookRecyclerViewAdaptor? = null

    companion object {
        @JvmStatic
        fun newInstance() =
            SelectSubjectFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, or reading the lateinit array there throws.
        subjects = viewModel.getSupportedSubjects()
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_select_subject, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Dismissed in the fetch observer whether or not the result is null.
        progressDialog.show(requireContext())
        // Same length and order as subjects, so spinner position i maps to subjects[i]. With three
        // subjects, position 2 selects subjects[2].
        val subjectName = Array<String>(subjects.size) { " " }
        for (i in subjects.indices) subjectName[i]= "${AppUtility.getDisplaySubjectName(subjects[i])}"
        val adapter: ArrayAdapter<String> =
            ArrayAdapter<String>(
                requireContext(),
                R.layout.cell_selected_subject,
                subjectName
            )

        // update view when books are loaded
        viewModel.fetchBooks(viewLifecycleOwner).observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // Starts with an empty list. The real content is set a few lines below, once a
                // subject is chosen.
                adaptor = ClassBookRecyclerViewAdaptor(
                    requireContext(),
                    viewModel.grade.toString(),
                    listOf()
                )
                requireView().findViewById<RecyclerView>(R.id.classBookRecyclerView).adapter = adaptor
                // Matches the spinner's initial position 0, so the books shown agree with the
                // visible selection.
                viewModel.subject = subjects[0]
                // Reads books only after subject is set, in the same order the selection listener
                // uses.
                adaptor?.setContent(viewModel.books)


            }
            progressDialog.dismiss()
        })


        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.selectSubjectSpinner).adapter = adapter
        requireView().findViewById<Spinner>(R.id.selectSubjectSpinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                // Android fires this for the initial selection too. If that happens before the
                // books load, only viewModel.subject changes.
                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, pos: Int, p3: Long) {
                    // store the selected subject in the view model
                    viewModel.subject = subjects[pos]
                    // update view based on the selection
                    adaptor?.setContent(viewModel.books)
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {

                }

            }

        requireView().findViewById<MaterialButton>(R.id.backButton).setOnClickListener {
            viewModel.setState(CreateClassState.CREATE_CLASS)
        }
        // The view needs focus to receive the key events handled below.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        // Acts only on ACTION_UP, so one back press changes state once instead of on both down and
        // up. Returning false leaves the event unconsumed.
        view.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) {
                    viewModel.setState(CreateClassState.CREATE_CLASS)
                }
            }
            false
        }

        requireView().findViewById<MaterialButton>(R.id.selectSubjectButton)
            .setOnClickListener {
                progressDialog.show(requireContext())
                // Observed with the fragment, not viewLifecycleOwner. The dialog closes on any
                // result, but a null result leaves the user on this screen.
                viewModel.updateTeacher(this@SelectSubjectFragment).observeOnce(
                    this@SelectSubjectFragment,
                    Observer {
                        progressDialog.dismiss()
                        if (it != null) {
                            // Stored before switching to SHARE_CLASS, so the next fragment finds
                            // it in onViewCreated.
                            viewModel.classRoomDetail = it
                            viewModel.setNewClassCreateFlowComplete()
                            viewModel.setState(CreateClassState.SHARE_CLASS)
                        }
                    }
                )
            }

        // Logs a view event each time the view is created.
        val eventName = resources.getString(R.string.view_select_subject)
        viewModel.trackEvent(eventName)
    }

}
