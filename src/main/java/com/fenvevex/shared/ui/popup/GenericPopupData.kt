/*
 * Carries a popup's title, subtitle, button list, cancel text and cancellable flag across a
 * Parcel. writeToParcel and the Parcel constructor must handle the fields in the same order. The
 * nullable list and the nullable Boolean each get a leading 1 or 0 presence int before their
 * value, so null survives the round trip. CREATOR rebuilds instances through the Parcel
 * constructor.
 */
package com.fenvevex.shared.ui.popup

import android.os.Parcel
import android.os.Parcelable

data class GenericPopupData(
    val title: String?,
    val subtitle: String?,
    val buttons: List<GenericPopupButtonData>?,
    val cancelButtonText: String?,
    val isCancellable: Boolean?
) : Parcelable {

    /**
     * writeToParcel does not write this field, so a copy rebuilt from a Parcel has it set to null.
     */
    var cancelButtonAction: (() -> Unit)? = null

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {

            // The count follows the presence flag. For example, two buttons are read as 1, then 2,
            // then two button records.
            val count = parcel.readInt()
            val list = ArrayList<GenericPopupButtonData>(count)
            var i = count
            while (i != 0) {
                list.add(GenericPopupButtonData.CREATOR.createFromParcel(parcel))
                --i
            }
            list

        } else {
            null
        },
        parcel.readString(),
        parcel.run {
            if (readInt() != 0) {
                // The second int holds the value: 1 reads as true and 0 as false.
                readInt() != 0
            } else {
                null
            }
        }
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        if (buttons != null) {
            parcel.writeInt(1)
            parcel.writeInt(buttons.size)
            var i = 0
            while (i < buttons.size) {
                // Each button writes itself with flags 0, in the same order that the constructor's
                // CREATOR loop reads them back.
                buttons[i++].writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(cancelButtonText)
        if (isCancellable != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isCancellable) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GenericPopupData> {
        override fun createFromParcel(parcel: Parcel): GenericPopupData {
            return GenericPopupData(parcel)
        }

        override fun newArray(size: Int): Array<GenericPopupData?> {
            return arrayOfNulls(size)
        }
    }
}
