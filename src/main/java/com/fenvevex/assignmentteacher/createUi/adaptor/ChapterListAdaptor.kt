/*
 * Shows chapters as tappable rows, each with the chapter name and question count, and hands the
 * tapped chapter to the listener. Callers replace the data through setContent, which sorts by
 * chapter number and redraws every row. Assigning the public chapters property directly skips both
 * the sort and the redraw.
 */
package com.fenvevex.assignmentteacher.createUi.adaptor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView
import com.fenvevex.assignmentcore.pojo.IChapterSelectListener
import com.fenvevex.assignmentteacher.R
import com.fenvevex.core.model.Chapter

import java.util.Collections
import java.util.Comparator

class ChapterListAdaptor(
    val context: Context?,
    var chapters: List<Chapter>,
    private val listener: IChapterSelectListener
) : RecyclerView.Adapter<ChapterListAdaptor.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false so RecyclerView attaches the row itself; the cast throws if the
        // layout root is not a ViewGroup.
        val view = inflater.inflate(
            R.layout.cell_chapter_detail,
            parent, false
        ) as ViewGroup
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val chapter = chapters[position]
        holder.bind(chapter)
    }

    override fun getItemCount(): Int = chapters.size

    /**
     * Sorts a copy of the passed list by chapter number, then keeps that copy and redraws
     * every row.
     */
    fun setContent(chapters: List<Chapter>) {
        //sort chapters by number
        val sorted = chapters.toMutableList()
        Collections.sort(sorted, Comparator { o1, o2 -> o1.number.compareTo(o2.number) })
        this.chapters = sorted
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(chapter: Chapter) {
            itemView.findViewById<MaterialTextView>(R.id.chapterNameText).apply {
                text = chapter.chapterName
            }

            itemView.findViewById<MaterialTextView>(R.id.questionCountText).apply {
                text = chapter.questionCount.toString()
            }
            // The listener is set again on every bind, so a recycled row reports the chapter it
            // currently shows rather than an earlier one.
            itemView.setOnClickListener {
                listener.onChapterSelected(chapter)
            }


        }
    }
}
