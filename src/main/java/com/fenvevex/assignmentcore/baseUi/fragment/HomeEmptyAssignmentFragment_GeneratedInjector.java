/*
 * Declares the hook that injects HomeEmptyAssignmentFragment's dependencies into an instance.
 */
package com.fenvevex.assignmentcore.baseUi.fragment;

public interface HomeEmptyAssignmentFragment_GeneratedInjector {
  void injectHomeEmptyAssignmentFragment(HomeEmptyAssignmentFragment homeEmptyAssignmentFragment);
}
