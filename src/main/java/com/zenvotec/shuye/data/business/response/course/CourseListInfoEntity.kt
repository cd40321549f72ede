/*
 * Holds one course record of fourteen nullable text fields and lets it pass between Android
 * components as a Parcel or through Java serialization. The Parcel constructor rebuilds an
 * instance by reading strings in exactly the order writeToParcel writes them, and the CREATOR
 * companion hands that constructor to the platform.
 */
package com.zenvotec.shuye.data.business.response.course

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class CourseListInfoEntity(
    @JvmField val ID: String? = null,
    @JvmField val Img: String? = null,
    @JvmField val Imgs: String? = null,
    @JvmField val CourseName: String? = null,
    @JvmField val GradeId: String? = null,
    @JvmField val GradeName: String? = null,
    @JvmField val SubjectId: String? = null,
    @JvmField val SubjectName: String? = null,
    @JvmField val Tel: String? = null,
    @JvmField val TeacherName: String? = null,
    @JvmField val StudyAddress: String? = null,
    @JvmField var StartTime: String? = null,
    @JvmField val Summary: String? = null,
    @JvmField val Remark: String? = null
) : Parcelable, Serializable {
    /**
     * Reads values by position, so this order must match writeToParcel one for one; adding or
     * reordering a field on only one side shifts every later value into the wrong property. A null
     * string written out comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ID)
        parcel.writeString(Img)
        parcel.writeString(Imgs)
        parcel.writeString(CourseName)
        parcel.writeString(GradeId)
        parcel.writeString(GradeName)
        parcel.writeString(SubjectId)
        parcel.writeString(SubjectName)
        parcel.writeString(Tel)
        parcel.writeString(TeacherName)
        parcel.writeString(StudyAddress)
        // StartTime is the only var property, so whatever value it holds at the moment of writing
        // is what gets parcelled.
        parcel.writeString(StartTime)
        parcel.writeString(Summary)
        parcel.writeString(Remark)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<CourseListInfoEntity> {
        override fun createFromParcel(parcel: Parcel): CourseListInfoEntity {
            return CourseListInfoEntity(parcel)
        }

        override fun newArray(size: Int): Array<CourseListInfoEntity> {
            // Fills the array with default instances whose fields are all null, so no element of
            // the array is null.
            return Array(size) { CourseListInfoEntity() }
        }
    }
}
