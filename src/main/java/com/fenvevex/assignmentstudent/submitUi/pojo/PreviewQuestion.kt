package com.fenvevex.assignmentstudent.submitUi.pojo

data class PreviewQuestion(val index: Int, val parentQuestionId: String?, var questionText: String) {

    // Questions are considered equal when they share the same parent question id
    override fun equals(other: Any?): Boolean {
        try {
            // A null or non-PreviewQuestion argument fails the cast and yields false; two null
            // parent ids match.
            val isSameQuestion = parentQuestionId == (other as PreviewQuestion).parentQuestionId
            if(isSameQuestion){
                return true
            }
        }catch (ex: Exception){
            return false
        }
        // Falls back to identity, so index and questionText never make distinct instances equal.
        return super.equals(other)
    }
}
