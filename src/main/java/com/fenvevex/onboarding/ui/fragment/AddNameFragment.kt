/*
 * Collects the user's name for onboarding. The text field is prefilled from the activity-scoped
 * view model. When Next is tapped, the input is trimmed; a blank result puts an error on the
 * field. Otherwise the name is stored and the state is set to PROFILE_PIC, which
 * TeacherOnboardingActivity observes to swap in the picture step.
 */
package com.fenvevex.onboarding.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.activityViewModels
import com.google.android.material.button.MaterialButton
import com.fenvevex.onboarding.R
import com.fenvevex.onboarding.ui.viewModel.OnboardingState
import com.fenvevex.onboarding.ui.viewModel.TeacherOnboardingViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * First onboarding step: the user's name. Next keeps the name in the shared view model and moves
 * to the picture step; an empty name stays here.
 */
@AndroidEntryPoint
class AddNameFragment : Hilt_AddNameFragment() {

    /**
     * Scoped to the activity, so this instance is shared with the host and ProfilePictureFragment,
     * and userName outlives this fragment's view.
     */
    private val viewModel: TeacherOnboardingViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_add_name, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val nameText = requireView().findViewById<AppCompatEditText>(R.id.addNameText)
        // Prefilling from the view model means that a recreated view shows the name stored earlier
        // rather than an empty field.
        nameText.setText(viewModel.userName)
        requireView().findViewById<MaterialButton>(R.id.addNameNextButton).setOnClickListener {
            // Trimming makes input such as "   " count as empty, so only whitespace still leaves
            // the user on this step.
            val name = nameText.text.toString().trim()
            if (name.isEmpty()) {
                nameText.error = getString(R.string.onboarding_name_required)
            } else {
                viewModel.userName = name
                viewModel.setState(OnboardingState.PROFILE_PIC)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            AddNameFragment().apply {
                arguments = Bundle()
            }
    }
}
