package com.fenvevex.onboarding.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.core.model.User
import com.fenvevex.onboarding.R
import com.fenvevex.onboarding.ui.viewModel.OnboardingState
import com.fenvevex.onboarding.ui.viewModel.TeacherOnboardingViewModel
import com.fenvevex.profile.ui.helper.ProfileUploadLayout
import com.fenvevex.shared.capture.IImageCaptureHandler
import com.fenvevex.shared.dialog.CustomProgressDialogComponent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Last onboarding step: an optional profile picture. A tap on the picture captures and uploads
 * one; Done (or Skip, without a picture) saves the user and finishes onboarding.
 */
@AndroidEntryPoint
class ProfilePictureFragment : Hilt_ProfilePictureFragment() {
    @Inject
    lateinit var imageCaptureHandler: IImageCaptureHandler

    private val viewModel: TeacherOnboardingViewModel by activityViewModels()
    private val progressDialog = CustomProgressDialogComponent.Builder()
    /**
     * True from a tap on Done or Skip until the save result arrives.
     */
    private var isSaving = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_profile_picture, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val uploadLayout = requireView().findViewById<ProfileUploadLayout>(R.id.profilePictureUploadLayout)
        uploadLayout.imageCaptureHandler = imageCaptureHandler
        // The placeholder shows the name's initial until a picture is taken.
        val firstLetter = viewModel.userName.takeIf { it.isNotEmpty() }?.first()?.uppercaseChar() ?: 'A'
        uploadLayout.setData(viewModel.getUserId(), firstLetter) { url -> viewModel.setProfilePic(url) }
        viewModel.profilePicPath?.let { uploadLayout.setImage(it) }

        requireView().findViewById<MaterialButton>(R.id.profilePictureDoneButton).setOnClickListener {
            saveUser()
        }
        requireView().findViewById<MaterialButton>(R.id.profilePictureSkipButton).setOnClickListener {
            viewModel.setProfilePic(null)
            saveUser()
        }
    }

    private fun saveUser() {
        requireView().findViewById<MaterialTextView>(R.id.profilePictureErrorText).visibility = View.GONE
        progressDialog.show(requireContext())
        // Every call returns the same LiveData, which may still hold an earlier try's result, so it
        // is observed once per view and only values arriving while saving are taken.
        val savedUser = viewModel.updateUserDetail(viewLifecycleOwner)
        if (!savedUser.hasObservers()) {
            savedUser.observe(viewLifecycleOwner) { user -> if (isSaving) onUserSaved(user) }
        }
        isSaving = true
    }

    private fun onUserSaved(user: User?) {
        isSaving = false
        progressDialog.dismiss()
        if (user != null) {
            viewModel.setState(OnboardingState.FINISH)
        } else {
            requireView().findViewById<MaterialTextView>(R.id.profilePictureErrorText).visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        imageCaptureHandler.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        imageCaptureHandler.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            ProfilePictureFragment().apply {
                arguments = Bundle()
            }
    }
}
