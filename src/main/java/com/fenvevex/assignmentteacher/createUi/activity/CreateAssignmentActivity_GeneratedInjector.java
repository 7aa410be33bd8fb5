/*
 * Single-method interface that accepts a CreateAssignmentActivity instance for injection.
 */
package com.fenvevex.assignmentteacher.createUi.activity;

public interface CreateAssignmentActivity_GeneratedInjector {
  void injectCreateAssignmentActivity(CreateAssignmentActivity createAssignmentActivity);
}
