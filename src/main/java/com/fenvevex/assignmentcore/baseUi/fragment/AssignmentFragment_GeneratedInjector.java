/*
 * Declares the hook that injects AssignmentFragment's dependencies into an instance.
 */
package com.fenvevex.assignmentcore.baseUi.fragment;

public interface AssignmentFragment_GeneratedInjector {
  void injectAssignmentFragment(AssignmentFragment assignmentFragment);
}
