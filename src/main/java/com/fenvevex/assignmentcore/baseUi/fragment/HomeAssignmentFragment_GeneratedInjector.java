/*
 * Declares the hook that injects HomeAssignmentFragment's dependencies into an instance.
 */
package com.fenvevex.assignmentcore.baseUi.fragment;

public interface HomeAssignmentFragment_GeneratedInjector {
  void injectHomeAssignmentFragment(HomeAssignmentFragment homeAssignmentFragment);
}
