/*
 * Hosts the assignments area and swaps its child between an empty placeholder and the assignment
 * list. On view creation it puts either the class placeholder or the home placeholder into the
 * homeAssignmentFragment container, based on the classAssignment argument. It registers the shared
 * view model for notifications for as long as the view exists. On each resume, if the view model
 * reports that the home screen is shown, it observes the assignment contents and replaces the
 * placeholder with AssignmentFragment when the first non-empty list arrives.
 */
package com.fenvevex.assignmentcore.baseUi.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.fenvevex.assignmentcore.R
import com.fenvevex.assignmentcore.baseUi.viewModel.AssignmentViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeAssignmentFragment () : Hilt_HomeAssignmentFragment() {

    // The intents travel in the arguments, so a fragment the system rebuilds keeps them.
    constructor(intentAssignmentActivity: Intent, intentDetailActivity: Intent) : this() {
        arguments = bundleOf("intentAssignmentActivity" to intentAssignmentActivity, "intentDetailActivity" to intentDetailActivity)
    }
    private val intentAssignmentActivity get() = requireArguments().getParcelable<Intent>("intentAssignmentActivity")!!
    private val intentDetailActivity get() = requireArguments().getParcelable<Intent>("intentDetailActivity")!!


    /**
     * Set from the classAssignment argument, this flag picks the class variant or the home variant
     * of both the placeholder and the list.
     */
    private var isClassAssignment = false
    private val viewModel : AssignmentViewModel by activityViewModels()
    /**
     * Makes the swap to the list happen once per view. onViewCreated resets it, so a recreated
     * view starts again from the placeholder.
     */
    private var isAssignmentSet = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isClassAssignment = it.getBoolean("classAssignment",false)
            // If the key is absent, getLong falls back to its own default of 0.
            viewModel.classId = it.getLong("classId")
            viewModel.subject = it.getString("subject","")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home_assignment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isAssignmentSet = false
        val transaction = childFragmentManager.beginTransaction()

        if (isClassAssignment){
            // The class placeholder gets the id and subject that onCreate already copied into the
            // view model.
            transaction.replace(R.id.homeAssignmentFragment,ClassEmptyAssignmentFragment.newInstance(viewModel.classId,viewModel.subject, intentAssignmentActivity, intentDetailActivity))
                .commit()
        }else{
            transaction.replace(R.id.homeAssignmentFragment,HomeEmptyAssignmentFragment.newInstance(intentAssignmentActivity, intentDetailActivity))
                .commit()
        }

        // This call is paired with unregisterForNotification in onDestroyView, so the registration
        // follows the view's lifetime rather than the fragment's.
        viewModel.registerForNotification()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.unregisterForNotification()
    }

    override fun onResume() {
        super.onResume()
            // When isShowHomeScreen is false, no contents are observed and the placeholder stays
            // in place.
            if(viewModel.isShowHomeScreen) {
                viewModel.getAssignmentContents(viewLifecycleOwner)
                    .observe(viewLifecycleOwner){
                        // Swap the empty placeholder for the list once the first assignments arrive
                        if (!isAssignmentSet && !it.isNullOrEmpty()) {
                            // For example, if the emissions are an empty list, then 2 items, then
                            // 3 items, the first leaves the placeholder, the second swaps in the
                            // list and sets this flag, and the third does nothing.
                            isAssignmentSet = true
                            val transaction = childFragmentManager.beginTransaction()
                            // The class variant passes the id, subject and flag so the list
                            // fragment gets the same class context, while the home variant passes
                            // only the two intents.
                            if (isClassAssignment) {
                                transaction.replace(
                                    R.id.homeAssignmentFragment,
                                    AssignmentFragment.newInstance(
                                        viewModel.classId,
                                        viewModel.subject,
                                        isClassAssignment,
                                        intentAssignmentActivity,
                                        intentDetailActivity
                                    )
                                ).commit()
                            } else {
                                transaction.replace(
                                    R.id.homeAssignmentFragment,
                                    AssignmentFragment.newInstance(
                                        intentAssignmentActivity,
                                        intentDetailActivity
                                    )
                                ).commit()
                            }
                    }
                }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model lives as long as the activity, so its assignment content is cleared here
        // instead of being left over after this fragment is gone.
        viewModel.resetAssignmentContent()
    }


}
