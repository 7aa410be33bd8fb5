/*
 * Callback that receives the answer text of a chosen option.
 */
package com.fenvevex.assignmentstudent.submitUi.pojo

interface IOptionSelectListener {
    fun onOptionSelected(answer: String)
}
