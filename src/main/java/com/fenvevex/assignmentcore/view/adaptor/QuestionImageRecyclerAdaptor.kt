/*
 * Shows a list of question image URIs as Glide-loaded thumbnails in a RecyclerView. Each bound
 * cell opens FullscreenImageActivity with the whole list and the tapped image's index. setContent
 * swaps in a new list and redraws every row.
 */
package com.fenvevex.assignmentcore.view.adaptor

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.fenvevex.assignmentcore.R
import com.fenvevex.shared.imagePager.FullscreenImageActivity

class QuestionImageRecyclerAdaptor(val context: Context?, private var uriList: List<String>,) :
    RecyclerView.Adapter<QuestionImageRecyclerAdaptor.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The constructor's context is used when it is non-null; otherwise the parent's context
        // inflates the cell.
        val layoutInflater = LayoutInflater.from(context ?: parent.context)
        val view =
            layoutInflater.inflate(R.layout.cell_question_image, parent, false) as ViewGroup
        return ViewHolder(view)
    }
    override fun getItemCount(): Int {
        return uriList.size
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(uriList[position])
    }
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(uriString: String) {
            // With a null context, bind loads no image and attaches no click listener.
            context?.let {
                // The placeholder shows while loading, and the error drawable replaces it if
                // loading fails.
                val builder: RequestBuilder<Drawable> = Glide.with(it)
                    .load(uriString)
                    .placeholder(R.drawable.ic_studyroom)
                    .error(R.drawable.ic_wrong_selected)

                builder.into(itemView.findViewById<ImageView>(R.id.question_image))
                itemView.findViewById<ImageView>(R.id.question_image).setOnClickListener {
                    // The index is looked up at click time in the current list, so duplicate URI
                    // strings resolve to the first match.
                    val position = uriList.indexOf(uriString)
                    val intent = Intent(context, FullscreenImageActivity::class.java)
                    // The list is copied into an ArrayList because putExtra needs a Serializable
                    // list, which the List interface is not.
                    val list = ArrayList(uriList)
                    intent.putExtra("URI_LIST_DATA", list)
                    intent.putExtra("IMAGE_FULL_SCREEN_CURRENT_POS", position)
                    context?.startActivity(intent)
                }
            }

        }
    }

    fun setContent(uriList: List<String>) {
        // notifyDataSetChanged rebinds every visible row, since no per-item diff is computed.
        this.uriList = uriList
        notifyDataSetChanged()
    }
}
