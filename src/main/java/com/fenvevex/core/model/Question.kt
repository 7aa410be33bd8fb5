package com.fenvevex.core.model

import android.os.Parcelable
import com.fenvevex.core.pojo.IQuestion
import kotlinx.android.parcel.Parcelize

/**
 * Question data class represent model for question data structure
 *
 * @property id this is the numeric id of the question.
 * @property questionId this is the string id of the question.
 * @property questionText this holds question string
 * @property parentQuestionId this holds the questionId of the parent question when questions are nested.
 * @property parentQuestion this houses question string that is related to current questionText
 * @property questionImages this field list hold list of image urls string
 * @property solutionImages this field list hold list of image urls string
 * @property exerciseId this field hold exercise Id string.
 * @property order this field hold order of the question.
 * @property answers this field holds the answer choices
 * @property correctAnswer this field holds the correct answer for currently question
 * @property answerHint this field holds Question Hint
 *
 */
@Parcelize
data class Question(
    val id: Long = 0,
    val questionId: String? = null,
    override var questionText: String? = null,
    val parentQuestionId: String? = null,
    val parentQuestion: String? = null,
    val questionImages: List<String>? = null,
    val solutionImages: List<String>? = null,
    override var exerciseId: String? = null,
    val answers: List<String>? = null,
    val correctAnswer: String? = null,
    val answerHint: String? = null,
    override var order: Int = 0

) : Parcelable, IQuestion
