/*
 * Lists textbooks for one classroom. Each row shows the publisher (hidden when null), the book
 * name, a details line built from the classroom grade and the book subject, and a cover image
 * loaded with Glide. A tap on a row calls onBookItemClicked with that row's book. The book list is
 * fixed when the adapter is built and there is no method to replace it, so showing a different
 * list needs a new adapter.
 */
package com.fenvevex.assignmentteacher.createUi.adaptor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.app.domain.dao.ClassRoomEntry
import com.fenvevex.assignmentteacher.R
import com.fenvevex.core.dao.BookEntry

class ClassTextBookListAdapter(
    val context: Context?,
    private val classRoom: ClassRoomEntry,
    private val bookList: List<BookEntry>,
    val onBookItemClicked: (BookEntry) -> Unit
) : RecyclerView.Adapter<ClassTextBookListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.layout_textbook_list_item, parent, false) as ViewGroup
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val book = bookList[position]
        holder.bind(book)
    }

    override fun getItemCount(): Int = bookList.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(book: BookEntry) {
            // The else branch sets GONE explicitly, so a recycled row that showed a publisher does
            // not keep it for a book without one.
            book.publisherName?.let {
                itemView.findViewById<MaterialTextView>(R.id.textBookAuthor).apply {
                    text = it
                    visibility = View.VISIBLE
                }
            } ?: kotlin.run {
                itemView.findViewById<MaterialTextView>(R.id.textBookAuthor).visibility = View.GONE
            }

            itemView.findViewById<MaterialTextView>(R.id.textBookTitle).apply {
                text = book.bookName
            }

            itemView.findViewById<MaterialTextView>(R.id.textBooKClassDetails).apply {
                // The grade comes from the single classroom passed to the adapter, so it is the
                // same on every row; only the subject changes per book. A null context turns each
                // bullet part into the text "null", because the template prints the null result of
                // the safe call.
                text = "CBSE    ${context?.getString(R.string.bullet)}    Grade ${classRoom.grade}    ${context?.getString(
                    R.string.bullet
                )}    ${book.subject}"
            }

            // Glide needs a context, so the image is loaded only when a context exists. The
            // fallback drawable is shown when Glide receives a null source.
            book.bookImage.let {
                context?.let { context ->
                    Glide.with(context)
                        .load(it)
                        .fallback(R.drawable.ic_dummy_book)
                        .into(itemView.findViewById<ImageView>(R.id.textBookImage))
                }
            }

            // Each bind replaces the click listener so that it captures the book now shown in this
            // row, not one from an earlier bind.
            itemView.setOnClickListener { onBookItemClicked(book) }
        }
    }

}
