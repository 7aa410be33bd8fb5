/*
 * Phone number entry step of the login flow, sharing an activity-scoped LoginViewModel with the
 * other login screens. Tapping send logs an event, checks the number locally, shows a progress
 * dialog and asks the view model to send an OTP. The result comes back through phoneAuthState,
 * whose observer dismisses the dialog and then either shows an error or stores the number and
 * moves to the OTP state. The observer is created in onViewCreated and has to be removed in
 * onDestroyView.
 */
package com.fenvevex.login.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.login.R
import com.fenvevex.login.domain.phone.AuthStart
import com.fenvevex.login.domain.phone.AutoVerified
import com.fenvevex.login.domain.phone.CodeSent
import com.fenvevex.login.domain.phone.InvalidPhoneRequest
import com.fenvevex.login.domain.phone.PhoneAuthState
import com.fenvevex.login.domain.phone.TooManyPhoneRequest
import com.fenvevex.login.ui.viewModel.LoginState
import com.fenvevex.login.ui.viewModel.LoginViewModel
import com.fenvevex.shared.dialog.CustomProgressDialogComponent
import dagger.hilt.android.AndroidEntryPoint

/**
 *phone login screen to enter phone number
 */
@AndroidEntryPoint
class PhoneFragment : Hilt_PhoneFragment("enter_phone") {

    /**
     * Observer of the phone auth state in [LoginViewModel], kept so it can be removed in [onDestroyView].
     */
    private var phoneAuthObserver: Observer<PhoneAuthState>? = null
    /**
     * Scoped to the activity, so the state set by moveToState and the stored phoneNumber are
     * shared with other fragments of the same activity that use this view model.
     */
    private val viewModel: LoginViewModel by activityViewModels()
    /**
     * One dialog instance is reused: it is shown by the send click and dismissed on every phone
     * auth state the observer receives.
     */
    private var progressDialog: CustomProgressDialogComponent = CustomProgressDialogComponent.Builder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Nothing is read from the arguments; newInstance supplies an empty bundle.
        arguments?.let {}
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_phone, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /**
         * Clear any previous phone auth state.
         */
        viewModel.resetAuthState()
        /**
         * Send the OTP to the entered number when it is valid, otherwise report the invalid input.
         */
        requireView().findViewById<MaterialButton>(R.id.sendOtpButton).setOnClickListener {
            // The field is read again at click time, so the event and the OTP request both use the
            // text as typed at that moment.
            val phoneNumber = requireView().findViewById<EditText>(R.id.phoneNumberText)
            val phoneNumberString = phoneNumber.text.toString()
            // The click event is logged before validation, so it also records numbers that are
            // then rejected.
            sendEvent("buttonClick_enterPhone", mutableMapOf("phone_number" to phoneNumberString))
            // When this is false, checkPhoneValidity has already drawn the error state, so the
            // else branch only logs.
            if (checkPhoneValidity()) {
                // Shown before sendOtp so it stays up while the request runs, until the observer
                // receives a new state.
                progressDialog.show(requireActivity())

                viewModel.sendOtp(phoneNumberString)
            } else {
                sendEvent("invalid_phone",
                        mutableMapOf("invalid_phone_reason" to "not valid",
                                "phone_number" to phoneNumberString
                        ))
            }
        }
        /**
         * Go back to the sign-up selection.
         */
        requireView().findViewById<MaterialButton>(R.id.backButton).setOnClickListener {
            viewModel.moveToState(LoginState.SELECT)
        }
        /**
         * On an error state mark the input and show the message; on [CodeSent] store the number and move to the OTP state.
         */
        phoneAuthObserver = Observer { result ->
            progressDialog.dismiss()
            // The number is read from the field when the state arrives, and that is the value
            // stored on CodeSent.
            val phoneNumber = requireView().findViewById<EditText>(R.id.phoneNumberText)
            val phoneNumberString = phoneNumber.text.toString()
            // AuthStart and AutoVerified only close the dialog, and any other state falls to the
            // else branch and does the same.
            when (result) {
                is AuthStart, is AutoVerified -> {
                }
                is InvalidPhoneRequest, is TooManyPhoneRequest -> {
                    (requireView().findViewById<LinearLayout>(R.id.phoneLayout))
                            .background = context?.getDrawable(R.drawable.layout_border_bg_red)
                    // Same red styling that checkPhoneValidity uses for a local failure, so a
                    // rejection from the request looks the same as a local one.
                    requireView().findViewById<View>(R.id.centralView).setBackgroundColor(Color.RED)
                    requireView().findViewById<MaterialTextView>(R.id.errorPhoneText)
                            .setText(if (result is InvalidPhoneRequest) "Phone number is invalid." else "Too many request from this phone number.")
                    requireView().findViewById<MaterialTextView>(R.id.errorPhoneText)
                            .visibility = View.VISIBLE
                    // For InvalidPhoneRequest the reason is the text of result.ex; for
                    // TooManyPhoneRequest it is a fixed label.
                    sendEvent("failedSend_otp",
                            mutableMapOf("invalid_phone_reason" to if (result is InvalidPhoneRequest) result.ex.toString() else "too_many_request",
                                    "phone_number" to phoneNumberString
                            ))
                }
                is CodeSent -> {
                    val phoneNumber = requireView().findViewById<EditText>(R.id.phoneNumberText)
                    if (phoneNumber.text != null) {
                        // Stored in the shared view model before the state change, so it is
                        // already in place when the OTP state is entered.
                        viewModel.phoneNumber = phoneNumberString
                        viewModel.moveToState(LoginState.OTP)
                    }
                }
                else -> {}
            }
        }
        // The observer is tied to the activity's lifecycle rather than the view's, so it would
        // keep firing and calling requireView after this view is destroyed unless removed in
        // onDestroyView.
        phoneAuthObserver?.let { viewModel.phoneAuthState.observe(requireActivity(), it) }
    }

    /**
     * Checks that the number is 10 characters long and shows the error state otherwise.
     */
    private fun checkPhoneValidity(): Boolean {
        val phoneNumber = requireView().findViewById<EditText>(R.id.phoneNumberText)
        val phoneNumberString = phoneNumber.text.toString()
        // Counts raw characters: "98765" (5) fails and "9876543210" (10) passes, and any other 10
        // characters would pass as well.
        if (TextUtils.isEmpty(phoneNumberString) || phoneNumberString.length != 10) {
            (requireView().findViewById<LinearLayout>(R.id.phoneLayout))
                    .background = context?.getDrawable(R.drawable.layout_border_bg_red)
            requireView().findViewById<View>(R.id.centralView).setBackgroundColor(Color.RED)
            requireView().findViewById<MaterialTextView>(R.id.errorPhoneText).setText("Phone number is invalid.")
            requireView().findViewById<MaterialTextView>(R.id.errorPhoneText).visibility = View.VISIBLE
            return false
        } else {
            // On success only the error text is hidden; the red border and central view colour
            // from an earlier failure stay as they are.
            requireView().findViewById<MaterialTextView>(R.id.errorPhoneText).visibility = View.GONE
            return true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The same observer instance that was registered has to be passed here, which is why it is
        // kept in a field.
        phoneAuthObserver?.let { viewModel.phoneAuthState.removeObserver(it) }
    }

    companion object {

        @JvmStatic
        fun newInstance() =
                PhoneFragment().apply {
                    // The bundle is empty, and onCreate reads nothing from it.
                    arguments = Bundle().apply {

                    }
                }
    }
}
