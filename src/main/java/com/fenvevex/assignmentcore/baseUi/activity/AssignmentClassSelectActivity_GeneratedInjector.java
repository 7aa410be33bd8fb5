/*
 * Declares the hook that injects AssignmentClassSelectActivity's dependencies into an instance.
 */
package com.fenvevex.assignmentcore.baseUi.activity;

public interface AssignmentClassSelectActivity_GeneratedInjector {
  void injectAssignmentClassSelectActivity(AssignmentClassSelectActivity assignmentClassSelectActivity);
}
