/*
 * Callback through which a chosen list of IQuestion objects is handed back to a listener.
 */
package com.fenvevex.assignmentteacher.createUi.pojo

import com.fenvevex.core.pojo.IQuestion

interface IQuestionSelectListener {
    fun onSelectQuestions(questionIds: List<IQuestion>)
}
