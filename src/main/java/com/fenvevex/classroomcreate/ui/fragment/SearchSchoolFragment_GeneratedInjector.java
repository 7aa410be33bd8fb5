/*
 * Its one method receives a SearchSchoolFragment and injects that fragment's dependencies.
 */
package com.fenvevex.classroomcreate.ui.fragment;

public interface SearchSchoolFragment_GeneratedInjector {
  void injectSearchSchoolFragment(SearchSchoolFragment searchSchoolFragment);
}
