/*
 * Shows the home screen's empty-assignment state, picking a teacher layout or a student layout
 * from the user held in the activity-scoped AssignmentViewModel. Two intents are given once
 * through newInstance, kept in the arguments bundle and read back whenever needed. The create
 * button forwards both intents as extras to AssignmentClassSelectActivity, but only after a
 * network check passes. An underlined text opens a chat messenger through a third-party service
 * builder.
 */
package com.fenvevex.assignmentcore.baseUi.fragment

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.assignmentcore.R
import com.fenvevex.assignmentcore.baseUi.activity.AssignmentClassSelectActivity
import com.fenvevex.assignmentcore.baseUi.viewModel.AssignmentViewModel
import com.fenvevex.core.pojo.UserType
import com.fenvevex.shared.utility.Utility
import com.fenvevex.thirdparty.ThirdPartyServiceBuilder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeEmptyAssignmentFragment() : Hilt_HomeEmptyAssignmentFragment() {

    // The intents travel in the arguments, so a fragment the system rebuilds keeps them.
    constructor(intentAssignmentActivity: Intent, intentDetailActivity: Intent) : this() {
        arguments = bundleOf("intentAssignmentActivity" to intentAssignmentActivity, "intentDetailActivity" to intentDetailActivity)
    }
    /**
     * Read on each access; the non-null assertion throws if the fragment was made with the
     * no-argument constructor and nobody put this intent into its arguments.
     */
    private val intentAssignmentActivity get() = requireArguments().getParcelable<Intent>("intentAssignmentActivity")!!
    private val intentDetailActivity get() = requireArguments().getParcelable<Intent>("intentDetailActivity")!!
    /**
     * Scoped to the host activity, so this fragment reads the same AssignmentViewModel instance,
     * and the same user, as the activity and its other fragments.
     */
    private val viewModel: AssignmentViewModel by activityViewModels()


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
        return inflater.inflate(R.layout.fragment_home_empty_assignment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MaterialTextView>(R.id.clickToChatText).paintFlags =
            Paint.UNDERLINE_TEXT_FLAG
        requireView().findViewById<MaterialTextView>(R.id.clickToChatText).setOnClickListener {
            // Each tap builds a fresh service from ThirdPartyServiceBuilder and asks it to open
            // the chat messenger.
            ThirdPartyServiceBuilder().build().openChatMessenger()

        }
        requireView().findViewById<MaterialButton>(R.id.createAssignmentButton)
            .setOnClickListener {
                // If the fragment is no longer attached when the tap arrives, context is null and
                // the tap does nothing.
                context?.let { context ->
                    if (!Utility.hasNetworkAvailable(context)) {
                        // With no network the class-select screen is not opened; a notice is shown
                        // through the activity's fragment manager instead.
                        Utility.createInternetNotAvailableHolder(requireActivity().supportFragmentManager)
                    } else {
                        val intent =
                            Intent(requireActivity(), AssignmentClassSelectActivity::class.java)
                        // Both intents are passed on unchanged under the same keys, so
                        // AssignmentClassSelectActivity can read them the way this fragment reads
                        // its arguments.
                        intent.putExtra("intentAssignmentActivity", intentAssignmentActivity)
                        intent.putExtra("intentDetailActivity", intentDetailActivity)
                        startActivity(intent)
                    }
                }
            }
        // Teachers see the instructions and the create button, and students see only the student
        // holder; any other user type leaves the views as the layout inflated them.
        when (viewModel.user.userType) {
            UserType.TEACHER -> {
                requireView().findViewById<ScrollView>(R.id.instructionsHolder).visibility =
                    View.VISIBLE
                requireView().findViewById<MaterialButton>(R.id.createAssignmentButton).visibility =
                    View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.studentEmptyHolder).visibility =
                    View.GONE
            }
            UserType.STUDENT -> {
                requireView().findViewById<ScrollView>(R.id.instructionsHolder).visibility =
                    View.GONE
                requireView().findViewById<MaterialButton>(R.id.createAssignmentButton).visibility =
                    View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.studentEmptyHolder).visibility =
                    View.VISIBLE
            }
        }

    }


    companion object {
        /**
         * Lets Java callers write HomeEmptyAssignmentFragment.newInstance without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(
            intentAssignmentActivity: Intent,
            intentDetailActivity: Intent
        ): HomeEmptyAssignmentFragment {
            // The intents travel through the constructor into the arguments bundle.
            val fragment =
                HomeEmptyAssignmentFragment(intentAssignmentActivity, intentDetailActivity)
            return fragment
        }
    }
}
