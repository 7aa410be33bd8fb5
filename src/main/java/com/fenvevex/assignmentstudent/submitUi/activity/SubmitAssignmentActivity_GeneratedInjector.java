/*
 * Declares the one method that injects dependencies into a SubmitAssignmentActivity.
 */
package com.fenvevex.assignmentstudent.submitUi.activity;

public interface SubmitAssignmentActivity_GeneratedInjector {
  void injectSubmitAssignmentActivity(SubmitAssignmentActivity submitAssignmentActivity);
}
