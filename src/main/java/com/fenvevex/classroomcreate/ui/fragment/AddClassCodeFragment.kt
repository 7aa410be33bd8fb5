/*
 * Lets a user type a class code, looks it up through the activity-scoped CreateClassViewModel, and
 * moves the shared create-class flow on by setting its state. A found class is stored on the view
 * model with its code, and the state switches to JOIN_CLASS. A null result marks the input with a
 * red border and error text, which is cleared as soon as the text changes. The back button either
 * finishes the flow or returns to class creation, depending on the user type.
 */
package com.fenvevex.classroomcreate.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.classroomcreate.R
import com.fenvevex.classroomcreate.ui.viewModel.CreateClassState
import com.fenvevex.classroomcreate.ui.viewModel.CreateClassViewModel
import com.fenvevex.core.pojo.LinkData
import com.fenvevex.core.pojo.UserType
import com.fenvevex.shared.dialog.CustomProgressDialogComponent
import com.fenvevex.shared.extension.observeOnce
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddClassCodeFragment : Hilt_AddClassCodeFragment() {

    /**
     * Scoped to the host activity, so the state set here is seen by whatever else observes the
     * same view model and drives the flow there.
     */
    private val viewModel by activityViewModels<CreateClassViewModel>()

    /**
     * One builder is reused for every show/dismiss pair, both for the code lookup and for the
     * deep-link load.
     */
    var progressDialog =
        CustomProgressDialogComponent.Builder()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val root = inflater.inflate(R.layout.fragment_add_class_code, container, false)

        return root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<MaterialButton>(R.id.findClassCodeButton).setOnClickListener {
            val classCode = requireView().findViewById<AppCompatEditText>(R.id.classCodeText).text.toString()
            // Empty input does nothing: there is no lookup, no dialog and no error message.
            if (!TextUtils.isEmpty(classCode)) {
                viewModel.classCode = classCode
                progressDialog.show(requireContext())
                // The observer is bound to the view lifecycle. The dialog is dismissed on the
                // result whether or not a class was found.
                viewModel.getClassRoomFromCode(classCode, viewLifecycleOwner).observeOnce(viewLifecycleOwner, Observer {
                    progressDialog.dismiss()

                    if (it != null) {
                        viewModel.classRoomDetail = it
                        viewModel.setState(CreateClassState.JOIN_CLASS)
                    }else {
                        setError()
                    }
                })
            }
        }

        requireView().findViewById<AppCompatEditText>(R.id.classCodeText).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clears only while the error is showing, so ordinary typing does not reset the
                // background on every keystroke.
                if (requireView().findViewById<MaterialTextView>(R.id.errorCodeText).visibility == View.VISIBLE) {
                    removeError()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        requireView().findViewById<MaterialButton>(R.id.backButton).setOnClickListener {
            // A student cannot leave until isNewClassCreateFlowComplete returns true and gets a
            // toast instead; any other user type goes back to CREATE_CLASS.
            if (viewModel.user.userType == UserType.STUDENT) {
                if (viewModel.isNewClassCreateFlowComplete()) {
                    viewModel.setState(CreateClassState.FINISH)
                } else {
                    Toast.makeText(requireContext(), "You need to add at least one class to continue.", Toast.LENGTH_SHORT).show()
                }
            }else {
                viewModel.setState(CreateClassState.CREATE_CLASS)
            }
        }

        // Shown each time the view is created and dismissed only when getDeepLinkData emits a
        // LinkData; nothing else is done with the value here.
        progressDialog.show(requireContext())
        viewModel.getDeepLinkData(viewLifecycleOwner, requireContext()).observe(viewLifecycleOwner, object : Observer<LinkData> {
            override fun onChanged(value: LinkData) {
                progressDialog.dismiss()
            }
        })
    }

    /**
     * Swaps in the red-border background and shows the message; removeError reverses both by
     * restoring the rounded background and hiding the text.
     */
    internal fun setError() {
        requireView().findViewById<AppCompatEditText>(R.id.classCodeText).background = context?.getDrawable(R.drawable.layout_border_bg_red)
        requireView().findViewById<MaterialTextView>(R.id.errorCodeText).visibility = View.VISIBLE
        requireView().findViewById<MaterialTextView>(R.id.errorCodeText).text = "No class found."
    }

    private fun removeError() {
        requireView().findViewById<AppCompatEditText>(R.id.classCodeText).background = context?.getDrawable(R.drawable.rounded_rectagle)
        requireView().findViewById<MaterialTextView>(R.id.errorCodeText).visibility = View.GONE
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            AddClassCodeFragment().apply {
                arguments = Bundle()
            }
    }
}
