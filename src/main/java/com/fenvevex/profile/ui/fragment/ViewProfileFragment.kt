/*
 * Shows a read-only user profile backed by the activity-scoped ProfileViewModel. Once the view
 * exists, it hides the school fields and observes the loaded user. It then fills in the name,
 * email and phone, draws an avatar from the user's initial, and loads the picture with Glide when
 * a URL is present. The progress dialog shown on each user emission is dismissed only after the
 * one-shot classes observer writes the class list. The edit and back buttons push ProfileState
 * values to the shared view model rather than navigating here.
 */
package com.fenvevex.profile.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.core.ui.AppUtility
import com.fenvevex.profile.R
import com.fenvevex.profile.ui.viewModel.ProfileState
import com.fenvevex.profile.ui.viewModel.ProfileViewModel
import com.fenvevex.shared.dialog.CustomProgressDialogComponent
import com.fenvevex.shared.extension.observeOnce
import com.fenvevex.shared.ui.helper.CircularImageView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ViewProfileFragment : Hilt_ViewProfileFragment() {

    /**
     * activityViewModels scopes the model to the host activity, so state set here is visible to
     * other fragments of that activity.
     */
    private val viewModel: ProfileViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =  inflater.inflate(R.layout.fragment_view_profile, container, false)
        return view
    }

    /**
     * This single builder is kept as a field, so the same dialog object is shown and dismissed
     * across emissions.
     */
    val progressDialog = CustomProgressDialogComponent.Builder()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The school fields are hidden before data arrives, and nothing in this fragment shows
        // them again.
        requireView().findViewById<MaterialTextView>(R.id.schoolText).isVisible = false
        requireView().findViewById<MaterialTextView>(R.id.schoolHolder).isVisible = false
        requireView().findViewById<MaterialTextView>(R.id.schoolAddressHolder).isVisible = false

        viewModel.loadUser().observe(viewLifecycleOwner) { user ->
            user?.let {
                // The dialog is shown for each non-null user emission, and a null emission leaves
                // the screen untouched.
                progressDialog.show(requireContext())
                requireView().findViewById<MaterialTextView>(R.id.nameText).text = user.userName

                requireView().findViewById<MaterialTextView>(R.id.emailIdHolder).text = user.email

                requireView().findViewById<MaterialTextView>(R.id.phoneHolder).text = user.phone


                val name = user.userName
                if (!name.isNullOrEmpty()) {
                    // For example, "alice" gives 'A', which is used both as the avatar text and as
                    // the colour key, so users with the same initial get the same tint.
                    val capitalizedName = Character.toUpperCase(name.first())

                    // Set the profile text with the first letter
                    requireView().findViewById<MaterialTextView>(R.id.profileText).text =
                        capitalizedName.toString()

                    requireView().findViewById<MaterialTextView>(R.id.profileText).background.setTint(
                        AppUtility.getNameColor(
                            capitalizedName
                        )
                    )
                }

                //load profile image
                if (!user.profileImage.isNullOrEmpty()) {
                    // This spinner is made visible here and is never hidden in this fragment.
                    val imageLoadProgressbar = requireView().findViewById<ProgressBar>(R.id.progressBarProfilePic)
                    imageLoadProgressbar.isVisible = true

                    requireView().findViewById<CircularImageView>(R.id.profileImage).isVisible = true

                    Glide.with(requireContext())
                        .load(user.profileImage)
                        .into(requireView().findViewById<CircularImageView>(R.id.profileImage))
                }

                // The owner is viewLifecycleOwner, so this one-shot observer is removed when the
                // view is destroyed. Each user emission registers another one.
                viewModel.getClasses().observeOnce(viewLifecycleOwner) { classes->
                    val classesBuilder = StringBuilder()
                    classes.forEach { classInfo ->
                        classInfo.classRoom?.also {
                            classesBuilder.append("${it.grade}${it.section} ${it.subject}, ")
                        }
                    }
                    // Only the last ", " is targeted, and deleteCharAt removes just its comma, so
                    // "5A Math, 6B Art, " becomes "5A Math, 6B Art " with a trailing space.
                    // Entries without a classRoom are skipped, and an empty list yields empty
                    // text.
                    val lastIndexOfComma = classesBuilder.lastIndexOf(", ")
                    if(lastIndexOfComma>=0) classesBuilder.deleteCharAt(lastIndexOfComma)

                    requireView().findViewById<MaterialTextView>(R.id.classHolder).text = classesBuilder.toString()
                    progressDialog.dismiss()
                }

                // Both click listeners are reassigned on every user emission, each replacing the
                // previous one.
                requireView().findViewById<MaterialButton>(R.id.editProfileButton).setOnClickListener {
                    viewModel.setState(ProfileState.EDIT_PROFILE)
                }

                requireView().findViewById<MaterialButton>(R.id.backButton).setOnClickListener {
                    viewModel.setState(ProfileState.FINISH)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            ViewProfileFragment().apply {
                // newInstance takes no parameters and attaches an empty Bundle.
                arguments = Bundle().apply {

                }
            }
    }
}
