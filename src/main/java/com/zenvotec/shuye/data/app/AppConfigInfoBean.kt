/*
 * Stores one named configuration value as an ObjectBox entity with an id, an indexed name and a
 * value. The same object can also travel through a Parcel. An id of 0 lets ObjectBox assign an id
 * when the bean is first put. Writing to and reading from the Parcel must keep the same order: id,
 * name, value.
 */
package com.zenvotec.shuye.data.app

import android.os.Parcel
import android.os.Parcelable
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads

/**
 * 缓存的App 配置
 */
@Entity
data class AppConfigInfoBean @JvmOverloads constructor(

    @Id
    @JvmField
    var id: Long = 0,

    @Index
    @JvmField
    var name: String? = null,

    @JvmField
    var value: String? = null

) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AppConfigInfoBean> {

        override fun createFromParcel(parcel: Parcel): AppConfigInfoBean {
            return AppConfigInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<AppConfigInfoBean> {
            // The array is filled with blank beans rather than nulls because its element type is
            // non-null.
            return Array(size) { AppConfigInfoBean() }
        }

    }

    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString()
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

}
