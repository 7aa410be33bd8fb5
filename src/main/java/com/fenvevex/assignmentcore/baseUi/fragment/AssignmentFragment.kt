/*
 * Shows the current user's assignments in a list and lets the user open an assignment or start a
 * new one, using a view model shared with the host activity. The arguments bundle carries two
 * template intents plus optional class keys, which onCreate copies into the shared view model and
 * a flag. onViewCreated picks a teacher or student adaptor by user type, and one LiveData observer
 * feeds the assignment list into whichever adaptor was made. Taps on rows and on the create button
 * check the network, log a tracking event and start a copy of one of the template intents. The
 * button's action depends on whether the fragment was opened from a class.
 */
package com.fenvevex.assignmentcore.baseUi.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.fenvevex.assignmentcore.R
import com.fenvevex.assignmentcore.baseUi.activity.AssignmentClassSelectActivity
import com.fenvevex.assignmentcore.baseUi.adaptor.AssignmentAdaptor
import com.fenvevex.assignmentcore.baseUi.adaptor.StudentAssignmentAdaptor
import com.fenvevex.assignmentcore.baseUi.pojo.IAssignmentDetailSelectListener
import com.fenvevex.assignmentcore.baseUi.viewModel.AssignmentViewModel
import com.fenvevex.core.dao.AssignmentEntry
import com.fenvevex.core.dao.ClassDetailEntry
import com.fenvevex.core.pojo.UserType
import com.fenvevex.shared.extension.observeOnce
import com.fenvevex.shared.userPreferences.UserSharedPreferences
import com.fenvevex.shared.utility.Utility
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AssignmentFragment : Hilt_AssignmentFragment {
    /**
     * Scoped to the host activity, so the classId and subject written in onCreate are seen by
     * every fragment in that activity, and the last fragment created sets them.
     */
    internal val viewModel: AssignmentViewModel by activityViewModels()
    /**
     * Set from the arguments and false when the key is absent; it chooses the tracking strings and
     * how the create button behaves.
     */
    private var isClassEntry = false

    @Inject
    lateinit var sharedPreferences: UserSharedPreferences
    /**
     * At most one of the two adaptors is built, chosen by user type, and the other stays null; the
     * list observer therefore updates only the one that exists.
     */
    private var teacherAdaptor: AssignmentAdaptor? = null
    private var studentAdaptor: StudentAssignmentAdaptor? = null
    // The intents travel in the arguments, so a fragment the system rebuilds keeps them.
    internal val intentAssignmentActivity: Intent get() = requireArguments().getParcelable("intentAssignmentActivity")!!
    /**
     * Read from the arguments on every access, and the !! throws if the key is missing.
     */
    private val intentDetailActivity: Intent get() = requireArguments().getParcelable("intentDetailActivity")!!

    /**
     * The empty constructor lets the system re-create the fragment, and the saved arguments are
     * put back before onCreate runs.
     */
    constructor() : super()
    constructor(intentAssignmentActivity: Intent, intentDetailActivity: Intent) : super()
    {
        // Both factories go through this constructor, so the class keys added later land in this
        // same bundle.
        arguments = bundleOf("intentAssignmentActivity" to intentAssignmentActivity, "intentDetailActivity" to intentDetailActivity)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any bundle makes this block run, even one holding only the intents; missing keys then
        // give classId 0, subject "" and isClassEntry false.
        arguments?.let {
            viewModel.classId = arguments!!.getLong("classId", 0)
            viewModel.subject = arguments!!.getString("subject") ?: ""
            isClassEntry = arguments!!.getBoolean("isClassEntry")

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_assignment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val user = viewModel.user

        // Only TEACHER and STUDENT get an adaptor, so any other user type sees an empty list.
        if (user.userType == UserType.TEACHER) {
            teacherAdaptor = AssignmentAdaptor(requireContext(),
                emptyList(),
                object : IAssignmentDetailSelectListener{
                    override fun onAssignDetailSelect(assignment: AssignmentEntry) {
                        // When there is no network, an offline notice is shown and nothing opens;
                        // when context is null the check is skipped and the click goes on.
                        if (context != null && !Utility.hasNetworkAvailable(context!!)) {
                            Utility.createInternetNotAvailableHolder(requireActivity().supportFragmentManager)
                            return
                        }
                        // The copy constructor keeps the stored template intent free of the extras
                        // added here.
                        val intent = Intent(intentDetailActivity)
                        intent.putExtra("assignmentId", assignment.assignmentId)
                        intent.putExtra("classId", assignment.classId)
                        if (isClassEntry) {
                            // The event name depends on whether the fragment was opened from a
                            // class or from the home screen.
                            viewModel.trackEvent(resources.getString(R.string.choose_view_detail_homework_class_detail))
                        } else {
                            viewModel.trackEvent(resources.getString(R.string.choose_view_detail_homework_homescreen))
                        }
                        startActivity(intent)
                    }

                })
            // Stable ids are turned off.
            teacherAdaptor?.setHasStableIds(false)
            val assignmentView =
                requireView().findViewById<RecyclerView>(R.id.assignmentRecyclerView)
            assignmentView.adapter = teacherAdaptor

        } else if (user.userType == UserType.STUDENT) {
            studentAdaptor = StudentAssignmentAdaptor(requireContext(),
                sharedPreferences,
                emptyList(),
                object : IAssignmentDetailSelectListener {
                    override fun onAssignDetailSelect(assignment: AssignmentEntry) {
                        if (context != null && !Utility.hasNetworkAvailable(context!!)) {
                            Utility.createInternetNotAvailableHolder(requireActivity().supportFragmentManager)
                            return
                        }
                        // A student's tap goes to the detail screen only if the assignment has at
                        // least one submission; for example, totalSubmission 0 opens the
                        // assignment screen instead.
                        if (assignment.totalSubmission > 0) {
                            val intent = Intent(intentDetailActivity)
                            intent.putExtra("assignmentId", assignment.assignmentId)
                            intent.putExtra("classId", assignment.classId)
                            if (isClassEntry) {
                                viewModel.trackEvent(resources.getString(R.string.choose_view_detail_homework_class_detail))
                            } else {
                                viewModel.trackEvent(resources.getString(R.string.choose_view_detail_homework_homescreen))
                            }
                            startActivity(intent)

                        } else {
                            val intent = Intent(intentAssignmentActivity)
                            intent.putExtra("assignmentId", assignment.assignmentId)
                            intent.putExtra("classId", assignment.classId)
                            if (isClassEntry) {
                                viewModel.trackEvent(resources.getString(R.string.choose_view_detail_homework_class_detail))
                            } else {
                                viewModel.trackEvent(resources.getString(R.string.choose_view_detail_homework_homescreen))
                            }
                            startActivity(intent)

                        }
                    }

                })
            studentAdaptor?.setHasStableIds(false)
            val assignmentView =
                requireView().findViewById<RecyclerView>(R.id.assignmentRecyclerView)
            assignmentView.adapter = studentAdaptor
        }
        val assignmentContentLiveData = viewModel.assignmentContentLifeData
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed; null
        // lists are skipped, and each list replaces the adaptor's content.
        assignmentContentLiveData.observe(viewLifecycleOwner, Observer<List<AssignmentEntry>?> {
            if (it != null)
                when (viewModel.user.userType) {
                    UserType.TEACHER -> {
                        teacherAdaptor?.setContent(it)
                    }
                    UserType.STUDENT -> {
                        studentAdaptor?.setContent(it)
                    }
                }
        })

        if (isClassEntry) {
            // The button gets its listener only after the first class detail arrives, and
            // observeOnce stops listening after that; until then, taps do nothing.
            val classDetailLiveData = viewModel.getClassDetail(viewModel.classId, viewModel.subject)
            classDetailLiveData.observeOnce(viewLifecycleOwner, Observer<ClassDetailEntry> { classDetailEntry ->
                val createAssignmentButton =
                    requireView().findViewById<MaterialButton>(R.id.createAssignmentButton)
                createAssignmentButton.setOnClickListener {
                    // When the fragment is detached, no screen opens, but the tracking event below
                    // still runs on every tap.
                    if (context != null) {
                        if (!Utility.hasNetworkAvailable(context!!)) {
                            Utility.createInternetNotAvailableHolder(requireActivity().supportFragmentManager)
                        } else {
                            val intent = Intent(intentAssignmentActivity)
                            // The new-assignment screen receives the class room of the loaded
                            // detail, so the user doesn't pick a class there.
                            intent.putExtra("classRoomEntry", classDetailEntry.classRoom)
                            startActivity(intent)
                        }
                    }
                    viewModel.trackEvent(resources.getString(R.string.choose_assign_homework_class_detail))
                }
            })
        } else {
            val createAssignmentButton =
                requireView().findViewById<MaterialButton>(R.id.createAssignmentButton)
            createAssignmentButton.setOnClickListener {
                if (context != null) {
                    if (!Utility.hasNetworkAvailable(context!!)) {
                        Utility.createInternetNotAvailableHolder(requireActivity().supportFragmentManager)
                    } else {
                        // Outside a class, the user first picks a class; both template intents go
                        // along as extras so that screen gets the same targets this fragment
                        // holds.
                        val intent = Intent(requireActivity(), AssignmentClassSelectActivity::class.java)
                        intent.putExtra("intentAssignmentActivity", intentAssignmentActivity)
                        intent.putExtra("intentDetailActivity", intentDetailActivity)
                        startActivity(intent)
                    }
                    // Here the event is logged only when context is present, whether or not the
                    // screen opened.
                    viewModel.trackEvent(resources.getString(R.string.choose_assign_homework_homescreen))

                }
            }
        }


        // Teachers see the create button and students don't; any other type keeps the layout's
        // default visibility.
        if (viewModel.user.userType == UserType.TEACHER) {
            val createAssignmentButton =
                requireView().findViewById<MaterialButton>(R.id.createAssignmentButton)
            createAssignmentButton.visibility = View.VISIBLE
        } else if (viewModel.user.userType == UserType.STUDENT) {
            val createAssignmentButton =
                requireView().findViewById<MaterialButton>(R.id.createAssignmentButton)
            createAssignmentButton.visibility = View.GONE


        }
    }

    companion object {
        /**
         * Creates a new instance of this fragment whose arguments hold only the two intents.
         *
         * @param intentAssignmentActivity Intent used to open the assignment screen.
         * @param intentDetailActivity Intent used to open the assignment detail screen.
         * @return A new instance of fragment AssignmentFragment.
         */
        @JvmStatic
        fun newInstance(intentAssignmentActivity: Intent, intentDetailActivity: Intent) =
            // The non-null arguments still run the arguments block in onCreate, so the shared view
            // model gets classId 0 and an empty subject.
            AssignmentFragment(intentAssignmentActivity, intentDetailActivity)

        /**
         * Adds the class keys to the bundle made by the constructor, before the fragment is
         * attached, so onCreate reads them; for example, newInstance(42, "Math", true, a, d) sets
         * classId 42, subject "Math" and isClassEntry true.
         */
        fun newInstance(classId: Long, subject: String, isClassEntry : Boolean, intentAssignmentActivity: Intent, intentDetailActivity: Intent) =
            AssignmentFragment(intentAssignmentActivity, intentDetailActivity).apply {

                // requireArguments doesn't throw here, because the constructor has just set the
                // arguments.
                requireArguments().apply {
                    putLong("classId", classId)
                    putString("subject", subject)
                    putBoolean("isClassEntry",isClassEntry)

                }
            }
    }
}
