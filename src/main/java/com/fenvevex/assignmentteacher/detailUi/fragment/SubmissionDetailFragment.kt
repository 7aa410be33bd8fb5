/*
 * Shows the students enrolled for an assignment and lets the teacher open one student's submission
 * or share the class. It reads the AssignmentDetail held by a view model that it shares with the
 * host activity. Once the view exists, the fragment attaches an empty recycler adaptor and then
 * observes the live data. Each non-null update stores the detail, sets the empty-class message and
 * wires both share cards. It also feeds the student entries to the adaptor and switches between
 * the list and the empty view. Tapping a student starts StudentSubmissionDetailActivity with that
 * student and the most recently stored detail.
 */
package com.fenvevex.assignmentteacher.detailUi.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.assignmentteacher.R
import com.fenvevex.assignmentteacher.detailUi.activity.StudentSubmissionDetailActivity
import com.fenvevex.assignmentteacher.detailUi.adaptor.SubmissionDetailRecyclerAdaptor
import com.fenvevex.assignmentteacher.detailUi.pojo.ISubmissionSelectListener
import com.fenvevex.assignmentteacher.detailUi.viewModel.AssignmentDetailViewModel
import com.fenvevex.core.model.AssignmentDetail
import com.fenvevex.core.model.StudentDetail
import com.fenvevex.share.IShareModule
import com.fenvevex.share.ShareModuleBuilder
import com.fenvevex.share.ShareType
import com.fenvevex.share.entity.ShareableEntity
import com.fenvevex.share.entity.component.TextSharableComponent
import dagger.hilt.android.AndroidEntryPoint

/**
 * A simple [Fragment] subclass.
 * Use the [SubmissionDetailFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
@AndroidEntryPoint
class SubmissionDetailFragment : Hilt_SubmissionDetailFragment() {

    /**
     * Created in onViewCreated and null before then; the observer reaches it only through a safe
     * call.
     */
    var adaptor: SubmissionDetailRecyclerAdaptor?=null

    /**
     * Replaced by each non-null live data emission, and read at tap time by the selection
     * listener.
     */
    var assignmentDetail:AssignmentDetail? = null

    /**
     * Scoped to the host activity, so this fragment and SubmissionQuestionFragment observe the
     * same view model instance and live data.
     */
    private val viewModel:AssignmentDetailViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_submission_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts with an empty list so the RecyclerView has an adaptor before any data arrives;
        // the observer later swaps content in with setContent.
        adaptor = SubmissionDetailRecyclerAdaptor(requireContext(), emptyList(),object:
            ISubmissionSelectListener {
            override fun onSubmissionSelected(studentDetail: StudentDetail) {
                val intent  = Intent(requireContext(),StudentSubmissionDetailActivity::class.java)
                // The receiving activity must read these extras under the same keys,
                // "studentDetail" and "assignmentDetail".
                intent.putExtra("studentDetail",studentDetail)
                intent.putExtra("assignmentDetail",assignmentDetail)
                requireActivity().startActivity(intent)
            }

        })

        view.findViewById<RecyclerView>(R.id.submissionRecyclerView).adapter = adaptor

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // requireView is only reached while a view exists.
        viewModel.getAssignmentDetailLiveData().observe(this.viewLifecycleOwner, Observer(){
            it?.run{
                assignmentDetail = it
                //set text for empty submission
                requireView().findViewById<MaterialTextView>(R.id.createClassText).text = "Class ${it.grade}${it.section} is empty! Invite students to your class to get started"
                //Init share button

                requireView().findViewById<CardView>(R.id.shareClassDetailButton).setOnClickListener {
                    // setOnClickListener replaces any earlier listener, so repeated emissions
                    // leave each card with one handler.
                    createShareDialog()
                }
                requireView().findViewById<CardView>(R.id.shareWhatsAppGroup).setOnClickListener {
                    createShareDialog()
                }
                //set content
                adaptor?.let { adaptor ->
                    adaptor.setContent(it.studentEntries)
                    // itemCount is read after setContent, so the check reflects the new entries;
                    // with zero students the list and WhatsApp card are hidden and the invite
                    // message shows.
                    if(adaptor.itemCount >0){
                        requireView().findViewById<RecyclerView>(R.id.submissionRecyclerView).visibility = View.VISIBLE
                        requireView().findViewById<CardView>(R.id.shareWhatsAppGroup).visibility = View.VISIBLE
                        requireView().findViewById<ConstraintLayout>(R.id.emptySubmissionsView).visibility = View.GONE
                    }
                    else{
                        requireView().findViewById<RecyclerView>(R.id.submissionRecyclerView).visibility = View.GONE
                        requireView().findViewById<CardView>(R.id.shareWhatsAppGroup).visibility = View.GONE
                        requireView().findViewById<ConstraintLayout>(R.id.emptySubmissionsView).visibility = View.VISIBLE
                    }
                }

            }

        })

    }

    /**
     * Wraps the view model's share text in one text component and hands it to a share module with
     * the generic share type; the cast needs the host to be an AppCompatActivity.
     */
    fun createShareDialog(){
        val text = viewModel.getCreateAssignmentShareText()
         val component = TextSharableComponent(text)

        val shareableEntity = ShareableEntity()
        shareableEntity.addComponent(component)

        // A new module is built on every tap rather than kept between clicks.
        val module: IShareModule = ShareModuleBuilder().build()
        module.share(requireActivity() as AppCompatActivity,ShareType.GENERIC,shareableEntity)
    }




    companion object {


        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment SubmissionDetailFragment.
         */
        @JvmStatic
        fun newInstance() =
            SubmissionDetailFragment().apply {
                // The bundle stays empty, and onCreate reads nothing from it.
                arguments = Bundle().apply {

                }
            }
    }
}
