/*
 * Common shape of a question: its display order, its text and its exercise id.
 */
package com.fenvevex.core.pojo

interface IQuestion {
    var order: Int
    var questionText: String?
    var exerciseId: String?
}
