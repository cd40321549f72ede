/*
 * Carries one course type entry and makes it Parcelable, reading its four fields back in the same
 * order writeToParcel writes them.
 */
package com.zenvotec.shuye.data.business.response.course

import android.os.Parcel
import android.os.Parcelable

data class CourseTypeInfoEntity(
    @JvmField val ID: String? = null,
    @JvmField val Type: Int? = null,
    @JvmField val Name: String? = null,
    @JvmField val SchoolId: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ID)
        parcel.writeValue(Type)
        parcel.writeString(Name)
        parcel.writeString(SchoolId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CourseTypeInfoEntity> {
        override fun createFromParcel(parcel: Parcel): CourseTypeInfoEntity {
            return CourseTypeInfoEntity(parcel)
        }

        override fun newArray(size: Int): Array<CourseTypeInfoEntity> {
            // Slots hold default instances with every field null rather than null entries.
            return Array(size) { CourseTypeInfoEntity() }
        }
    }
}
