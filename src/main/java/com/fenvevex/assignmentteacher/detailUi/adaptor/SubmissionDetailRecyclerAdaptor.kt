/*
 * Lists the students of an assignment with their submission status, one row each, and reports a
 * tapped row through ISubmissionSelectListener. Each row shows an avatar letter tinted by
 * AppUtility.getNameColor and a profile image loaded with Glide when one is set. It also shows the
 * name and either a pending label or a correct/total score. setContent swaps the list and redraws
 * all rows.
 */
package com.fenvevex.assignmentteacher.detailUi.adaptor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.assignmentteacher.R
import com.fenvevex.assignmentteacher.detailUi.pojo.ISubmissionSelectListener
import com.fenvevex.core.model.StudentDetail
import com.fenvevex.core.ui.AppUtility
import com.fenvevex.shared.ui.helper.CircularImageView

class SubmissionDetailRecyclerAdaptor(
    val context: Context?,
    private var studentDetails : List<StudentDetail>,
    private val listener : ISubmissionSelectListener
) : RecyclerView.Adapter<SubmissionDetailRecyclerAdaptor.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubmissionDetailRecyclerAdaptor.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val cellForRow = inflater.inflate(R.layout.cell_user_submission,parent, false) as ViewGroup
        return ViewHolder(cellForRow)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(studentDetails[position])
    }
    override fun getItemCount(): Int {
        return studentDetails.size
    }

    /**
     * The whole list is swapped and every row is rebound, with no per-item change tracking.
     */
    fun setContent(studentDetails: List<StudentDetail>) {
        this.studentDetails = studentDetails
        notifyDataSetChanged()
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(studentDetail: StudentDetail) {

            // userName may be missing or empty, in which case the avatar text is left blank. The
            // uppercased first letter is both the avatar text and the key for its tint colour.
            val captialFirstLetter = studentDetail.user.userName?.firstOrNull()?.uppercaseChar()
            itemView.findViewById<MaterialTextView>(R.id.profileText).text = captialFirstLetter?.toString() ?: ""

            if (captialFirstLetter != null) {
                itemView.findViewById<MaterialTextView>(R.id.profileText).background.setTint( AppUtility.getNameColor(captialFirstLetter))
            }

            // With no image the view is made INVISIBLE rather than GONE, so it still takes up its
            // space in the layout. A null URL and an empty URL both take this path.
            if (!studentDetail.user.profileImage.isNullOrEmpty()) {
                itemView.findViewById<CircularImageView>(R.id.studentProfileImage).visibility = View.VISIBLE
                // context must be non-null whenever a row has a profile image, or the !! throws.
                Glide.with(context!!)
                    .load(studentDetail.user.profileImage)
                    .fallback(R.drawable.ic_dummy_profile)
                    .into(itemView.findViewById<CircularImageView>(R.id.studentProfileImage))
            }else{
                itemView.findViewById<CircularImageView>(R.id.studentProfileImage).visibility = View.INVISIBLE
            }
            itemView.findViewById<MaterialTextView>(R.id.userName).text = studentDetail.user.userName
            // A student with no correct and no wrong answers counts as not yet submitted.
            // Otherwise the score counts only correct answers against totalQuestions: 3 correct, 1
            // wrong and 5 total shows 3/5.
            if (studentDetail.correctAnswer + studentDetail.wrongAnswer == 0) {
                itemView.findViewById<LinearLayout>(R.id.submissionLayout).visibility = View.GONE
                itemView.findViewById<MaterialTextView>(R.id.pendingSubmissionText).visibility = View.VISIBLE
            } else {
                itemView.findViewById<LinearLayout>(R.id.submissionLayout).visibility = View.VISIBLE
                itemView.findViewById<MaterialTextView>(R.id.pendingSubmissionText).visibility = View.GONE
                itemView.findViewById<MaterialTextView>(R.id.submissionQuestionText).text =
                    "${studentDetail.correctAnswer}/${studentDetail.totalQuestions}"
            }

            // The listener is set again on every bind, so a recycled row always reports the
            // student it currently shows.
            itemView.setOnClickListener {
                listener.onSubmissionSelected(studentDetail)
            }
        }
    }

}
