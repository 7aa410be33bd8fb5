/*
 * Holds one answer choice with its index and a mutable selection flag.
 */
package com.fenvevex.assignmentstudent.submitUi.pojo

data class QuestionOption(var isSelected: Boolean, val answer: String, val optionIndex: Int)
