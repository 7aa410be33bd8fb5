/*
 * Pairs a Question with the student's answer and whether it was correct, as a Parcelable; the
 * Question is written by its own writeToParcel and read back through the parcelize creator.
 */
package com.fenvevex.core.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class StudentQuestionDetail(
    val question: Question,
    val answer: String?,
    var isCorrect: Boolean
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        question.writeToParcel(parcel, 0)
        parcel.writeString(answer)
        // The Boolean is stored as an int, 1 for true and 0 for false; reading treats any non-zero
        // value as true.
        parcel.writeInt(if (isCorrect) { 1 } else { 0 })
    }

    companion object CREATOR : Parcelable.Creator<StudentQuestionDetail> {
        override fun createFromParcel(parcel: Parcel): StudentQuestionDetail {
            return StudentQuestionDetail(
                parcelableCreator<Question>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<StudentQuestionDetail?> {
            return arrayOfNulls(size)
        }
    }

}
