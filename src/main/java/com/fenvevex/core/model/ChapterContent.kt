/*
 * Holds one chapter's questions and exercises and derives views over them, either the questions of
 * one exercise or where each exercise starts in the ordered question list.
 */
package com.fenvevex.core.model

data class ChapterContent(
    val bookId: String,
    val chapterId: String,
    val questions: List<Question>? = null,
    val exercises: MutableList<Exercise>? = null,
) {
    /**
     * Builds a new list on each call, so changing it leaves the chapter untouched; a null
     * questions list yields an empty result, and a null id matches questions whose exerciseId is
     * null.
     */
    fun getQuestions(exerciseId: String?): MutableList<Question> {
        val result = mutableListOf<Question>()
        questions?.forEach {
            if (it.exerciseId == exerciseId) {
                result.add(it)
            }
        }
        return result
    }

    fun getExercisesQuestionsMap(): Map<String, Int> {
        val result = linkedMapOf<String, Int>()
        // Questions must be non-null here, or this throws.
        val orderedQuestions = questions!!.sortedBy {
            it.order
        }
        orderedQuestions.forEachIndexed { index, it ->
            exercises?.forEach { exercise ->
                if (exercise.id == it.exerciseId && !result.containsKey(exercise.exerciseName)) {
                    // Keeps the first sorted index per exercise name: orders A, A, B give A→0,
                    // B→2.
                    result[exercise.exerciseName] = index
                }
            }
        }

        return result
    }
}
