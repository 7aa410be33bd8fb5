package com.fenvevex.core.model

/**
 * This class data hold result counts for statistics
 *
 * @property correctAnswer this field indicate how many time student answer correctAnswer
 * @property wrongAnswer this field indicate how many time student answer wrongAnswer
 * @property unAnswered this field indicate how many time student do not answer the question.
 *
 */
data class ResultCounts(val correctAnswer: Int, val wrongAnswer: Int, val unAnswered: Int)
