/*
 * Single-method interface that accepts an AssignmentDetailActivity instance for injection.
 */
package com.fenvevex.assignmentteacher.detailUi.activity;

public interface AssignmentDetailActivity_GeneratedInjector {
  void injectAssignmentDetailActivity(AssignmentDetailActivity assignmentDetailActivity);
}
