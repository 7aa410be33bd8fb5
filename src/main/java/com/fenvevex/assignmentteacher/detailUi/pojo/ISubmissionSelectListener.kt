/*
 * Callback for reacting when one student's submission is picked.
 */
package com.fenvevex.assignmentteacher.detailUi.pojo

import com.fenvevex.core.model.StudentDetail

interface ISubmissionSelectListener {
    fun onSubmissionSelected(studentDetail: StudentDetail)
}
