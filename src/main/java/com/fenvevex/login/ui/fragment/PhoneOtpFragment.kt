/*
 * Drives the six-digit one-time-code step of phone login. One hidden edit text holds the typed
 * code. A text watcher copies each character into six display boxes, and once six characters are
 * present it hides the keyboard, shows a progress dialog and asks the shared LoginViewModel to
 * verify the code. Results come back through an observer on phoneAuthState, which dismisses the
 * dialog and branches. Error states show a message, a verified code starts registration, and a
 * created user starts a fetch whose Boolean result moves login to FINISH. A countdown observer
 * greys the resend controls while counting and restores them at zero. Both observers are
 * registered against the activity in onViewCreated and removed in onDestroyView.
 */
package com.fenvevex.login.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.login.R
import com.fenvevex.login.domain.phone.AuthCodeError
import com.fenvevex.login.domain.phone.CodeVerified
import com.fenvevex.login.domain.phone.PhoneAuthState
import com.fenvevex.login.domain.phone.ResendCodeError
import com.fenvevex.login.domain.phone.UserCreated
import com.fenvevex.login.domain.phone.UserCreationFailed
import com.fenvevex.login.domain.phone.UserInvalid
import com.fenvevex.login.domain.phone.WrongCode
import com.fenvevex.login.ui.viewModel.LoginState
import com.fenvevex.login.ui.viewModel.LoginViewModel
import com.fenvevex.shared.dialog.CustomProgressDialogComponent
import com.fenvevex.shared.ui.popup.GenericMessageBuilder
import com.fenvevex.shared.utility.Utility
import dagger.hilt.android.AndroidEntryPoint

