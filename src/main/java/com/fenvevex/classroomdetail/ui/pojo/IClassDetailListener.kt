/*
 * Callback contract through which a class detail screen requests student invitations.
 */
package com.fenvevex.classroomdetail.ui.pojo

interface IClassDetailListener {
    fun inviteStudents()
}
