package com.fenvevex.onboarding.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.fenvevex.docscanner.ui.extension.replaceFragment
import com.fenvevex.onboarding.R
import com.fenvevex.onboarding.ui.fragment.AddNameFragment
import com.fenvevex.onboarding.ui.fragment.ProfilePictureFragment
import com.fenvevex.onboarding.ui.viewModel.OnboardingState
import com.fenvevex.onboarding.ui.viewModel.TeacherOnboardingViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the onboarding steps: the name, then the profile picture. On FINISH it starts the
 * "nextIntent" extra, if any, and closes.
 */
@AndroidEntryPoint
class TeacherOnboardingActivity : Hilt_TeacherOnboardingActivity() {

    private val viewModel: TeacherOnboardingViewModel by viewModels()
    /**
     * The step shown last; activity and permission results are passed on to it.
     */
    private var currentFragment: Fragment? = null
    private var nextIntent: Intent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_teacher_onboarding)
        nextIntent = intent.extras?.get("nextIntent") as? Intent

        viewModel.getOnboardingState().observe(this, Observer {
            when (it) {
                OnboardingState.ADD_NAME -> showStep(AddNameFragment.newInstance())
                OnboardingState.PROFILE_PIC -> showStep(ProfilePictureFragment.newInstance())
                OnboardingState.FINISH -> {
                    nextIntent?.let { next -> startActivity(next) }
                    finish()
                }
                else -> {}
            }
        })
        // The view model has no state of its own at first; a recreated activity keeps the step it had.
        if (viewModel.getOnboardingState().value == null) {
            viewModel.setState(OnboardingState.ADD_NAME)
        }
    }

    private fun showStep(fragment: Fragment) {
        currentFragment = fragment
        replaceFragment(fragment, R.id.onboardingFrameLayout)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        currentFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        currentFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
