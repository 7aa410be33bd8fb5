/*
 * Lets the user search for a school by typing, shows the matches in a list, and moves a shared
 * view model on to the next step of creating a class. All the wiring happens in onViewCreated. The
 * adaptor's callbacks and the add button store the chosen school or the typed name in the view
 * model, and only then change its state. The text watcher sends each edit to the adaptor and asks
 * the view model for matching schools. Scrolling down or pressing Enter hides the keyboard. The
 * view model is scoped to the activity, so whatever observes its state there reacts to these
 * changes.
 */
package com.fenvevex.classroomcreate.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.classroomcreate.R
import com.fenvevex.classroomcreate.ui.adaptor.SchoolRecyclerViewAdaptor
import com.fenvevex.classroomcreate.ui.pojo.ISchoolSelectListener
import com.fenvevex.classroomcreate.ui.viewModel.CreateClassState
import com.fenvevex.classroomcreate.ui.viewModel.CreateClassViewModel
import com.fenvevex.core.dao.School
import com.fenvevex.shared.extension.observeOnce
import com.fenvevex.shared.utility.Utility
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchSchoolFragment : Hilt_SearchSchoolFragment() {
    /**
     * Created in onViewCreated with an empty list. It is nullable, so the text watcher's safe
     * calls do nothing until it exists.
     */
    var schoolAdaptor: SchoolRecyclerViewAdaptor? = null
    /**
     * activityViewModels returns the activity's instance, so the school and schoolName set here
     * outlive this fragment.
     */
    internal val viewModel: CreateClassViewModel by activityViewModels()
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
        return inflater.inflate(R.layout.fragment_search_school, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        schoolAdaptor = SchoolRecyclerViewAdaptor(requireContext(), listOf(), object: ISchoolSelectListener{
            override fun onSelectSchool(school: School) {
                // The school is stored before the state changes, so anything reacting to
                // CREATE_CLASS can already read it.
                viewModel.school = school
                viewModel.setState(CreateClassState.CREATE_CLASS)
            }

            override fun addSchool(schoolName: String) {
                // Reads the edit text's current content and ignores the schoolName parameter.
                viewModel.schoolName = requireView().findViewById<AppCompatEditText>(R.id.searchSchoolEditText).text.toString()
                viewModel.setState(CreateClassState.ADD_SCHOOL)
            }

        })
        // Does the same as the adaptor's addSchool callback.
        requireView().findViewById<MaterialTextView>(R.id.addSchoolButton).setOnClickListener {
            viewModel.schoolName = requireView().findViewById<AppCompatEditText>(R.id.searchSchoolEditText).text.toString()
            viewModel.setState(CreateClassState.ADD_SCHOOL)
        }
        requireView().findViewById<RecyclerView>(R.id.selectedSchoolRecyclerView).adapter = schoolAdaptor
        // Focuses the field and opens the keyboard, so typing can start at once.
        requireView().findViewById<AppCompatEditText>(R.id.searchSchoolEditText).requestFocus()
        Utility.showKeyboard(requireContext(), requireView().findViewById<AppCompatEditText>(R.id.searchSchoolEditText))
        requireView().findViewById<AppCompatEditText>(R.id.searchSchoolEditText).setOnKeyListener {
            _, i, keyEvent ->
            if (i == KeyEvent.KEYCODE_ENTER && keyEvent.action == KeyEvent.ACTION_UP) {
                Utility.hideKeyboard(requireContext(), view)
                return@setOnKeyListener true
            }
            false
        }
        requireView().findViewById<RecyclerView>(R.id.selectedSchoolRecyclerView).addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // If user scrolls up or not at all
                if (dy < 1) {
                    return
                }
                // else if user scrolls down
                Utility.hideKeyboard(requireContext(), recyclerView)
            }
        })
        requireView().findViewById<AppCompatEditText>(R.id.searchSchoolEditText).addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The adaptor receives every edit, including an empty field.
                schoolAdaptor?.setSchoolName(requireView().findViewById<AppCompatEditText>(R.id.searchSchoolEditText).text.toString())
                if (!TextUtils.isEmpty(requireView().findViewById<AppCompatEditText>(R.id.searchSchoolEditText).text)) {
                    val schoolName = requireView().findViewById<AppCompatEditText>(R.id.searchSchoolEditText).text.toString()
                    // Lookups need at least two characters: "a" starts none, while "ab" does.
                    // Deleting back to one character leaves the earlier results on screen.
                    if (schoolName.length > 1) {
                        // Each qualifying edit starts its own getSchools call and observer. A null
                        // list leaves the current rows unchanged.
                        viewModel.getSchools(schoolName, viewLifecycleOwner).observeOnce(
                                viewLifecycleOwner,
                                Observer { listOfSchools ->
                                    if(listOfSchools != null) {
                                        schoolAdaptor?.updateSchools(listOfSchools)
                                    }
                                }
                        )
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        requireView().findViewById<MaterialButton>(R.id.backButton).setOnClickListener {
            // Going back only changes the view model's state. The fragment does not remove itself.
            viewModel.setState(CreateClassState.FIND_SCHOOL)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = SearchSchoolFragment().apply {
            // An empty bundle, which onCreate reads without using anything from it.
            arguments = Bundle()
        }


    }

}
