/*
 * Shows the placeholder for a class that has no assignments yet, and lets the user start a new
 * assignment or share the class details. The arguments carry two launch intents plus classId and
 * subject. onCreate copies the id and subject into the activity-scoped AssignmentViewModel.
 * onViewCreated then loads the class detail, stores it on the view model and wires the create and
 * share buttons. It also shows either the teacher hint with the create button or the student hint,
 * depending on the user's type.
 */
package com.fenvevex.assignmentcore.baseUi.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.button.MaterialButton
import com.fenvevex.assignmentcore.R
import com.fenvevex.assignmentcore.baseUi.viewModel.AssignmentViewModel
import com.fenvevex.core.pojo.UserType
import com.fenvevex.share.ShareModuleBuilder
import com.fenvevex.share.ShareType
import com.fenvevex.share.entity.ShareableEntity
import com.fenvevex.share.entity.component.TextSharableComponent
import com.fenvevex.shared.extension.observeOnce
import com.fenvevex.shared.utility.Utility

class ClassEmptyAssignmentFragment() : Fragment() {

    // The intents travel in the arguments, so a fragment the system rebuilds keeps them.
    constructor(intentAssignmentActivity: Intent, intentDetailActivity: Intent) : this() {
        // newInstance depends on this bundle already existing, because its requireArguments() call
        // throws while arguments is still null.
        arguments = bundleOf("intentAssignmentActivity" to intentAssignmentActivity, "intentDetailActivity" to intentDetailActivity)
    }
    /**
     * These getters read the arguments on every access and use !!, so they throw if a key is
     * missing or if they are used before arguments are set.
     */
    private val intentAssignmentActivity get() = requireArguments().getParcelable<Intent>("intentAssignmentActivity")!!
    private val intentDetailActivity get() = requireArguments().getParcelable<Intent>("intentDetailActivity")!!

    /**
     * The view model is shared with the hosting activity, so classId, subject and classRoomDetail
     * written here are visible to other fragments of that activity, such as
     * HomeAssignmentFragment.
     */
    private val viewModel : AssignmentViewModel by activityViewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing classId falls back to 0 and a missing subject to an empty string, and both
            // are then used to look up the class detail.
            viewModel.classId = it.getLong("classId",0)
            viewModel.subject = it.getString("subject") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_class_empty_assignment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both buttons get their listeners only inside this callback, so they do nothing until the
        // class detail has arrived.
        viewModel.getClassDetail(viewModel.classId, viewModel.subject).observeOnce(viewLifecycleOwner) { classDetailEntry ->
            viewModel.classRoomDetail = classDetailEntry
            requireView().findViewById<MaterialButton>(R.id.createAssignmentButton)
                .setOnClickListener {_->
                    context?.let {
                        // When no network is available, a notice is shown through the activity's
                        // fragment manager instead of launching anything.
                        if (!Utility.hasNetworkAvailable(it))
                            Utility.createInternetNotAvailableHolder(requireActivity().supportFragmentManager)
                        else {
                            // The stored intent is copied so that the extra goes onto a fresh
                            // intent rather than onto the one held in the arguments.
                            val intent = Intent(intentAssignmentActivity)
                            // The class room taken from the detail loaded above is passed to the
                            // new activity under the classRoomEntry key.
                            intent.putExtra("classRoomEntry", classDetailEntry.classRoom)
                            startActivity(intent)
                        }
                    }
                }

            requireView().findViewById<LinearLayout>(R.id.shareClassDetailButton)
                .setOnClickListener {
                    createShareDialog()
                }
        }

        // Teachers see the create button and teacher hint, students see the student hint
        if (viewModel.user.userType == UserType.TEACHER){
            requireView().findViewById<ConstraintLayout>(R.id.emptySubmissionsTeaceherView)
                .visibility = View.VISIBLE
            requireView().findViewById<MaterialButton>(R.id.createAssignmentButton)
                .visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.emptySubmissionsStudentView)
                .visibility = View.GONE
        }else{
            requireView().findViewById<ConstraintLayout>(R.id.emptySubmissionsTeaceherView)
                .visibility = View.GONE
            requireView().findViewById<MaterialButton>(R.id.createAssignmentButton)
                .visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.emptySubmissionsStudentView)
                .visibility = View.VISIBLE
        }

    }


    private fun createShareDialog() {
        // Each string the view model emits becomes one text component in a new ShareableEntity,
        // which is handed to the share module with the GENERIC type. The host activity is cast to
        // AppCompatActivity, so any other host type would throw here.
        viewModel.getClassRoomShareText(this)
            .observe(viewLifecycleOwner) {
                val shareText = TextSharableComponent(it)
                val shareEntity = ShareableEntity()
                shareEntity.addComponent(shareText)
                ShareModuleBuilder().build().share(requireActivity() as AppCompatActivity, ShareType.GENERIC, shareEntity)
            }

    }


    companion object {
        @JvmStatic
        fun newInstance(classId: Long,
                        subject: String,
                        intentAssignmentActivity: Intent,
                        intentDetailActivity: Intent
        ) = ClassEmptyAssignmentFragment(
            intentAssignmentActivity,
            intentDetailActivity)
            .apply {
                // requireArguments succeeds because the secondary constructor has already set the
                // bundle, so classId and subject are stored next to the two intents for onCreate
                // to read back.
                requireArguments().apply {
                    putLong("classId", classId)
                    putString("subject", subject)
                }
            }
    }
}
