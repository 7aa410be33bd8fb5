/*
 * Shows an editable profile screen backed by a ProfileViewModel shared with the host activity.
 * When the view is created, it hides the school fields, fills in name, email and phone from the
 * current user, and gives the injected capture handler to the upload layout, whose picked picture
 * goes to setProfilePic. Saving copies the edited name and email into the view model's user,
 * observes the update result, and on a non-null user stores it and returns to the VIEW_PROFILE
 * state. Activity and permission results are passed on to the capture handler.
 */
package com.fenvevex.profile.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.core.model.User
import com.fenvevex.profile.R
import com.fenvevex.profile.ui.helper.ProfileUploadLayout
import com.fenvevex.profile.ui.viewModel.ProfileState
import com.fenvevex.profile.ui.viewModel.ProfileViewModel
import com.fenvevex.shared.capture.IImageCaptureHandler
import com.fenvevex.shared.dialog.CustomProgressDialogComponent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EditProfileFragment : Hilt_EditProfileFragment() {
     @Inject
     lateinit var imageCaptureHandler: IImageCaptureHandler
    /**
     * Scoped to the activity, so setUser and setState calls here change the same model the
     * activity's other screens observe.
     */
    private val viewModel: ProfileViewModel by activityViewModels()

    val progressDialog = CustomProgressDialogComponent.Builder()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_edit_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val profileUploadLayout = requireView().findViewById<ProfileUploadLayout>(R.id.profileUploadLayout)
        // The layout gets the same handler instance that receives the forwarded activity and
        // permission results below.
        profileUploadLayout.imageCaptureHandler = imageCaptureHandler
        val schoolText = requireView().findViewById<MaterialTextView>(R.id.schoolText)
        schoolText.visibility = View.GONE
        val schoolHolder = requireView().findViewById<MaterialTextView>(R.id.schoolHolder)
        schoolHolder.visibility = View.GONE
        val schoolAddressHolder = requireView().findViewById<MaterialTextView>(R.id.schoolAddressHolder)
        schoolAddressHolder.visibility = View.GONE

        // The whole block runs only when a user is already loaded; if the value is null, the
        // fields stay empty and neither button gets a click listener.
        viewModel.userLiveData.value?.let { user ->
            requireView().findViewById<AppCompatEditText>(R.id.nameHolder).setText(user.userName)
            requireView().findViewById<AppCompatEditText>(R.id.emailIdHolder).setText(user.email)
            requireView().findViewById<MaterialTextView>(R.id.phoneHolder).text = user.phone
            // Falls back to 'A' when userName is null or empty; for example "maya" gives 'M'.
            val firstLetter = user.userName?.takeIf { it.toString().isNotEmpty() }?.first()?.uppercaseChar() ?: 'A'
            requireView().findViewById<ProfileUploadLayout>(R.id.profileUploadLayout).setData(viewModel.getUserId(),firstLetter) { profilePic -> viewModel.setProfilePic(profilePic) }
            if(!user.profileImage.isNullOrEmpty()) requireView().findViewById<ProfileUploadLayout>(R.id.profileUploadLayout).setImage(user.profileImage)
            requireView().findViewById<MaterialButton>(R.id.saveProfileButton).setOnClickListener {
                progressDialog.show(requireContext())
                // This changes fields on the current user object, which does not make LiveData
                // notify observers; the updated user is only posted through setUser after the
                // update succeeds.
                viewModel.userLiveData.value?.email = requireView().findViewById<AppCompatEditText>(R.id.emailIdHolder).text.toString()
                viewModel.userLiveData.value?.userName = requireView().findViewById<AppCompatEditText>(R.id.nameHolder).text.toString()
                viewModel.updateUser(viewLifecycleOwner).observe(viewLifecycleOwner) {
                    // A null emission is ignored, which leaves the progress dialog showing.
                    it?.let {
                        progressDialog.dismiss()
                        viewModel.setUser(it)
                        viewModel.setState(ProfileState.VIEW_PROFILE)
                    }
                }
            }
            requireView().findViewById<MaterialButton>(R.id.backButton).setOnClickListener {
                viewModel.setState(ProfileState.VIEW_PROFILE)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed on, whatever its request code.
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
        fun newInstance(): EditProfileFragment {
            // The bundle stays empty, which fits onCreate reading nothing from the arguments.
            val args = Bundle().apply {
            }
            return EditProfileFragment().apply {
                arguments = args
            }
        }
    }
}
