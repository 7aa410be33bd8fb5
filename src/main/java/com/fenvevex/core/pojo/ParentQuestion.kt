/*
 * Groups child Question items in questionList. Equality looks only at the children, pairwise and
 * in order, by questionText; the group's own order, questionText and exerciseId are ignored.
 */
package com.fenvevex.core.pojo

import com.fenvevex.core.model.Question

class ParentQuestion: IQuestion {
    override var order: Int = 0
    override var questionText: String? = ""
    override var exerciseId: String? = ""

    var questionList: MutableList<Question> = ArrayList()

    /**
     * Size is checked first. Then, for example, texts [a, b] and [a, b] are equal, while [a, b]
     * and [b, a] differ at index 0.
     */
    override fun equals(other: Any?): Boolean {
        val comparedQuestion = other as? ParentQuestion ?: return false
        if (comparedQuestion.questionList.size != questionList.size) {
            return false
        }

        for (currentIndex in questionList.indices) {
            val currentQuestion = questionList[currentIndex]
            val comparedQuestion = comparedQuestion.questionList[currentIndex]

            if (currentQuestion.questionText != comparedQuestion.questionText) {
                return false
            }
        }

        return true
    }
}
