/*
 * Its one method receives an AddClassCodeFragment and injects that fragment's dependencies.
 */
package com.fenvevex.classroomcreate.ui.fragment;

public interface AddClassCodeFragment_GeneratedInjector {
  void injectAddClassCodeFragment(AddClassCodeFragment addClassCodeFragment);
}
