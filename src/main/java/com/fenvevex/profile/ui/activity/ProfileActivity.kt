/*
 * Hosts the profile screens and swaps the fragment in its container to match the state held by
 * ProfileViewModel. The start state comes from the Intent extras that ProfileModule builds.
 * VIEW_PROFILE is passed straight on, while THIRD_PROFILE first copies the userId extra into the
 * view model. Each state pushed later through the view model's LiveData either replaces the
 * fragment or, for FINISH, closes the activity. Activity and permission results are handed on to
 * the fragment shown last.
 */
package com.fenvevex.profile.ui.activity

import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.fenvevex.docscanner.ui.extension.replaceFragment
import com.fenvevex.profile.R
import com.fenvevex.profile.ui.fragment.EditProfileFragment
import com.fenvevex.profile.ui.fragment.ThirdProfileFragment
import com.fenvevex.profile.ui.fragment.ViewProfileFragment
import com.fenvevex.profile.ui.viewModel.ProfileState
import com.fenvevex.profile.ui.viewModel.ProfileViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileActivity : Hilt_ProfileActivity() {

    /**
     * Scoped to this activity, so the state it holds survives rotation.
     */
    private val viewModel: ProfileViewModel by viewModels()
    /**
     * Set by each state that shows a fragment; the result callbacks below read it, so a fragment
     * must have been shown first.
     */
    private lateinit var currentFragment: Fragment

    companion object {
        /**
         * Extra key; ProfileModule writes the same string.
         */
        const val profileState = "profileState"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        viewModel.profileLiveData.observe(this, Observer {
            it?.let {
                when (it) {
                    ProfileState.VIEW_PROFILE -> {
                        currentFragment = ViewProfileFragment.newInstance()
                        replaceFragment(currentFragment, R.id.profileFragmentLayout)
                    }
                    ProfileState.EDIT_PROFILE -> {
                        currentFragment = EditProfileFragment.newInstance()
                        replaceFragment(currentFragment, R.id.profileFragmentLayout)
                    }
                    ProfileState.THIRD_PROFILE -> {
                        currentFragment = ThirdProfileFragment.newInstance()
                        replaceFragment(currentFragment, R.id.profileFragmentLayout)
                    }
                    ProfileState.FINISH -> {
                        finish()
                    }
                }
            }
        })
        // Null when the extra is missing, and then no state is set here.
        val state = intent.getSerializableExtra(profileState) as ProfileState?
        state?.let {
            when (state) {
                ProfileState.VIEW_PROFILE -> {
                    viewModel.setState(state)
                }
                ProfileState.EDIT_PROFILE -> TODO()
                ProfileState.THIRD_PROFILE -> {
                    // Falls back to 0 when the extra is absent.
                    val userId = intent.getLongExtra("userId", 0)
                    viewModel.viewUserId = userId
                    viewModel.setState(state)
                }
                ProfileState.FINISH -> TODO()
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passed on to the fragment currently shown, which handles the result.
        currentFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
