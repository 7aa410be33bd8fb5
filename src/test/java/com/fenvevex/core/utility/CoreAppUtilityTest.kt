/*
 * Tests the two `CoreAppUtility` functions that turn flat question lists into display lists. Plain
 * questions are sorted by `order` and grouped under a `ParentQuestion` per shared
 * `parentQuestionId`, with each group placed where its first member falls. Student answers are
 * grouped the same way, keeping each answer and correctness flag.
 */
package com.fenvevex.core.utility

import com.fenvevex.core.model.ParentQuestionDetail
import com.fenvevex.core.model.Question
import com.fenvevex.core.model.QuestionDetail
import com.fenvevex.core.model.StudentQuestionDetail
import com.fenvevex.core.pojo.ParentQuestion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CoreAppUtilityTest {

    /**
     * Every question shares exercise "e1". A parent id "p" gets parent text "text p", so a group's
     * text can be checked.
     */
    private fun q(id: Long, order: Int, parent: String? = null) =
        Question(id = id, questionText = "q$id", parentQuestionId = parent, parentQuestion = parent?.let { "text $it" }, exerciseId = "e1", order = order)

    @Test
    fun questionsSharingAParentAreGroupedInOrderAndStandaloneOnesStayAlone() {
        // The ids are given out of `order` so the grouping's sort can be observed.
        val input = listOf(q(1, 5, "p"), q(2, 1), q(3, 3, "p"), q(4, 4, "p"), q(5, 2, "r"))

        val result = CoreAppUtility.questionsToIQuestionList(input)

        // Sorted by order: 2 (alone), 5 (group r), 3 (opens group p), 4 and 1 join p.
        assertEquals(3, result.size)
        assertEquals(2L, (result[0] as Question).id)
        val groupR = result[1] as ParentQuestion
        assertEquals(listOf(5L), groupR.questionList.map { it.id })
        val groupP = result[2] as ParentQuestion
        assertEquals(listOf(3L, 4L, 1L), groupP.questionList.map { it.id })
        // The group takes the order of its lowest-ordered member, question 3.
        assertEquals(3, groupP.order)
        assertEquals("text p", groupP.questionText)
        // The caller's list keeps its original sequence, so the sort did not reorder it in place.
        assertEquals(listOf(1L, 2L, 3L, 4L, 5L), input.map { it.id })
    }

    @Test
    fun studentAnswersAreGroupedByParentAndKeepAnswerAndCorrectness() {
        // Questions 1 and 3 share parent "p" with a standalone question between them. They still
        // form one group, placed at index 0 because its first member has order 1.
        val details = listOf(
            StudentQuestionDetail(q(1, 1, "p"), "a", true),
            StudentQuestionDetail(q(2, 2), null, false),
            StudentQuestionDetail(q(3, 3, "p"), "b", false)
        )

        val result = CoreAppUtility.studentQuestionDetailstoIQuestionDetails(details)

        assertEquals(2, result.size)
        val group = result[0] as ParentQuestionDetail
        assertEquals("p", group.parentQuestionId)
        assertEquals(listOf("a" to true, "b" to false), group.questionList.map { it.answer to it.isCorrect })
        val alone = result[1] as QuestionDetail
        assertEquals(2L, alone.question.id)
        // A missing answer stays null and its flag stays false.
        assertTrue(alone.answer == null && !alone.isCorrect)
    }
}
