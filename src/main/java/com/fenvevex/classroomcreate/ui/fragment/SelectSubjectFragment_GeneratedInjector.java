/*
 * Its one method receives a SelectSubjectFragment and injects that fragment's dependencies.
 */
package com.fenvevex.classroomcreate.ui.fragment;

public interface SelectSubjectFragment_GeneratedInjector {
  void injectSelectSubjectFragment(SelectSubjectFragment selectSubjectFragment);
}
