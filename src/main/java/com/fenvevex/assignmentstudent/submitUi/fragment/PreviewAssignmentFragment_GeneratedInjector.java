/*
 * Declares the one method that injects dependencies into a PreviewAssignmentFragment.
 */
package com.fenvevex.assignmentstudent.submitUi.fragment;

public interface PreviewAssignmentFragment_GeneratedInjector {
  void injectPreviewAssignmentFragment(PreviewAssignmentFragment previewAssignmentFragment);
}
