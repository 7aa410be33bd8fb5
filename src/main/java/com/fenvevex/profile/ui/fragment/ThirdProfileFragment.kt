/*
 * Shows another user's profile in read-only form. The user id comes from a view model shared with
 * the host activity. A progress dialog is shown, and the user's data is then observed. Each
 * emission closes the dialog, fills in the name, type and email, hides the school and student
 * sections, and draws an initial-letter avatar and, if there is one, a remote photo. The back
 * button reports completion back through the shared view model.
 */
package com.fenvevex.profile.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.core.ui.AppUtility
import com.fenvevex.profile.R
import com.fenvevex.profile.ui.viewModel.ProfileState
import com.fenvevex.profile.ui.viewModel.ProfileViewModel
import com.fenvevex.shared.dialog.CustomProgressDialogComponent
import com.fenvevex.shared.ui.helper.CircularImageView
import dagger.hilt.android.AndroidEntryPoint

/**
 * A simple [Fragment] subclass.
 * Use the [ThirdProfileFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
@AndroidEntryPoint
class ThirdProfileFragment : Hilt_ThirdProfileFragment() {

    /**
     * Scoped to the host activity, so viewUserId set before this fragment opens and states set
     * here are shared with the activity and sibling fragments.
     */
    private val viewModel by activityViewModels<ProfileViewModel>()

    /**
     * One builder serves for the fragment's whole life, so show and dismiss act on the same
     * dialog.
     */
    private val progressDialog = CustomProgressDialogComponent.Builder()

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
        return inflater.inflate(R.layout.fragment_third_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Opened before the observer is registered so it covers the wait for the first emission.
        showProgressDialog()

        // Bound to viewLifecycleOwner, so callbacks stop once the view is destroyed and
        // requireView inside them refers to the current view.
        viewModel.getUser(viewModel.viewUserId, viewLifecycleOwner).observe(viewLifecycleOwner, Observer {
            // Runs on every emission, null included, so the dialog closes even when no user
            // arrives.
            hideProgressDialog()
            it?.let { user ->
                requireView().findViewById<MaterialTextView>(R.id.nameText).text = user.userName
                requireView().findViewById<MaterialTextView>(R.id.typeText).text =
                    user.userType.type
                requireView().findViewById<MaterialTextView>(R.id.emailIdHolder).text = user.email
                // These school and student views are hidden for every user, whatever the user data
                // holds.
                requireView().findViewById<MaterialTextView>(R.id.schoolAddressHolder).apply {
                    visibility = View.GONE
                }
                requireView().findViewById<MaterialTextView>(R.id.schoolHolder).apply {
                    visibility = View.GONE
                }

                requireView().findViewById<MaterialTextView>(R.id.schoolText).apply {
                    visibility = View.GONE
                }

                requireView().findViewById<ConstraintLayout>(R.id.studentDetailsHolder).apply {
                    visibility = View.GONE
                }

                // Inside this block, user is the name string. For "alice" the avatar shows 'A',
                // tinted by AppUtility.getNameColor('A'). A null or empty name leaves the avatar
                // text as the layout set it.
                user.userName?.let { user ->
                    if (user.isNotEmpty()) {
                        val upperCaseName: Char = Character.toUpperCase(user.first())
                        requireView().findViewById<MaterialTextView>(R.id.profileText).apply {
                            text = upperCaseName.toString()
                            background.setTint(AppUtility.getNameColor(upperCaseName))
                        }
                    }
                }

                // Only a non-empty image value makes the photo and its spinner visible and starts
                // the Glide load.
                user.profileImage?.let { profileImage ->
                    if (profileImage.isNotEmpty()) {
                        requireView().findViewById<ProgressBar>(R.id.progressBarProfilePic)
                            .apply {
                                visibility = View.VISIBLE
                            }
                        requireView().findViewById<CircularImageView>(R.id.profileImage).apply {
                            visibility = View.VISIBLE
                        }
                        Glide.with(requireContext())
                            .load(user.profileImage)
                            .fallback(R.drawable.ic_dummy_profile)
                            .into(requireView().findViewById<CircularImageView>(R.id.profileImage))
                    }
                }
            }
        })

        requireView().findViewById<MaterialButton>(R.id.backButton).setOnClickListener {
            // Does not pop the fragment itself; it publishes FINISH and leaves navigation to
            // whoever observes the state.
            viewModel.setState(ProfileState.FINISH)
        }

    }

    private fun showProgressDialog() = progressDialog.show(requireContext())
    private fun hideProgressDialog() = progressDialog.dismiss()

    companion object {

        // Exposed as a static method for Java callers; it attaches an empty arguments bundle.
        @JvmStatic
        fun newInstance() =
            ThirdProfileFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }
}
