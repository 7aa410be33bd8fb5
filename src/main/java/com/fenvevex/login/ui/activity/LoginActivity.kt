/*
 * Hosts the login flow in one frame, swapping fragments as the view model's login state changes
 * and sending the user onward when login finishes. Two observers on the view model's LiveData
 * drive everything: login states pick the fragment or the next activity, and an
 * unavailable-internet result shows a notice and moves the state to SELECT. The onward intents are
 * read from the launching intent's extras before any observer is registered, so FINISH can use
 * them. The auth ID goes into the saved-instance bundle and is read back after recreation, and
 * back presses are ignored.
 */
package com.fenvevex.login.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.fenvevex.docscanner.ui.extension.replaceFragment
import com.fenvevex.login.R
import com.fenvevex.login.ui.fragment.PhoneFragment
import com.fenvevex.login.ui.fragment.PhoneOtpFragment
import com.fenvevex.login.ui.fragment.SignUpSelectFragment
import com.fenvevex.login.ui.viewModel.InternetState
import com.fenvevex.login.ui.viewModel.LoginState
import com.fenvevex.login.ui.viewModel.LoginViewModel
import com.fenvevex.shared.utility.Utility
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {
    private val viewModel: LoginViewModel by viewModels()

    var internetStateObserver: Observer<InternetState>? = null

    private var onboardingIntent: Intent? = null
    private var createClassIntent: Intent? = null

    private var loginStateObserver: Observer<LoginState>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // Both extras are optional; a missing value, or one that is not an Intent, becomes null
        // through the safe cast.
        createClassIntent = intent.extras?.get("createClassIntent") as? Intent
        onboardingIntent = intent.extras?.get("onboardingIntent") as? Intent

        loginStateObserver = Observer<LoginState> {
            when (it) {
                LoginState.PHONE -> {
                    replaceFragment(PhoneFragment.newInstance(), R.id.authFrameLayout)
                    // The connectivity check runs again each time phone entry is shown, not only
                    // at startup.
                    viewModel.checkInternetState(applicationContext)
                }
                LoginState.OTP -> {
                    replaceFragment(PhoneOtpFragment.newInstance(), R.id.authFrameLayout)
                }

                LoginState.FINISH -> {
                    Utility.hideKeyboard(baseContext, findViewById<View>(R.id.authFrameLayout))
                    // With onboarding and class creation both complete, the activity just
                    // finishes; with onboarding complete but class creation pending, it opens
                    // createClassIntent; with onboarding pending, it opens onboardingIntent. Each
                    // launch also finishes this activity, while a null intent leaves it open.
                    if (viewModel.isOnboardingComplete()) {
                        if (!viewModel.isNewClassCreateFlowComplete()) {
                            if (createClassIntent != null) {
                                startActivity(createClassIntent!!)
                                finish()
                            }
                        } else
                            finish()
                    } else {
                        if (onboardingIntent != null) {
                            startActivity(onboardingIntent!!)
                            finish()
                        }
                    }
                }

                LoginState.SELECT -> {
                    Utility.hideKeyboard(this, View(this))

                    replaceFragment(SignUpSelectFragment.newInstance(), R.id.authFrameLayout)
                }
                else -> {}
            }
        }

        loginStateObserver?.let {
            viewModel.stateLiveData.observe(
                    this,
                    it
            )
        }

        internetStateObserver = Observer<InternetState> {
            when (it) {
                InternetState.NOTAVAILABLE -> {
                    Utility.createInternetNotAvailableHolder(
                            supportFragmentManager = supportFragmentManager
                    )
                    // Moving to SELECT makes the state observer swap in the sign-up selection
                    // fragment once the notice is shown.
                    viewModel.moveToState(LoginState.SELECT)
                }
                else -> {}
            }
        }

        internetStateObserver?.let {
            viewModel.internetStateLiveData.observe(
                    this,
                    it
            )
        }
        // Runs after both observers are registered, so internetStateObserver handles the result.
        viewModel.checkInternetState(applicationContext)
    }

    override fun onDestroy() {
        super.onDestroy()
        loginStateObserver?.let {
            viewModel.stateLiveData.removeObserver(
                    it
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the view model's auth ID in the saved bundle; onRestoreInstanceState reads it
        // back.
        viewModel.saveAuthID(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        viewModel.readAuthID(savedInstanceState)
    }

    override fun onBackPressed() {
        // Back navigation is ignored on this screen.
    }
}
