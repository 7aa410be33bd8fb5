/*
 * Parent question detail that implements IQuestionDetail with mutable defaults and collects its
 * child QuestionDetail entries.
 */
package com.fenvevex.core.model

import com.fenvevex.core.pojo.IQuestionDetail

class ParentQuestionDetail : IQuestionDetail {
    override var isCorrect = false
    override var answer: String? = ""
    override var parentQuestionId: String? = ""

    val questionList: MutableList<QuestionDetail> = ArrayList()
}
