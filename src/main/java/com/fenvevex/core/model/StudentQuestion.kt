/*
 * Carries one question as a student sees it, with optional texts, image list, correct answer, hint
 * and answer choices, and writes it to an Android Parcel field by field. Nearly every field is
 * nullable; writeString and writeStringList record a null marker, so nulls come back as null.
 */
package com.fenvevex.core.model

import android.os.Parcel
import android.os.Parcelable

data class StudentQuestion(
    val id: Long = 0,
    val questionId: String? = null,
    val questionText: String? = null,
    val exerciseId: String? = null,
    val parentQuestionText: String? = null,
    var parentQuestionId: String? = null,
    val questionImages: List<String>? = null,
    val correctAnswer: String? = null,
    val answerHint: String? = null,
    val answers: List<String>?
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(questionId)
        parcel.writeString(questionText)
        parcel.writeString(exerciseId)
        parcel.writeString(parentQuestionText)
        parcel.writeString(parentQuestionId)
        // Both string lists are read back with createStringArrayList, so any List written here
        // returns as an ArrayList.
        parcel.writeStringList(questionImages)
        parcel.writeString(correctAnswer)
        parcel.writeString(answerHint)
        parcel.writeStringList(answers)
    }

    companion object CREATOR : Parcelable.Creator<StudentQuestion> {
        override fun createFromParcel(parcel: Parcel): StudentQuestion {
            // Arguments are positional and follow the write order, with the lists as the seventh
            // and tenth values; a new field must go in the same spot in both methods.
            return StudentQuestion(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<StudentQuestion?> {
            return arrayOfNulls(size)
        }
    }
}