/**
 * A simple [Fragment] subclass.
 * Use the [PhoneOtpFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
@AndroidEntryPoint
class PhoneOtpFragment : Hilt_PhoneOtpFragment("enter_OTP") {
    /**
     * Scoped to the host activity, so phoneNumber, phoneAuthState and countdownValue are the same
     * instance the earlier phone step used, and moveToState changes the screen the activity shows.
     */
    private val viewModel: LoginViewModel by activityViewModels()
    /**
     * textFields and textFieldLayout are parallel lists: index i in both is the same digit box,
     * from first (0) to six (5), and every loop here assumes exactly six entries.
     */
    private val textFields: MutableList<TextView> = mutableListOf()
    private val textFieldLayout: MutableList<FrameLayout> = mutableListOf()
    /**
     * Mirrors the hidden edit text after each change; the code-row click reads its length to find
     * the first empty box.
     */
    private var currentCode = ""
    /**
     * Set to true by the key listener the first time a key event reaches the edit text, and
     * nothing here sets it back, so it only picks the analytics event name once six characters
     * arrive.
     */
    private var isKeyEntered = false
    /**
     * One builder is reused: shown before verification and registration, dismissed by the auth
     * observer and by the user-fetch observer.
     */
    private var progressDialog = CustomProgressDialogComponent.Builder()
    private var phoneAuthObserver: Observer<PhoneAuthState>? = null
    private var timerObserver: Observer<Long>? = null
    /**
     * True once the grey resend styling has been applied for the current countdown, so later ticks
     * skip reapplying it; cleared when the count reaches zero so the next countdown greys again.
     */
    private var prevCounterState: Boolean  = false
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment PhoneOtpFragment.
         */
        @JvmStatic
        fun newInstance() =
            PhoneOtpFragment().apply {
                // The bundle is empty and nothing here reads arguments, so the fragment needs no
                // input to be created.
                arguments = Bundle()
            }
    }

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
        return inflater.inflate(R.layout.fragment_phone_otp, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The "+91 " prefix is only for display; resend passes viewModel.phoneNumber itself.
        requireView().findViewById<MaterialTextView>(R.id.phoneNumberText).text =
            "+91 ${viewModel.phoneNumber}"
        // textview array
        textFields.clear()
        textFieldLayout.clear()
        textFields.add(requireView().findViewById(R.id.firstNumber))
        textFields.add(requireView().findViewById(R.id.secondNumber))
        textFields.add(requireView().findViewById(R.id.thirdNumber))
        textFields.add(requireView().findViewById(R.id.fourNumber))
        textFields.add(requireView().findViewById(R.id.fiveNumber))
        textFields.add(requireView().findViewById(R.id.sixNumber))
        // parent view
        textFieldLayout.add(requireView().findViewById(R.id.firstNumberLayout))
        textFieldLayout.add(requireView().findViewById(R.id.secondNumberLayout))
        textFieldLayout.add(requireView().findViewById(R.id.thirdNumberLayout))
        textFieldLayout.add(requireView().findViewById(R.id.fourNumberLayout))
        textFieldLayout.add(requireView().findViewById(R.id.fiveNumberLayout))
        textFieldLayout.add(requireView().findViewById(R.id.sixNumberLayout))


        requireView().findViewById<AppCompatEditText>(R.id.editText)
            .setOnKeyListener(object : View.OnKeyListener {
                // Returning false leaves the key event unconsumed, so the edit text still handles
                // it; the listener only records that keys were typed.
                override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                    isKeyEntered = true
                    return false
                }
            })
        requireView().findViewById<AppCompatEditText>(R.id.editText)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)     {

                }

                // Example: s = "123" writes 1, 2, 3 into boxes 0 to 2 with the filled border,
                // gives box 3 the filled border as the next-digit marker, and blanks boxes 4 and 5
                // with the plain border; past six characters only the first six are shown and no
                // verification fires.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.let {
                        currentCode = it.toString()
                        var focusSet = false
                        for (i in 0..5) {
                            if (i < it.length) {
                                textFields[i].text = it[i].toString()
                                textFieldLayout[i].setBackgroundResource(R.drawable.code_filled_rect_border)
                            } else {
                                if (!focusSet) {
                                    textFieldLayout[i].setBackgroundResource(R.drawable.code_filled_rect_border)
                                    focusSet = true
                                } else {
                                    textFieldLayout[i].setBackgroundResource(R.drawable.code_rect_border)
                                }
                                textFields[i].text = ""
                            }
                        }
                        // Verification runs each time the text becomes exactly six characters
                        // long, so deleting and retyping the last digit sends another verify
                        // request.
                        if (it.length == 6) {
                            val code = it.toString()
                            if (isKeyEntered) {
                                sendEvent("enter_otp")
                            } else {
                                sendEvent("autoDetected_otp")
                            }
                            Utility.hideKeyboard(requireContext(), requireView())
                            progressDialog.show(requireActivity())
                            viewModel.verifyOtp(code)
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
        // Tapping the code row focuses the hidden edit text and forces the soft keyboard; the
        // length check keeps index 6 out of the list when all six digits are filled.
        requireView().findViewById<LinearLayout>(R.id.codeParentLayout)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // click listener to enable keyboard display
                    requireView().findViewById<AppCompatEditText>(R.id.editText).requestFocus()
                    (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
                        requireView().findViewById(R.id.editText),
                        InputMethodManager.SHOW_FORCED
                    )
                    if (currentCode.length < 6) {
                        textFieldLayout[currentCode.length].setBackgroundResource(R.drawable.code_filled_rect_border)
                    }
                }

            })
        requireView().findViewById<MaterialButton>(R.id.backButton)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Moves back to the phone-entry state first, then clears the code state in the
                    // view model.
                    viewModel.moveToState(LoginState.PHONE)
                    viewModel.resetOtpState()
                }
            })
        requireView().findViewById<MaterialButton>(R.id.verifyOtpButton)
            .setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        sendEvent("buttonClick_verifyotp")
                        Utility.hideKeyboard(requireContext(), requireView())
                        val code = requireView().findViewById<AppCompatEditText>(R.id.editText).text.toString()
                        // The manual button verifies only an exactly six-character code; anything
                        // else shows an error and never reaches the view model.
                        if (code.isNotEmpty() && code.length == 6) {
                            progressDialog.show(requireActivity())
                            viewModel.verifyOtp(code)
                        } else {
                            requireView().findViewById<MaterialTextView>(R.id.errorOtpText).text = "Invalid OTP entered"
                            requireView().findViewById<MaterialTextView>(R.id.errorOtpText).visibility = View.VISIBLE
                        }

                    }

                }
            )

        val phoneAuthObserver: Observer<PhoneAuthState>  = object : Observer<PhoneAuthState> {
            override fun onChanged(authState: PhoneAuthState) {
                // Dismissed on every incoming state; branches that start more work show the dialog
                // again.
                progressDialog.dismiss()
                if (authState is WrongCode) {
                    requireView().findViewById<MaterialTextView>(R.id.errorOtpText).text =
                        "Wrong OTP entered"
                    requireView().findViewById<MaterialTextView>(R.id.errorOtpText).visibility =
                        View.VISIBLE
                    // Repaints all six boxes with the error border until the next text change
                    // restores the normal borders.
                    onErrorCode()
                    sendEvent("invalid_otp", mutableMapOf("reason" to "invalid"))
                }
                else if (authState is AuthCodeError) {
                    requireView().findViewById<MaterialTextView>(R.id.errorOtpText).text =
                        "OTP code error"
                    requireView().findViewById<MaterialTextView>(R.id.errorOtpText).visibility =
                        View.VISIBLE
                    onErrorCode()
                    sendEvent("invalid_otp", mutableMapOf("reason" to "otp_code_error"))
                }
                else if (authState is CodeVerified) {
                    viewModel.registerUser(requireContext())
                    // Shown again while registerUser runs; the next state to arrive dismisses it.
                    progressDialog.show(requireContext())
                }
                else if (authState is UserCreated) {
                    // The returned LiveData is observed with viewLifecycleOwner, so it stops once
                    // the view is destroyed; true moves to FINISH, false shows a server error, and
                    // the dialog is dismissed in both cases.
                    viewModel.fetchUserDiffOnUserCreated(authState.user, viewLifecycleOwner)
                        .observe(viewLifecycleOwner,
                            object : Observer<Boolean> {
                                override fun onChanged(fetched: Boolean) {
                                    if (fetched) {
                                        viewModel.moveToState(LoginState.FINISH)
                                    } else {
                                        requireView().findViewById<MaterialTextView>(R.id.errorOtpText).text =
                                            "Server error, user data fetching failed"
                                        requireView().findViewById<MaterialTextView>(R.id.errorOtpText).visibility =
                                            View.VISIBLE
                                    }
                                    progressDialog.dismiss()
                                }
                            }
                        )
                }
                else if (authState is UserInvalid) {
                    // Shows a pop-up through the parent fragment manager whose Ok button sends
                    // login back to the SELECT state.
                    createWrongUserHolder(parentFragmentManager)
                }
                else if (authState is UserCreationFailed) {
                    requireView().findViewById<MaterialTextView>(R.id.errorOtpText).text =
                        "Server error, user creation failed"
                    requireView().findViewById<MaterialTextView>(R.id.errorOtpText).visibility =
                        View.VISIBLE
                }
                else if (authState is ResendCodeError) {
                    requireView().findViewById<MaterialTextView>(R.id.errorOtpText).text =
                        "Error resending OTP"
                    requireView().findViewById<MaterialTextView>(R.id.errorOtpText).visibility =
                        View.VISIBLE
                }

            }
        }
        // Kept in a field so onDestroyView can remove it: it is registered with the activity as
        // owner, so without that removal it would keep receiving states after this view is gone
        // and its requireView calls would fail.
        this.phoneAuthObserver = phoneAuthObserver
        this.phoneAuthObserver?.let {
            viewModel.phoneAuthState.observe(requireActivity(), it)
        }

        requireView().findViewById<LinearLayout>(R.id.resendLayout)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    sendEvent("buttonClick_resendotp")
                    // A resend is ignored while the countdown runs. The stored number is sent,
                    // not the displayed text with its "+91 " prefix.
                    if (!viewModel.isCounting()) {
                        viewModel.reSendOtp(viewModel.phoneNumber)

                    }
                }

            })


        // Example: a tick of 30 shows " (30s) ", and on the first positive tick while counting the
        // resend icon and text turn grey and prevCounterState is set; a tick of 0 or less clears
        // the text, restores the text colour and clears the flag.
        val timerObserver: Observer<Long> = object : Observer<Long> {
            override fun onChanged(it: Long) {
                if (it > 0) {
                    requireView().findViewById<MaterialTextView>(R.id.timerTextView).setText(" (${it}s) ")
                } else if (it <= 0) {
                    requireView().findViewById<MaterialTextView>(R.id.timerTextView).setText("")
                    requireView().findViewById<MaterialButton>(R.id.resendOtpIcon).setIconTintResource(R.color.text_color)
                    requireView().findViewById<MaterialTextView>(R.id.resendText).setTextColor(resources.getColor(R.color.text_color))
                    requireView().findViewById<MaterialTextView>(R.id.timerTextView).setTextColor(resources.getColor(R.color.text_color))

                    prevCounterState = false
                }
                if (viewModel.isCounting() && !prevCounterState && it>0) {
                    requireView().findViewById<MaterialButton>(R.id.resendOtpIcon).setIconTintResource(R.color.grey_button_color)
                    requireView().findViewById<MaterialTextView>(R.id.resendText).setTextColor(resources.getColor(R.color.grey_button_color))
                    requireView().findViewById<MaterialTextView>(R.id.timerTextView).setTextColor(resources.getColor(R.color.text_color))

                    prevCounterState = viewModel.isCounting()
                }

            }
        }
        // Stored for removal in onDestroyView for the same reason as the auth observer, since it
        // is also tied to the activity's lifecycle.
        this.timerObserver = timerObserver
        this.timerObserver?.let {
            viewModel.countdownValue.observe(requireActivity(), it)

        }
    }

    /**
     * Loops over indices 0 to 5, so it relies on textFieldLayout already holding the six boxes
     * from onViewCreated.
     */
    internal fun onErrorCode() {
        for (i in 0..  5) {
            textFieldLayout[i].setBackgroundResource(R.drawable.code_error_rect_border)
        }
    }

    /**
     * Both activity-scoped observers are removed here, and the keyboard is hidden using the token
     * of whichever view in the activity currently has focus.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        phoneAuthObserver?.let {
            viewModel.phoneAuthState.removeObserver(it)
        }
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
            activity?.currentFocus?.windowToken,
            0
        )
        timerObserver?.let {
            viewModel.countdownValue.removeObserver(it)
        }
    }

    /**
     * Hides the keyboard before showing the message pop-up on the given fragment manager; pressing
     * Ok moves the view model to the SELECT state.
     */
    fun createWrongUserHolder(supportFragmentManager: FragmentManager) {
        Utility.hideKeyboard(requireContext(), requireView())
        GenericMessageBuilder()
            .setTitle("Wrong User Type Selected")
            .setDisplayText("It seems like you've selected wrong user Type for your account, Please try logging in with the proper account type.")
            .setButtonText("Ok").setButtonClickAction {
                viewModel.moveToState(LoginState.SELECT)
            }
            .build(supportFragmentManager)
    }
}
