/*
 * Holds a nullable percentage and integral total and makes them Parcelable so they can pass
 * through an Android Parcel; writeToParcel writes both values and the Parcel constructor, reached
 * through CREATOR, reads them back in the same order.
 */
package com.zenvotec.shuye.data.business.response.user.integral

import android.os.Parcel
import android.os.Parcelable

data class IntegralInfoEntity constructor(
    @JvmField
    val Percent: Float? = null,
    @JvmField
    var TotalIntegtal: Int? = null
) : Parcelable {
    /**
     * Reads Percent then TotalIntegtal, matching the write order; a null written value, or one of
     * another type, becomes null through the safe cast.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(Percent)
        parcel.writeValue(TotalIntegtal)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator by the CREATOR name when recreating the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<IntegralInfoEntity> {
        override fun createFromParcel(parcel: Parcel): IntegralInfoEntity {
            return IntegralInfoEntity(parcel)
        }

        override fun newArray(size: Int): Array<IntegralInfoEntity?> {
            return arrayOfNulls(size)
        }
    }
}
