/*
 * Drives Firebase phone-number verification and reports each outcome to one IPhoneAuthListener.
 * sendVerificationCode or resentVerificationCode asks PhoneAuthProvider to text "+91" plus the
 * number, and the shared callback either stores the verification id and resend token or, on
 * instant/auto verification, signs in directly. verifyVerificationCode builds a credential from
 * the typed code and the stored id. Both paths sign in, force-refresh the user's ID token and pass
 * it with the stored number to onCodeVerified. setListener must run first, because every report
 * goes through a nullable listener. saveAuthID and readAuthID carry the verification id across
 * activity recreation.
 */
package com.fenvevex.login.domain.phone

import android.app.Activity
import android.os.Bundle
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.fenvevex.shared.pojo.IAppActivity
import java.util.concurrent.TimeUnit

class FirebasePhoneAuth(private val appActivity: IAppActivity) :
    IPhoneAuth, FirebaseAuth.AuthStateListener {
    /**
     * Set once from FirebaseAuth.getInstance(); this class never reassigns it.
     */
    private var auth: FirebaseAuth? = FirebaseAuth.getInstance()
    private var listener: IPhoneAuthListener? = null
    /**
     * Set by onCodeSent or readAuthID; verifyVerificationCode requires it to be non-null, so a
     * code can only be checked after one of those has run.
     */
    private var appVerificationId: String? = null
    /**
     * Kept from onCodeSent and passed only to resentVerificationCode; it stays null until a code
     * has been sent once.
     */
    private var resendToken: PhoneAuthProvider.ForceResendingToken? = null
    /**
     * Prefixed to every number given to Firebase, so "5550001111" is sent as "+915550001111";
     * callers pass the number without it.
     */
    private val countryCode: String = "+91"
    /**
     * Remembered by sendVerificationCode so the later onCodeVerified report can carry it;
     * resentVerificationCode leaves it unchanged.
     */
    private var phoneNumber = ""

    /**
     * Bundle key shared by saveAuthID and readAuthID.
     */
    private val KEY_VERIFICATION_ID = "key_verification_id"

    init {
        // Registered at construction; onAuthStateChanged removes the registration on its first
        // call.
        auth?.addAuthStateListener(this)
    }

    override fun setListener(listener: IPhoneAuthListener) {
        this.listener = listener
    }

    /**
     * One callback object serves both send and resend requests, so both report through the same
     * listener methods.
     */
    private val callback =
        object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                // The listener hears onAutoVerified before sign-in starts, then later hears
                // onCodeVerified or an error once sign-in finishes.
                listener?.onAutoVerified()
                // Instant/Auto validation has been succeeded, log in user
                signInWithPhoneAuthCredential(credential)
            }

            override fun onVerificationFailed(e: FirebaseException) {
                // Credential errors and quota errors get their own listener calls; any other
                // Firebase error becomes a generic "Invalid Request" exception, and the original
                // is not passed on.
                when (e) {
                    is FirebaseAuthInvalidCredentialsException -> {
                        // Invalid request
                        listener?.onInvalidRequest(e)
                    }
                    is FirebaseTooManyRequestsException -> {
                        // The SMS quota for the project has been exceeded
                        listener?.onTooManyRequest(e)
                    }
                    else -> {
                        listener?.onInvalidRequest(Exception("Invalid Request"))
                    }
                }
            }

            override fun onCodeSent(
                verificationId: String,
                token: PhoneAuthProvider.ForceResendingToken,
            ) {
                // Stored for verifyVerificationCode and saveAuthID; a later send or resend
                // replaces it.
                this@FirebasePhoneAuth.appVerificationId = verificationId
                resendToken = token
                listener?.onCodeSent()
            }
        }

    override fun onAuthStateChanged(firebaseAuth: FirebaseAuth) {
        firebaseAuth.currentUser
        // Unregisters on the first notification, so this method runs at most once per instance.
        firebaseAuth.removeAuthStateListener(this)
    }

    /**
     * The result listener is bound to the top activity and is dropped if that activity stops
     * first. Invalid-code failures are reported as a wrong code, and other failures as a code error.
     */
    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        auth?.signInWithCredential(credential)
            ?.addOnCompleteListener(
                appActivity.getTopActivity() as Activity,
                object : OnCompleteListener<AuthResult> {
                    override fun onComplete(task: Task<AuthResult>) {
                        // On success the listener is not told yet; it only hears of success after
                        // the ID token arrives in fetchTokenToVerify.
                        if (task.isSuccessful) {
                            // Sign in success, fetch the signed-in user's token
                            val user = task.result?.user
                            fetchTokenToVerify(user!!)
                        } else {
                            // Sign in failed
                            if (task.exception is FirebaseAuthInvalidCredentialsException) {
                                // The verification code entered was invalid
                                listener?.onWrongCodeEntered()
                            } else {
                                listener?.onAuthCodeError()
                            }
                        }
                    }
                },
            )
    }

    private fun fetchTokenToVerify(user: FirebaseUser) {
        // Passing true forces Firebase to fetch a fresh token rather than return a cached one.
        user.getIdToken(true)
            .addOnCompleteListener(object : OnCompleteListener<GetTokenResult> {
                override fun onComplete(it: Task<GetTokenResult>) {
                    if (it.isSuccessful) {
                        val token = it.result?.token
                        // Reports the number stored by sendVerificationCode, not one read from the
                        // Firebase user.
                        listener?.onCodeVerified(phoneNumber, token!!)
                    } else {
                        // A failed token fetch is reported the same way as a failed sign-in.
                        listener?.onAuthCodeError()
                    }
                }
            })
    }

    override suspend fun sendVerificationCode(phoneNumber: String) {
        // Stored before the request starts so it is available when the token later arrives.
        this.phoneNumber = phoneNumber
        try {
            // Starts the Firebase flow with a 60-second timeout bound to the top activity; results
            // arrive asynchronously through callback, not through this call.
            PhoneAuthProvider.getInstance()
                .verifyPhoneNumber(
                    countryCode + phoneNumber,
                    60,
                    TimeUnit.SECONDS,
                    appActivity.getTopActivity() as Activity,
                    callback,
                )
        } catch (e: Exception) {
            // Only exceptions thrown while starting the request land here; failures reported later
            // go to onVerificationFailed.
            listener?.onInvalidRequest(e)
        }
    }

    override suspend fun verifyVerificationCode(code: String) {
        val credential: PhoneAuthCredential =
            PhoneAuthProvider.getCredential(appVerificationId!!, code)
        signInWithPhoneAuthCredential(credential)
    }

    override suspend fun resentVerificationCode(phoneNumber: String) {
        try {
            // Same request as sendVerificationCode plus the stored resend token; phoneNumber is
            // not updated, so onCodeVerified still reports the number from the first send.
            PhoneAuthProvider.getInstance()
                .verifyPhoneNumber(
                    countryCode + phoneNumber,
                    60,
                    TimeUnit.SECONDS,
                    appActivity.getTopActivity() as Activity,
                    callback,
                    resendToken,
                )
        } catch (e: Exception) {
            // Start-up failures of a resend go to onResendCodeError instead of onInvalidRequest.
            listener?.onResendCodeError(e)
        }
    }

    override fun readAuthID(savedInstanceState: Bundle) {
        // Restores the id after activity recreation; a missing key yields null.
        appVerificationId = savedInstanceState.getString(KEY_VERIFICATION_ID)
    }

    override fun saveAuthID(outState: Bundle) {
        // Writes the current id under the shared key, even when it is null.
        outState.putString(KEY_VERIFICATION_ID, appVerificationId)
    }
}
