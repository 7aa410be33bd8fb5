/*
 * Pairs a Question with the optional list of student answers to it and writes both to an Android
 * Parcel by hand, the question first.
 */
package com.fenvevex.core.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class TeacherAssignmentEntry(
    val question: Question,
    val studentAnswers: List<StudentAnswer>? = null
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        question.writeToParcel(parcel, 0)
        // A 1 or 0 flag precedes the list so null stays distinct from empty: null writes only 0,
        // while an empty list writes 1 and then a count of 0.
        if (studentAnswers != null) {
            parcel.writeInt(1)
            parcel.writeInt(studentAnswers.size)
            studentAnswers.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<TeacherAssignmentEntry> {
        override fun createFromParcel(parcel: Parcel): TeacherAssignmentEntry {
            return TeacherAssignmentEntry(
                parcelableCreator<Question>().createFromParcel(parcel),
                if (parcel.readInt() != 0) {
                    // The count written after the flag sizes the list and the loop; each answer is
                    // read with the parcelize creator for StudentAnswer.
                    val n = parcel.readInt()
                    ArrayList<StudentAnswer>(n).apply {
                        repeat(n) {
                            add(parcelableCreator<StudentAnswer>().createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<TeacherAssignmentEntry?> {
            return arrayOfNulls(size)
        }
    }


}
