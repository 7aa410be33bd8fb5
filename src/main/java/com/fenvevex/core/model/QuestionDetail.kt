package com.fenvevex.core.model

import com.fenvevex.core.pojo.IQuestionDetail

/**
 * this class holds a question together with its answer counts and the given answer
 */
data class QuestionDetail(
    val question: Question,
    var correctAnswer: Int,
    var wrongAnswer: Int,
    var unanswered: Int,
    override var parentQuestionId: String? = "",
    override var answer:String?,
    override var isCorrect: Boolean = false
):IQuestionDetail
