/*
 * Declares the one method that injects dependencies into a SubmissionDetailActivity.
 */
package com.fenvevex.assignmentstudent.detailUi.activity;

public interface SubmissionDetailActivity_GeneratedInjector {
  void injectSubmissionDetailActivity(SubmissionDetailActivity submissionDetailActivity);
}
