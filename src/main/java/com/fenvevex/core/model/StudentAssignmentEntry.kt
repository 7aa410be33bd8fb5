/*
 * Models one assignment item with its answer and optional question, and converts it to an Android
 * Parcel and back. writeToParcel and Creator.createFromParcel must handle the fields in the same
 * order. The question follows a presence marker.
 */
package com.fenvevex.core.model

import android.os.Parcel
import android.os.Parcelable

data class StudentAssignmentEntry(

    val assignmentContentId: Long = 0L,

    val answer: String? = null,

    val correct: Boolean = false,

    val question: StudentQuestion? = null

) : Parcelable
{

    // Fields are written in the order createFromParcel reads them, so changing either side alone
    // misreads every later value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(assignmentContentId)
        parcel.writeString(answer)
        parcel.writeInt(if (correct) 1 else 0)
        // The 1 or 0 marker tells the reader whether question data follows.
        if (question != null) {
            parcel.writeInt(1)
            question.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<StudentAssignmentEntry> {
        override fun createFromParcel(parcel: Parcel): StudentAssignmentEntry =
            StudentAssignmentEntry(
                assignmentContentId = parcel.readLong(),
                answer = parcel.readString(),
                correct = parcel.readInt() != 0,
                question = if (parcel.readInt() != 0) StudentQuestion.CREATOR.createFromParcel(parcel) else null
            )

        override fun newArray(size: Int): Array<StudentAssignmentEntry?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StudentAssignmentEntry> = Creator()
    }
}
