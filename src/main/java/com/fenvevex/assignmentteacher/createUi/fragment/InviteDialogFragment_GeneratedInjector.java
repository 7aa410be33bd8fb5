/*
 * Single-method interface that accepts an InviteDialogFragment instance for injection.
 */
package com.fenvevex.assignmentteacher.createUi.fragment;

public interface InviteDialogFragment_GeneratedInjector {
  void injectInviteDialogFragment(InviteDialogFragment inviteDialogFragment);
}
