/*
 * Turns flat question records into display lists in which questions sharing a non-empty
 * parentQuestionId are gathered under one group object, while questions without one stay as
 * standalone entries. All three companion functions make the same single pass over their input.
 * For each question they search the list built so far for a matching group and append to the first
 * match, otherwise they start a new group at the current position. Only questionsToIQuestionList
 * sorts by order first; the two detail functions keep input order, and the student variant first
 * wraps each record in a QuestionDetail.
 */
package com.fenvevex.core.utility

import com.fenvevex.core.model.ParentQuestionDetail
import com.fenvevex.core.model.Question
import com.fenvevex.core.model.QuestionDetail
import com.fenvevex.core.model.StudentQuestionDetail
import com.fenvevex.core.pojo.IQuestion
import com.fenvevex.core.pojo.IQuestionDetail
import com.fenvevex.core.pojo.ParentQuestion

import java.util.ArrayList

class CoreAppUtility  {

    companion object {
        /**
         * Example: orders 3 (parent P), 1 (no parent) and 2 (parent P) sort to 1, 2, 3 and give
         * [question 1, group P holding 2 then 3], so a group sits where its first member appeared.
         */
        fun questionsToIQuestionList(recvQuestionsList : List<Question>) : List<IQuestion> {
            val finalList : ArrayList<IQuestion> = arrayListOf();
            // Sorting a new mutable copy leaves the caller's list in its original order.
            val sortedQuestions = recvQuestionsList.toMutableList()

            sortedQuestions.sortWith(kotlin.Comparator { q1: Question, q2: Question ->
                q1.order.compareTo(q2.order)
            })

            sortedQuestions.forEach forEach@ { question ->
                var isParentQuestionFound = false

                 if(question.parentQuestionId.isNullOrEmpty().not()) {
                    finalList.forEach {
                        when(it) {
                            is ParentQuestion -> {
                                val parentQuestion = it
                                // Iterates a snapshot because this loop appends to questionList,
                                // and adding to the list being iterated would throw
                                // ConcurrentModificationException.
                                parentQuestion.questionList.toList().forEach { currentQuestion ->
                                    if(currentQuestion.parentQuestionId == question.parentQuestionId){
                                        // Every member of a matching group matches, so this flag
                                        // keeps the question from being added once per member, and
                                        // only the first matching group receives it.
                                        if(isParentQuestionFound.not()) {
                                            // Input is sorted ascending, so this lowers the
                                            // group's order only when it is larger than the new
                                            // question's, or sets it when the compared member has
                                            // order 0; a group at 2 receiving order 3 stays at 2.
                                            if (parentQuestion.order > question.order || currentQuestion.order == 0) {
                                                parentQuestion.order = question.order
                                            }

                                            isParentQuestionFound = true
                                            parentQuestion.questionList.add(question)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                else {
                    finalList.add(question)
                    // standalone questions need no parent wrapper
                    isParentQuestionFound = true
                }

                // Reached only for a parented question with no existing group, which becomes the
                // first member of a new group carrying its exerciseId and parent text.
                if(isParentQuestionFound.not()) {
                    val parentQuestion = ParentQuestion()

                    if(parentQuestion.order > question.order || parentQuestion.order == 0) {
                        parentQuestion.order = question.order
                    }

                    parentQuestion.exerciseId = question.exerciseId
                    parentQuestion.questionText = question.parentQuestion
                    parentQuestion.questionList.add(question)

                    finalList.add(parentQuestion)
                }
            }

            return finalList
        }

        /**
         * Groups are matched on ParentQuestionDetail.parentQuestionId and input order is kept, so
         * members of one parent still end up together under the first group even when other
         * questions came between them.
         */
        fun questionDetailsToIQuestionDetails(questionDetails : List<QuestionDetail>) : List<IQuestionDetail> {
            val finalList : ArrayList<IQuestionDetail> = arrayListOf();
            questionDetails.forEach forEach@ { question ->
                var isParentQuestionFound = false

                if(question.question.parentQuestionId.isNullOrEmpty().not()) {
                    finalList.forEach {
                        when(it) {
                            is ParentQuestionDetail -> {
                                val questionDetail = it
                                if(questionDetail.parentQuestionId == question.question.parentQuestionId){
                                    if(isParentQuestionFound.not()) {
                                        isParentQuestionFound = true
                                        questionDetail.questionList.add(question)
                                    }
                                }
                            }
                        }
                    }
                }
                else {
                    finalList.add(question)
                    // standalone questions need no parent wrapper
                    isParentQuestionFound = true
                }

                if(isParentQuestionFound.not()) {
                    val parentQuestion = ParentQuestionDetail()
                    parentQuestion.parentQuestionId = question.parentQuestionId
                    parentQuestion.questionList.add(question)

                    finalList.add(parentQuestion)
                }
            }

            return finalList
        }

        /**
         * Each student record becomes a QuestionDetail carrying its answer and isCorrect, then is
         * grouped the same way as in questionDetailsToIQuestionDetails.
         */
        fun studentQuestionDetailstoIQuestionDetails(studentQuestionDetails : List<StudentQuestionDetail>) : List<IQuestionDetail> {
            val finalList : ArrayList<IQuestionDetail> = arrayListOf();
            studentQuestionDetails.forEach forEach@ { currentQuestion ->

                var attemptedOption = currentQuestion.answer
                var isOptionMarkedAsWrong = currentQuestion.isCorrect
                var question = QuestionDetail(
                        currentQuestion.question,
                        0,
                        0,
                        0,
                        null,
                        attemptedOption,
                        isOptionMarkedAsWrong)
                var isParentQuestionFound = false

                // Copied onto the wrapper so a group created below gets this id, which later
                // records are matched against.
                question.parentQuestionId = currentQuestion.question.parentQuestionId

                if(currentQuestion.question.parentQuestionId.isNullOrEmpty().not()) {
                    finalList.forEach {
                        when(it) {
                            is ParentQuestionDetail -> {
                                val questionDetail = it
                                if(questionDetail.parentQuestionId == currentQuestion.question.parentQuestionId){
                                    if(isParentQuestionFound.not()) {
                                        isParentQuestionFound = true
                                        questionDetail.questionList.add(question)
                                    }
                                }
                            }
                        }
                    }
                }
                else {
                    finalList.add(question)
                    // standalone questions need no parent wrapper
                    isParentQuestionFound = true
                }

                if(isParentQuestionFound.not()) {
                    val parentQuestion = ParentQuestionDetail()
                    parentQuestion.parentQuestionId = question.parentQuestionId
                    parentQuestion.questionList.add(question)

                    finalList.add(parentQuestion)
                }
            }

            return finalList
        }
    }
}
