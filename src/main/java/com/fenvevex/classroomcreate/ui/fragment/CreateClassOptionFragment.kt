/*
 * Lets the user pick a grade from the view model's supported list and type a section name, storing
 * both straight into the activity-scoped CreateClassViewModel as they change. Each grade becomes a
 * GradeLayout that calls back into onGradeSelected, which records the grade, selects that layout
 * and resets the rest. After every change the continue button is recoloured grey or active, but
 * only its click handler requires both values before moving to SELECT_SUBJECT. grades is read in
 * onCreate because onViewCreated iterates it to build the layouts.
 */
package com.fenvevex.classroomcreate.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.button.MaterialButton
import com.fenvevex.classroomcreate.R
import com.fenvevex.classroomcreate.ui.helper.GradeLayout
import com.fenvevex.classroomcreate.ui.pojo.IGradeSelectListener
import com.fenvevex.classroomcreate.ui.viewModel.CreateClassState
import com.fenvevex.classroomcreate.ui.viewModel.CreateClassViewModel

class CreateClassOptionFragment : Fragment(),
    IGradeSelectListener {

    /**
     * Filled from viewModel.supportedClasses in onCreate; onViewCreated builds one GradeLayout per
     * entry, in this order.
     */
    private lateinit var grades: List<Int>
    private val viewModel:  CreateClassViewModel by activityViewModels()
    /**
     * Holds every GradeLayout built in onViewCreated so onGradeSelected can reset the ones not
     * chosen.
     */
    private val gradeLayouts = ArrayList<GradeLayout>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        grades = viewModel.supportedClasses
        this.arguments?.let {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_create_class_option, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val cTextView = requireView().findViewById<MaterialButton>(R.id.createClassroomButton)
        cTextView.setOnClickListener {
            // enableContinueButtonColor only recolours the button, so this check is what stops an
            // incomplete form from advancing.
            if(viewModel.section.isNullOrEmpty() || viewModel.grade.isNullOrEmpty()) {
                Toast.makeText(requireContext(), "Please fill in/select all the fields", Toast.LENGTH_SHORT).show()
            } else {
                viewModel.setState(CreateClassState.SELECT_SUBJECT)
            }
        }

        val backButton = requireView().findViewById<MaterialButton>(R.id.backButton)
        backButton.setOnClickListener {
            backButtonPressed()
        }

        val gradeLayout = requireView().findViewById<LinearLayout>(R.id.gradeLayout)

        grades.forEach {
            val cl = GradeLayout(requireContext())
            // grade is stored as a String, so the match uses the number's text form; with "5"
            // saved from an earlier visit, the layout for 5 starts out selected.
            cl.setData(it, viewModel.grade == it.toString(), this)
            gradeLayouts.add(cl)
            gradeLayout.addView(cl)
        }
        // Restores a section typed earlier; the TextWatcher is attached only afterwards, so this
        // setText does not write back into the view model.
        if(viewModel.section != null) {
            val sEditText = requireView().findViewById<AppCompatEditText>(R.id.addNameText)
            sEditText.setText(viewModel.section)
        }
        enableContinueButtonColor()

        requireView().findViewById<AppCompatEditText>(R.id.addNameText).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every edit overwrites section, including clearing the box; the resulting empty
                // string fails isNullOrEmpty and turns the button grey.
                viewModel.section = requireView().findViewById<AppCompatEditText>(R.id.addNameText).text.toString()
                enableContinueButtonColor()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        viewModel.trackEvent(resources.getString(R.string.view_create_classroom))
    }

    /**
     * Invoked by a GradeLayout when tapped; comparing each layout's grade with the chosen one
     * leaves only matching layouts selected.
     */
    override fun onGradeSelected(grade: Int) {
        viewModel.grade = grade.toString()
        gradeLayouts.forEach {
            requireView().findViewById<MaterialButton>(R.id.createClassroomButton).isEnabled = true
            if(it.grade == grade) {
                it.select()
            }else {
                it.reset()
            }
        }
        enableContinueButtonColor()
    }

    /**
     * Both values must be non-empty to get buttonColor; for example, section "A" with no grade
     * chosen yet stays colorGrey.
     */
    private fun enableContinueButtonColor() {
        if(viewModel.section.isNullOrEmpty() || viewModel.grade.isNullOrEmpty()) {
            val cTextView = requireView().findViewById<MaterialButton>(R.id.createClassroomButton)
            cTextView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorGrey) )
        } else {
            val cTextView = requireView().findViewById<MaterialButton>(R.id.createClassroomButton)
            cTextView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.buttonColor))
        }
    }

    fun backButtonPressed(){
        // FINISH is allowed when adding another class or once the first class flow is complete.
        // Otherwise the user stays here, because at least one class must exist.
        if(viewModel.isCreateNew || viewModel.isNewClassCreateFlowComplete())
            viewModel.setState(CreateClassState.FINISH)
        else{
            Toast.makeText(requireContext(), "You need to have at least one class to proceed.", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        /**
         * The empty Bundle makes arguments non-null when onCreate runs.
         */
        @JvmStatic
        fun newInstance() =
            CreateClassOptionFragment().apply {
                arguments = Bundle()
            }
    }
}
