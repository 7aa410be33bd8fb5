/*
 * Runs phone OTP sign-in through ICustomAuthApi. Sending and resending post the number with an
 * empty code, and verifying posts the stored number with the entered code. Each call observes the
 * returned LiveData on the top activity and turns the result into a callback on the listener set
 * beforehand. The number saved by a send call is reused by verification, so a send must come
 * first.
 */
package com.fenvevex.login.domain.phone.custom

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.fenvevex.login.domain.phone.IPhoneAuth
import com.fenvevex.login.domain.phone.IPhoneAuthListener
import com.fenvevex.login.domain.pojo.PhoneOtpData
import com.fenvevex.shared.pojo.IAppActivity
import com.fenvevex.shared.pojo.Resource

class CustomPhoneAuth(
    private val appActivity: IAppActivity,
    private val authApi: ICustomAuthApi
) : IPhoneAuth {

    private var listener: IPhoneAuthListener? = null
    /**
     * Written by both send methods and read only by verifyVerificationCode.
     */
    private var phoneNumber = ""

    override fun setListener(listener: IPhoneAuthListener) {
        this.listener = listener
    }

    override suspend fun sendVerificationCode(phoneNumber: String) {
        this.phoneNumber = phoneNumber
        val phoneData = PhoneOtpData(phoneNumber, "")
        val res = authApi.sendOtp(phoneData)
        // The cast throws if the top activity is not a LifecycleOwner. Later changes to this
        // LiveData also reach the listener while that activity is active.
        res.observe(appActivity.getTopActivity() as LifecycleOwner, object : Observer<Resource<Void>> {
            override fun onChanged(resource: Resource<Void>?) {
                // A null resource is treated the same as a failed request.
                if (resource != null && resource.isSuccessful) {
                    listener?.onCodeSent()
                } else {
                    listener?.onInvalidRequest(RuntimeException("Error sending phone otp code"))
                }
            }
        })
    }

    /**
     * Nothing is restored from the bundle, so the stored number lives only in this instance.
     */
    override fun readAuthID(savedInstanceState: Bundle) {}

    /**
     * Sends the same request as sendVerificationCode, with no extra resend data.
     */
    override suspend fun resentVerificationCode(phoneNumber: String) {
        this.phoneNumber = phoneNumber
        val phoneData = PhoneOtpData(phoneNumber, "")
        val res = authApi.sendOtp(phoneData)
        res.observe(appActivity.getTopActivity() as LifecycleOwner, object : Observer<Resource<Void>> {
            override fun onChanged(resource: Resource<Void>?) {
                if (resource != null && resource.isSuccessful) {
                    listener?.onCodeSent()
                } else {
                    listener?.onInvalidRequest(RuntimeException("Error sending phone otp code"))
                }
            }
        })
    }

    override fun saveAuthID(outState: Bundle) {}

    override suspend fun verifyVerificationCode(code: String) {
        // Pairs the number from the last send call with the code the user entered.
        val otp = PhoneOtpData(phoneNumber, code)
        val res = authApi.verifyOtp(otp)
        res.observe(appActivity.getTopActivity() as LifecycleOwner, object : Observer<Resource<Void>> {
            override fun onChanged(resource: Resource<Void>) {
                if (resource.isSuccessful) {
                    listener?.onCodeVerified(phoneNumber, "")
                } else {
                    listener?.onWrongCodeEntered()
                }
            }
        })
    }

}
