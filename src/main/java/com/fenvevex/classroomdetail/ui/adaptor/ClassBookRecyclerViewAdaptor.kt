/*
 * Binds a list of books to RecyclerView rows, one row per book, and every row shows the same
 * classroom's grade. onCreateViewHolder inflates the class_book_cell layout, and onBindViewHolder
 * passes the book at the row's position to ViewHolder.bind. bind fills the name, grade and subject
 * texts and asks Glide to load the cover image. The row count always equals the size of the book
 * list given to the constructor.
 */
package com.fenvevex.classroomdetail.ui.adaptor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.app.domain.dao.ClassRoomEntry
import com.fenvevex.classroomdetail.R
import com.fenvevex.core.dao.BookEntry

class ClassBookRecyclerViewAdaptor(
    val context: Context?, private val classRoom: ClassRoomEntry,
    private val bookList: List<BookEntry>
) : RecyclerView.Adapter<ClassBookRecyclerViewAdaptor.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false so the RecyclerView can attach the row itself, and the cast fails
        // if the layout's root is not a ViewGroup.
        val view = inflater.inflate(R.layout.class_book_cell, parent, false) as ViewGroup
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(bookList[position])
    }

    override fun getItemCount(): Int {
        return bookList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(book: BookEntry) {
            itemView.findViewById<MaterialTextView>(R.id.bookNameText).text = book.bookName
            // The grade comes from the classroom, not the book, so every row shows the same label;
            // for example, grade "5" shows "Grade 5".
            itemView.findViewById<MaterialTextView>(R.id.bookGradeText).text = "Grade " + classRoom.grade
            itemView.findViewById<MaterialTextView>(R.id.bookSubjectText).text = book.subject
            val bookPicture: String? = book.bookImage
            // Glide needs a non-null context. A book with no image URL shows the fallback.
            if (context != null) {
                Glide.with(context)
                    .load(bookPicture)
                    .fallback(com.fenvevex.assignmentteacher.R.drawable.ic_dummy_book)
                    .into(itemView.findViewById<ImageView>(R.id.bookImageView))
            }
        }
    }
}
