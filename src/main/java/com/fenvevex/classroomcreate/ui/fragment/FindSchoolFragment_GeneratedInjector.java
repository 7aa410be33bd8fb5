/*
 * Its one method receives a FindSchoolFragment and injects that fragment's dependencies.
 */
package com.fenvevex.classroomcreate.ui.fragment;

public interface FindSchoolFragment_GeneratedInjector {
  void injectFindSchoolFragment(FindSchoolFragment findSchoolFragment);
}
