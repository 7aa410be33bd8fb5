/*
 * Shows questions, each in a ParentQuestionViewLayout with a selection checkbox, and puts an
 * exercise heading above the first question of each exercise. setContent sorts the questions by
 * order, stores the exercises and clears the heading map before redrawing. selectedQuestions is
 * shared by the holders and setSelectedQuestions, and every bind and every checkbox tap passes the
 * whole list to onSelectQuestions. Headings are worked out while binding from
 * exerciseHeadingAdded, which must be cleared whenever questionsList changes.
 */
package com.fenvevex.assignmentteacher.createUi.adaptor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenvevex.assignmentcore.view.ParentQuestionViewLayout
import com.fenvevex.assignmentteacher.R
import com.fenvevex.assignmentteacher.createUi.pojo.IQuestionSelectListener
import com.fenvevex.core.model.Exercise
import com.fenvevex.core.pojo.IQuestion
import com.fenvevex.core.pojo.ParentQuestion

import java.util.ArrayList
import java.util.Comparator

class QuestionListAdaptor(
    val context: Context?,
    var questionsList: List<IQuestion>,
    var exercises: List<Exercise>,
    val listener: IQuestionSelectListener
) : RecyclerView.Adapter<QuestionListAdaptor.ViewHolder>() {


    /**
     * Kept in the order questions were added; contains and remove compare by equals, so two equal
     * questions count as one selection.
     */
    val selectedQuestions = mutableListOf<IQuestion>()

    /**
     * Maps an exercise id to the position of the row that shows its heading. Entries hold the first
     * position in list order for the exercise, whatever the bind order. For example, if rows 0 to 2
     * share exercise "e1", the map holds e1 -> 0 and rows 1 and 2 hide the heading.
     */
    private var exerciseHeadingAdded = mutableMapOf<String, Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(
            R.layout.cell_question_detail,
            parent,
            false
        ) as ViewGroup
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val question = questionsList[position]
        var showHeading = false
        // A null exercise id leaves showHeading false. An empty id is never stored, so it falls to
        // the else-if, where get returns null, which never equals a position, so no heading is
        // shown.
        question.exerciseId?.let {
            //check if heading is already added for exercise, if not, add at position

            if (exerciseHeadingAdded.containsKey(it).not() && it.isNotEmpty()) {
                // The index of the first match in the whole list is stored, not the bound
                // position. If an exercise spans rows 3 to 6 and row 5 binds first, the map
                // records 3 and row 5 hides its heading.
                exerciseHeadingAdded[it] = questionsList.indexOfFirst { q -> q.exerciseId == it }

                showHeading = exerciseHeadingAdded[it] == position
            } else if (exerciseHeadingAdded.get(it) == position) {
                // The value written here is the one already stored, so the map is unchanged; this
                // branch only turns the heading back on when its row is bound again.
                exerciseHeadingAdded[it] = position
                showHeading = true
            } else {
                //dont show heading
                showHeading = false
            }
        }


        // Holders showing a ParentQuestion are marked not recyclable, so RecyclerView discards
        // them when they leave the screen instead of reusing them for other rows.
        if (question is ParentQuestion) {
            holder.setIsRecyclable(false)
        }
        holder.bind(question, showHeading)
    }

    override fun getItemCount(): Int = questionsList.size

    fun setContent(recvQuestionsList: List<IQuestion>, exercises: List<Exercise>) {
        //sort questions by order
        val questions = ArrayList<IQuestion>(recvQuestionsList)
        // A copy is sorted, so the caller's list keeps its order; the sort is stable, so questions
        // with the same order keep the order they arrived in.
        questions.sortWith(Comparator { o1, o2 -> o1.order.compareTo(o2.order) })
        this.questionsList = questions
        this.exercises = exercises
        // The map is replaced because its stored positions refer to the old list and would put
        // headings on the wrong rows.
        this.exerciseHeadingAdded = mutableMapOf()

        notifyDataSetChanged()
    }

    fun setSelectedQuestions(questions: List<IQuestion>) {
        // Only questions not already selected are added, and none are removed, so earlier
        // selections stay; the listener then gets the merged list.
        questions.forEach { if (!selectedQuestions.contains(it)) selectedQuestions.add(it) }
        listener.onSelectQuestions(selectedQuestions)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(parentQuestion: IQuestion, showHeading: Boolean) {

            itemView.findViewById<ParentQuestionViewLayout>(R.id.questionMainLayout)
                .setQuestions(
                    parentQuestion = parentQuestion,
                    isSeeMoreDisabled = false
                )


            // The icon is set from selectedQuestions on every bind because a recycled view may
            // still show the previous row's checkbox state.
            if (selectedQuestions.contains(parentQuestion)) {
                itemView.findViewById<ImageView>(R.id.questionSelectCheckBox)
                    .setImageResource(R.drawable.ic_checkbox_selected)

            } else {
                itemView.findViewById<ImageView>(R.id.questionSelectCheckBox)
                    .setImageResource(R.drawable.ic_checkbox_unselected)

            }

            // This runs on every bind, so the listener is called while scrolling as well as on
            // taps.
            listener.onSelectQuestions(selectedQuestions)

            itemView.findViewById<TextView>(R.id.headingText).apply {
                visibility = View.VISIBLE
            }

            if (showHeading) {
                // If several exercises share the id, the last match's name is shown; if none
                // match, the heading stays visible and its text is left as it was.
                exercises.forEach {
                    if (parentQuestion.exerciseId == it.id) {
                        itemView.findViewById<TextView>(R.id.headingText).apply {
                            visibility = View.VISIBLE
                            text = it.exerciseName
                        }
                    }
                }
            } else {
                itemView.findViewById<TextView>(R.id.headingText).apply {
                    visibility = View.GONE
                }
            }


            itemView.findViewById<ImageView>(R.id.questionSelectCheckBox).apply {
                // The handler captures this bind's question and toggles it in or out of the
                // selection. It updates only this row's icon and reports the full selection
                // without rebinding other rows.
                setOnClickListener {
                    if (selectedQuestions.contains(parentQuestion)) {
                        selectedQuestions.remove(parentQuestion)
                        itemView.findViewById<ImageView>(R.id.questionSelectCheckBox)
                            .setImageResource(R.drawable.ic_checkbox_unselected)
                    } else {
                        selectedQuestions.add(parentQuestion)
                        itemView.findViewById<ImageView>(R.id.questionSelectCheckBox)
                            .setImageResource(R.drawable.ic_checkbox_selected)
                    }
                    listener.onSelectQuestions(selectedQuestions)
                }
            }

        }
    }
}
