/*
 * Holds one student's result summary (user, correct and wrong counts, total) with per-question
 * details, and writes it to an Android Parcel by hand. writeToParcel and CREATOR.createFromParcel
 * must use the same field order: the user first, then three ints, then a count followed by that
 * many question details.
 */
package com.fenvevex.core.model

import android.os.Parcel
import android.os.Parcelable

import com.fenvevex.core.pojo.IQuestionDetail
import com.fenvevex.core.utility.CoreAppUtility

data class StudentDetail(
    val user: User,
    val correctAnswer: Int,
    val wrongAnswer: Int,
    val totalQuestions: Int,
    val questionDetails: List<StudentQuestionDetail>
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        user.writeToParcel(parcel, 0)
        parcel.writeInt(correctAnswer)
        parcel.writeInt(wrongAnswer)
        parcel.writeInt(totalQuestions)
        // The size goes first so the reader knows how many details follow; an empty list writes 0
        // and reads back as an empty list.
        parcel.writeInt(questionDetails.size)
        questionDetails.forEach { it.writeToParcel(parcel, 0) }
    }

    companion object CREATOR : Parcelable.Creator<StudentDetail> {
        override fun createFromParcel(parcel: Parcel): StudentDetail {
            // Reads in exactly the order writeToParcel wrote, so changing the order in one method
            // without the other misreads every later field.
            val user = User.CREATOR.createFromParcel(parcel)
            val correctAnswer = parcel.readInt()
            val wrongAnswer = parcel.readInt()
            val totalQuestions = parcel.readInt()
            val n = parcel.readInt()
            return StudentDetail(
                user,
                correctAnswer,
                wrongAnswer,
                totalQuestions,
                ArrayList<StudentQuestionDetail>(n).apply {
                    repeat(n) {
                        add(
                            StudentQuestionDetail.createFromParcel(parcel)
                        )
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<StudentDetail?> {
            return arrayOfNulls(size)
        }
    }

    fun getIQuestionDetailList(): List<IQuestionDetail> {
        return CoreAppUtility.studentQuestionDetailstoIQuestionDetails(this.questionDetails)
    }
}
