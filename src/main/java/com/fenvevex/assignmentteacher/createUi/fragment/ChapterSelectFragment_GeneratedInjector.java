/*
 * Single-method interface that accepts a ChapterSelectFragment instance for injection.
 */
package com.fenvevex.assignmentteacher.createUi.fragment;

public interface ChapterSelectFragment_GeneratedInjector {
  void injectChapterSelectFragment(ChapterSelectFragment chapterSelectFragment);
}
