/*
 * Single-method interface that accepts a SubmissionQuestionFragment instance for injection.
 */
package com.fenvevex.assignmentteacher.detailUi.fragment;

public interface SubmissionQuestionFragment_GeneratedInjector {
  void injectSubmissionQuestionFragment(SubmissionQuestionFragment submissionQuestionFragment);
}
