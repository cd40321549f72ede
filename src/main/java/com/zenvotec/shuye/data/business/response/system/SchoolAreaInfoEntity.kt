/*
 * Holds one school area record (identity, name, code, images, summary, sort value, phone) so it
 * can be passed between Android components through a Parcel, and also declares Serializable. The
 * Parcel constructor, reached through CREATOR.createFromParcel, reads back the nine fields that
 * writeToParcel writes, in the same order, so both lists must change together.
 */
package com.zenvotec.shuye.data.business.response.system

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import kotlin.jvm.JvmField

data class SchoolAreaInfoEntity(
    @JvmField val Id: String? = null,
    @JvmField val HeadUrl: String? = null,
    @JvmField val ShoolName: String? = null,
    @JvmField val ShoolCode: String? = null,
    @JvmField val Summary: String? = null,
    @JvmField val Remark: String? = null,
    @JvmField val Sort: Int? = null,
    @JvmField val Tel: String? = null,
    @JvmField val BgImg: String? = null
) : Parcelable, Serializable {
    /**
     * Each read must line up with a write in writeToParcel. Sort goes through readValue with a
     * safe cast, so a null Sort comes back as null instead of 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Returns only the school name, or an empty string when ShoolName is null, so any display that
     * uses toString shows just the name.
     */
    override fun toString(): String {
        return ShoolName ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Id)
        parcel.writeString(HeadUrl)
        parcel.writeString(ShoolName)
        parcel.writeString(ShoolCode)
        parcel.writeString(Summary)
        parcel.writeString(Remark)
        // writeValue tags the boxed value, which lets a null Sort survive the round trip that
        // writeInt could not represent.
        parcel.writeValue(Sort)
        parcel.writeString(Tel)
        parcel.writeString(BgImg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SchoolAreaInfoEntity> {
        override fun createFromParcel(parcel: Parcel): SchoolAreaInfoEntity {
            return SchoolAreaInfoEntity(parcel)
        }

        override fun newArray(size: Int): Array<SchoolAreaInfoEntity?> {
            return arrayOfNulls(size)
        }
    }
}
