/*
 * Declares a callback for when the user selects a Chapter.
 */
package com.fenvevex.assignmentcore.pojo

import com.fenvevex.core.model.Chapter

interface IChapterSelectListener {
  fun onChapterSelected(chapter: Chapter)
}
