/*
 * Declares a callback run after an invite share has completed.
 */
package com.fenvevex.assignmentcore.pojo

interface IInviteShareCompleteListener {
  fun onShareComplete()
}
