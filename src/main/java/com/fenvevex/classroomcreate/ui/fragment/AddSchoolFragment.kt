/*
 * Collects a school's name, address, city and state, and requires each to have at least three
 * characters before building a School and passing it to the shared CreateClassViewModel. The view
 * model is scoped to the activity, so the school name it already holds pre-fills the form and the
 * school returned by createSchool stays available to the next step. Navigation happens only by
 * setting a CreateClassState on the view model: back goes to SEARCH_SCHOOL, and a non-null result
 * moves to CREATE_CLASS.
 */
package com.fenvevex.classroomcreate.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import com.fenvevex.classroomcreate.R
import com.fenvevex.classroomcreate.ui.viewModel.CreateClassState
import com.fenvevex.classroomcreate.ui.viewModel.CreateClassViewModel
import com.fenvevex.core.dao.School
import com.fenvevex.shared.dialog.CustomProgressDialogComponent
import com.fenvevex.shared.extension.observeOnce
import com.fenvevex.shared.ui.popup.GenericMessageBuilder

class AddSchoolFragment: Fragment() {

    /**
     * Activity-scoped, so this fragment reads and writes the same instance as the other
     * create-class fragments, and changes step by calling setState on it.
     */
    private val viewModel: CreateClassViewModel by activityViewModels()
    /**
     * One builder is kept for the fragment's life, so the dismiss in the createSchool observer
     * acts on the same dialog that the save click showed.
     */
    private var progressDialog = CustomProgressDialogComponent.Builder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.arguments?.let {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_add_school, container, false)
        val schoolName = v.findViewById<AppCompatEditText>(R.id.addSchoolNameText)
        schoolName.setText(viewModel.schoolName)
        val backButton = v.findViewById<MaterialButton>(R.id.backButton)
        backButton.setOnClickListener {
            viewModel.setState(CreateClassState.SEARCH_SCHOOL)
        }
        val saveSchoolButton = v.findViewById<MaterialButton>(R.id.saveSchoolButton)
        saveSchoolButton.setOnClickListener {
            // The four checks are chained with &&, so the first short field stops evaluation and
            // later fields keep their old background; a two-letter name turns only the name box
            // red and leaves address, city and state unmarked.
            if(checkFieldValue(requireView().findViewById<AppCompatEditText>(R.id.addSchoolNameText)) &&
                    checkFieldValue(requireView().findViewById<AppCompatEditText>(R.id.addSchoolAddressText)) &&
                    checkFieldValue(requireView().findViewById<AppCompatEditText>(R.id.addSchoolCityText)) &&
                    checkFieldValue(requireView().findViewById<AppCompatEditText>(R.id.addSchoolStateText))) {

                progressDialog.show(requireContext())

                val school = School(
                    id = 0, schoolId = 0,
                    name = requireView().findViewById<AppCompatEditText>(R.id.addSchoolNameText).text.toString(),
                    address = requireView().findViewById<AppCompatEditText>(R.id.addSchoolAddressText).text.toString(),
                    city = requireView().findViewById<AppCompatEditText>(R.id.addSchoolCityText).text.toString(),
                    state = requireView().findViewById<AppCompatEditText>(R.id.addSchoolStateText).text.toString()
                )
                viewModel.school = school
                // The observer uses this fragment as its lifecycle owner and dismisses the
                // progress dialog before either branch runs.
                viewModel.createSchool(this).observeOnce(this, Observer {
                    progressDialog.dismiss()
                    if(it != null) {
                        // The returned school replaces the locally built one whose id and schoolId
                        // were 0, so later steps see what createSchool produced.
                        viewModel.school = it
                        viewModel.setState(CreateClassState.CREATE_CLASS)
                    } else {
                        // If fragmentManager is null, no message is shown and the user stays on
                        // the form.
                        fragmentManager?.let {
                            GenericMessageBuilder()
                                .setTitle("Missing Information")
                                .setDisplayText("Please fill in all the required fields appropriately to add your school to our database")
                                .setButtonText("Ok")
                                .build(it)
                        }
                    }
                })
            }
        }
        return v
    }

    private fun checkFieldValue(textView: TextView): Boolean {
        // Length is counted without trimming, so three spaces pass, while "NY" fails and gets the
        // red outline.
        return if(textView.text.toString().length < 3) {
            textView.background = resources.getDrawable(R.drawable.rounded_rectangle_red)
            false
        } else {
            textView.background = resources.getDrawable(R.drawable.rounded_rectagle)
            true
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            AddSchoolFragment().apply {
                arguments = Bundle()
            }
    }
}
