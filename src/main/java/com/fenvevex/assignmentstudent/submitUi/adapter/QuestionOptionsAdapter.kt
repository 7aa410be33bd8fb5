/*
 * Shows a question's answer choices as a single-choice list, each row lettered from its option
 * index and styled as selected or not. Selection state lives in the isSelected flags of the
 * options list. A row click clears every flag, sets the clicked one, redraws the whole list and
 * then reports the chosen answer text to the listener. setContents replaces the list and also
 * redraws everything.
 */
package com.fenvevex.assignmentstudent.submitUi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.fenvevex.assignmentstudent.R
import com.fenvevex.assignmentstudent.submitUi.pojo.IOptionSelectListener
import com.fenvevex.assignmentstudent.submitUi.pojo.QuestionOption
import kotlinx.android.synthetic.main.layout_question_option_list_item.view.*

class QuestionOptionsAdapter(
    val context: Context?,
    var options: List<QuestionOption>,
    val listener: IOptionSelectListener
) : RecyclerView.Adapter<QuestionOptionsAdapter.ViewHolder>() {
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Styling comes only from option.isSelected, so a recycled row always gets one of the two
         * styles reapplied instead of keeping the previous item's look.
         */
        fun bind(option: QuestionOption, position: Int) {
            itemView.optionIndex.text = getCharByIndexPosition(option.optionIndex).toString() + ". "
            itemView.optionAnswer.text = option.answer

            if (option.isSelected)
                selectAnswer()
            else
                unSelectAnswer()

            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Flags are updated before the listener call, so they already mark the new
                    // choice when the listener runs.
                    highlightSelectedOption(position)
                    listener.onOptionSelected(option.answer)
                }
            })
        }

        private fun selectAnswer() {
            // The !! throws if the adapter was built with a null context, so binding needs a
            // non-null context.
            itemView.background =
                ContextCompat.getDrawable(context!!, R.drawable.question_option_selected_drawable)
            itemView.optionIndex.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorPrimary
                )
            )
            itemView.optionIndex.typeface = ResourcesCompat.getFont(context, R.font.quicksand_bold)
            itemView.optionAnswer.typeface =
                ResourcesCompat.getFont(context, R.font.quicksand_bold)
        }

        private fun unSelectAnswer() {
            itemView.background =
                ContextCompat.getDrawable(context!!, R.drawable.question_option_drawable)
            itemView.optionIndex.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.lightGrey
                )
            )
            itemView.optionIndex.typeface =
                ResourcesCompat.getFont(context, R.font.quicksand_regular)
            itemView.optionAnswer.typeface =
                ResourcesCompat.getFont(context, R.font.quicksand_regular)
        }

        /**
         * Maps a zero-based index to a letter by character arithmetic: 0 gives 'A' and 2 gives
         * 'C'. The label uses the option's own optionIndex, not the row position.
         */
        private fun getCharByIndexPosition(index: Int): Char {
            return 'A' + index
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        return ViewHolder(
            inflater.inflate(
                R.layout.layout_question_option_list_item,
                parent,
                false
            ) as ViewGroup
        )
    }

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(options[position], position)
    }

    fun setContents(options: List<QuestionOption>) {
        this.options = options
        notifyDataSetChanged()
    }

    // Leaves exactly one option selected. The position must fall within options, or the indexing
    // throws after every flag has already been cleared.
    fun highlightSelectedOption(position: Int) {
        for (option in options)
            option.isSelected = false
        options[position].isSelected = true

        notifyDataSetChanged()
    }
}
