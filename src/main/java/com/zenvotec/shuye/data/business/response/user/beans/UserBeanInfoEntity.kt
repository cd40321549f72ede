/*
 * Holds a user's bean totals and passes them between components as a Parcelable. All four nullable
 * numbers are written with writeValue and read back in the same order, so a null field stays null.
 */
package com.zenvotec.shuye.data.business.response.user.beans

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class UserBeanInfoEntity(
    @JvmField val TotalFunds: Int? = null,//总积分
    @JvmField val Percent: Float? = null, //超过的同学比例
    @JvmField val WithDrawFunds: Int? = null, //累计兑换
    @JvmField val Funds: Int? = null,//可用芝麻豆
) : Parcelable {
    /**
     * Each readValue result is cast with as?, so a missing or differently typed value becomes null
     * rather than throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
    }

    /**
     * The write order here must match the read order in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(TotalFunds)
        parcel.writeValue(Percent)
        parcel.writeValue(WithDrawFunds)
        parcel.writeValue(Funds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserBeanInfoEntity> {
        override fun createFromParcel(parcel: Parcel): UserBeanInfoEntity {
            return UserBeanInfoEntity(parcel)
        }

        override fun newArray(size: Int): Array<UserBeanInfoEntity?> {
            return arrayOfNulls(size)
        }
    }

}
