/*
 * Holds one class-room record that Android can pass between components as a Parcelable, with
 * writeToParcel and CREATOR.createFromParcel forming a matched pair.
 */
package com.fenvevex.app.domain.dao

import android.os.Parcel
import android.os.Parcelable

data class ClassRoomEntry(
    val id: Long = 0,
    val classId: Long,
    val grade: String,
    var section: String,
    val schoolId: Long = 0,
    val subject: String,
    val classCode: String
): Parcelable {

    /**
     * Fields are written in constructor order; createFromParcel reads them back in exactly this
     * order, so changing either side alone misaligns every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(classId)
        parcel.writeString(grade)
        parcel.writeString(section)
        parcel.writeLong(schoolId)
        parcel.writeString(subject)
        parcel.writeString(classCode)
    }

    override fun describeContents(): Int { return 0 }

    val shortSection: String get() {
        // Keeps at most three characters, e.g. "Alpha" gives "Alp" while "AB" stays "AB".
        return if (section.length >= 3) section.substring(0, 3) else section
    }

    companion object CREATOR : Parcelable.Creator<ClassRoomEntry> {
        override fun createFromParcel(parcel: Parcel): ClassRoomEntry {
            // Each !! throws if the parcel holds a null string.
            return ClassRoomEntry(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ClassRoomEntry?> {
            return arrayOfNulls(size)
        }
    }

}
