/*
 * Holds one withdrawal record with every field optional and makes it Parcelable so it can travel
 * in an Intent or Bundle. The Parcel constructor reads the nine fields in exactly the order
 * writeToParcel writes them, so adding, removing or moving a field means changing both in step.
 */
package com.zenvotec.shuye.data.business.response.user.beans

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class UserBeanWithdrawRecordInfoEntity(
    @JvmField val CreationTime: String? = null, //提现时间
    @JvmField val Funds: Int? = null, //提现数量
    @JvmField val State: Int? = null, //提现状态：0是提现中，否则为提现完成
    @JvmField val Money: Float? = null, //兑换金额
    @JvmField val AccountType: Int? = null, //账户类型：1支付宝，2微信，3银行卡
    @JvmField val FundsAccount: String? = null, //提现账户编号
    @JvmField val AccountName: String? = null, //提现账户名称（开户银行）
    @JvmField val RealName: String? = null, //真实姓名
    @JvmField val Percent: Float? = null //兑换汇率
) : Parcelable {
    /**
     * Numbers go through readValue and safe casts, so a null written by writeValue comes back as
     * null rather than 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Float::class.java.classLoader) as? Float
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(CreationTime)
        parcel.writeValue(Funds)
        parcel.writeValue(State)
        parcel.writeValue(Money)
        parcel.writeValue(AccountType)
        parcel.writeString(FundsAccount)
        parcel.writeString(AccountName)
        parcel.writeString(RealName)
        parcel.writeValue(Percent)
    }

    /**
     * No field holds a file descriptor, so no special contents are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<UserBeanWithdrawRecordInfoEntity> {
        override fun createFromParcel(parcel: Parcel): UserBeanWithdrawRecordInfoEntity {
            return UserBeanWithdrawRecordInfoEntity(parcel)
        }

        /**
         * Only allocates the array; every slot starts as null.
         */
        override fun newArray(size: Int): Array<UserBeanWithdrawRecordInfoEntity?> {
            return arrayOfNulls(size)
        }
    }
}
