/*
 * Runs a phone-number login flow: it tracks which login screen is shown, the phone number and the
 * user type, and hands registration and OTP send, resend and verify calls to the auth service
 * inside viewModelScope. Each send or resend restarts a countdown timer that publishes whole
 * seconds left into countdownValue. Connectivity checks feed internetStateLiveData. After a user
 * is created, it stores the user, watches the diff service's data for that user and reports
 * through a returned LiveData whether a diff was applied.
 */
package com.fenvevex.login.ui.viewModel

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.widget.Toast

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elvilin.login.domain.IAuthService
import com.fenvevex.core.mediator.IDiffService
import com.fenvevex.core.mediator.IUserService
import com.fenvevex.core.model.User
import com.fenvevex.core.model.UserDiff
import com.fenvevex.core.pojo.UserType
import com.fenvevex.login.domain.phone.PhoneAuthState
import com.fenvevex.login.domain.pojo.RegisterUserData
import com.fenvevex.shared.utility.DeviceDetailUtility
import com.fenvevex.shared.utility.Utility

import kotlinx.coroutines.launch

class LoginViewModel(private val authService: IAuthService, private val userService: IUserService,
                     internal val diffService: IDiffService) : ViewModel() {
    /**
     * Null until setUserType is called, and registerUser reads it through a safe call.
     */
    private var userType: UserType? = null
    val stateLiveData = MutableLiveData<LoginState>()
    /**
     * Must be set before registerUser, which shows a toast and returns without any call when this
     * is empty.
     */
    var phoneNumber: String = ""
    val internetStateLiveData = MutableLiveData<InternetState>()

    /**
     * Whole seconds left on the resend timer, set on each tick and set to 0 on finish.
     */
    var countdownValue = MutableLiveData<Long>()

    private var isCountdownActive = false
    private var resendTimer: CountDownTimer? = null
    /**
     * Default countdown length and tick in milliseconds, which is 30 seconds updating once per
     * second.
     */
    private var defaultStartValue = 30000L
    private var defaultTickValue = 1000L

    /**
     * Runs on construction, so observers of stateLiveData see SELECT first.
     */
    init {
        //by default start from select screen
        stateLiveData.value = LoginState.SELECT
    }

    //move state
    fun moveToState(state: LoginState) {
        stateLiveData.value = state
    }

    fun setInternetState(state : InternetState) {
        internetStateLiveData.value = state
    }

    //reset all state of otp verification
    fun resetOtpState() {
        authService.resetPhoneAuthState()
    }

    //register user with entered phone number and device details
    fun registerUser(context: Context) {
        if (TextUtils.isEmpty(phoneNumber)) {
            Toast.makeText(context, "Phone number not entered properly", Toast.LENGTH_SHORT).show()
            return
        }
        viewModelScope.launch {
            authService.registerUser(
                RegisterUserData(
                    userType?.type.toString(),
                    phoneNumber,
                    DeviceDetailUtility.getAndroidId(context), "",
                    DeviceDetailUtility.getAppVersion(), DeviceDetailUtility.getType()
                )
            )
        }
    }

    //send otp
    fun sendOtp(phoneNumber: String) {
        viewModelScope.launch {
            authService.sendCode(phoneNumber)
            // The countdown starts only after sendCode returns, because both steps run in order in
            // one coroutine.
            startCountdown(defaultStartValue, defaultTickValue )
        }
    }

    //resend otp
    fun reSendOtp(phoneNumber: String) {
        viewModelScope.launch {
            authService.resentCode(phoneNumber)
            startCountdown(defaultStartValue, defaultTickValue)
        }
    }

    //check verification of otp
    fun verifyOtp(otp: String) {
        viewModelScope.launch {
            authService.verifyCode(otp)
        }
    }

    //set user type
    fun setUserType(userType: UserType) {
        this.userType = userType
    }

    //reset authState
    fun resetAuthState() {
        authService.resetPhoneAuthState()
    }

    //get phone auth LiveData
    val phoneAuthState: LiveData<PhoneAuthState>
        get() = authService.getPhoneAuthState()

    /**
     * Stores the user, then returns a LiveData at once. That LiveData later receives true after a
     * non-null diff has gone through updateDiffData, or false when the observed diff is null, and
     * it does so again for each emission while lifecycleOwner is active.
     */
    fun fetchUserDiffOnUserCreated(user: User, lifecycleOwner: LifecycleOwner): LiveData<Boolean> {
        userService.setUser(user)
        val userDiffFetchedLiveData = MutableLiveData<Boolean>()
        viewModelScope.launch {
            // Observation starts only after getUserData returns inside the coroutine.
            val userDiffLiveData = diffService.getUserData(user.userId)
            userDiffLiveData.observe(lifecycleOwner, object : Observer<UserDiff?> {
                    override fun onChanged(userDiff: UserDiff?) {
                        if (userDiff != null) {
                            viewModelScope.launch {
                                diffService.updateDiffData(userDiff)
                                // The value is set only after updateDiffData completes in this
                                // inner coroutine.
                                userDiffFetchedLiveData.postValue(true)
                            }
                        } else {
                            userDiffFetchedLiveData.postValue(false)
                        }
                    }
                })
        }
        return userDiffFetchedLiveData
    }

    fun isOnboardingComplete() : Boolean {
        return userService.isOnboardingComplete()
    }

    fun isNewClassCreateFlowComplete(): Boolean {
        return userService.isNewClassCreateFlowComplete()
    }

    /**
     * Any timer still running is cancelled before the new one replaces it, so only the latest
     * timer writes countdownValue.
     */
    fun startCountdown(startValue : Long, tickValue: Long) {
        //Will be used to set internal state of otp countdown
        isCountdownActive = true

        //cancel existing timer
        if ( resendTimer != null && resendTimer != null)
            resendTimer!!.cancel()
        resendTimer = object : CountDownTimer(startValue, tickValue ) {
            //seconds remaining
            override fun onTick(currentValue: Long) {
                // Integer division drops the remainder, for example 29600 ms left shows 29.
                countdownValue.value = currentValue / 1000
            }

            //countdown done
            override fun onFinish() {
                // Set explicitly because the last onTick can fire with time still remaining.
                countdownValue.value = 0
                isCountdownActive = false
            }
        }
        //start timer
        resendTimer?.start()
    }

    /**
     * True from startCountdown until the timer's onFinish runs.
     */
    fun isCounting(): Boolean {
        return isCountdownActive
    }

    fun checkInternetState(applicationContext: Context) {
        // Only AVAILABLE or NOTAVAILABLE are set here, and UNKNOWN can come only through
        // setInternetState.
        if (Utility.hasNetworkAvailable(applicationContext))
            internetStateLiveData.value = InternetState.AVAILABLE
        else
            internetStateLiveData.value = InternetState.NOTAVAILABLE
    }

    /**
     * readAuthID restores the auth ID from the same Bundle through the auth service.
     */
    fun saveAuthID(outState: Bundle) {
        authService.saveAuthID(outState)
    }

    fun readAuthID(savedInstanceState: Bundle) {
        authService.readAuthID(savedInstanceState)
    }

    /**
     * Cancelling stops further timer callbacks from writing countdownValue.
     */
    override fun onCleared() {
        resendTimer?.cancel()
        super.onCleared()
    }
}
