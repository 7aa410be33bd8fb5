/*
 * Shows ClassBook items in a RecyclerView, inflating each row from class_book_cell and filling it
 * with the book's name, its subject, a grade label and a cover loaded through Glide. The grade is
 * fixed for each adapter instance and appears on every row. The book list can be swapped at any
 * time through setContent.
 */
package com.fenvevex.classroomcreate.ui.adaptor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.classroomcreate.R
import com.fenvevex.core.model.ClassBook

class ClassBookRecyclerViewAdaptor (
    val context: Context?,
    private val grade: String,
    private var bookList: List<ClassBook>,
) :
    RecyclerView.Adapter<ClassBookRecyclerViewAdaptor.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.class_book_cell, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(bookList[position])
    }

    override fun getItemCount(): Int {
        return bookList.size
    }

    /**
     * Keeps the passed list by reference and calls notifyDataSetChanged, so every visible row is
     * rebound against the new contents.
     */
    fun setContent(bookList: List<ClassBook>) {
        this.bookList = bookList
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        fun bind(book: ClassBook) {
            itemView.findViewById<MaterialTextView>(R.id.bookNameText).text = book.bookName
            // Every row uses the grade given to the adapter, so a grade of "5" shows "Grade 5"
            // whatever the book.
            itemView.findViewById<MaterialTextView>(R.id.bookGradeText).text = "Grade $grade"
            itemView.findViewById<MaterialTextView>(R.id.bookSubjectText).text = book.subject
            // The image loads when a context was given; a book without one shows the fallback
            // image.
            book.bookImage.let { image ->
                context?.let {
                    Glide.with(it)
                        .load(image)
                        .fallback(R.drawable.ic_dummy_book)
                        .into(itemView.findViewById<ImageView>(R.id.bookImageView))
                }
            }
        }
    }
}
