/*
 * Holds a user's identity, contact details, type, image and token, and flattens them into an
 * Android Parcel and back in one fixed field order.
 */
package com.fenvevex.core.model

import android.os.Parcel
import android.os.Parcelable

import com.fenvevex.core.pojo.UserType

data class User(
    var userId : Long = 0L,
    var userName : String = "user",
    var phone : String? = null,
    var email : String? = null,
    var userType : UserType = UserType.TEACHER,
    var profileImage : String? = null,
    var jwtToken : String? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in declaration order, and createFromParcel reads them back in exactly
     * this order, so both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        parcel.writeString(userName)
        parcel.writeString(phone)
        parcel.writeString(email)
        // The enum is stored by its name, so valueOf in createFromParcel throws if that name is
        // not a UserType constant.
        parcel.writeString(userType.name)
        parcel.writeString(profileImage)
        parcel.writeString(jwtToken)
    }

    class Creator : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // userName and the type name are asserted non-null because writeToParcel never writes
            // them as null.
            return User(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                UserType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }
}
