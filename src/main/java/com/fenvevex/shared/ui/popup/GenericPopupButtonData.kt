/*
 * Parcelable holder for a popup button's label and optional colors, with a click action kept
 * outside the parcelled fields.
 */
package com.fenvevex.shared.ui.popup

import android.os.Parcel
import android.os.Parcelable

data class GenericPopupButtonData(
    val buttonText: String,
    val buttonColor: Int?,
    val buttonTextColor: Int?,
) : Parcelable {
    /**
     * Declared in the body, so writeToParcel does not write it and data class equals and hashCode
     * ignore it. copy also resets it to null.
     */
    var action : (() -> Unit)? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buttonText)
        // Each nullable color is written as a presence flag, 1 or 0, followed by the value only
        // when present. For example, colors null and 5 write 0, then 1 and 5.
        if (buttonColor != null) {
            parcel.writeInt(1)
            parcel.writeInt(buttonColor)
        } else {
            parcel.writeInt(0)
        }
        if (buttonTextColor != null) {
            parcel.writeInt(1)
            parcel.writeInt(buttonTextColor)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<GenericPopupButtonData> {
        override fun createFromParcel(parcel: Parcel): GenericPopupButtonData {
            // Fields are read in the order writeToParcel wrote them. Arguments evaluate left to
            // right, so each flag is read before its value.
            return GenericPopupButtonData(
                parcel.readString()!!,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
            )
        }

        override fun newArray(size: Int): Array<GenericPopupButtonData?> {
            return arrayOfNulls(size)
        }
    }
}
