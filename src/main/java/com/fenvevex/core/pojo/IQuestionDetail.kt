/*
 * Per-answer detail tied to its parent question by id and marked correct or not.
 */
package com.fenvevex.core.pojo

interface IQuestionDetail {
    var parentQuestionId: String?
    var isCorrect: Boolean
    val answer: String?
}
