/*
 * Single-method interface that accepts a SubmissionDetailFragment instance for injection.
 */
package com.fenvevex.assignmentteacher.detailUi.fragment;

public interface SubmissionDetailFragment_GeneratedInjector {
  void injectSubmissionDetailFragment(SubmissionDetailFragment submissionDetailFragment);
}
