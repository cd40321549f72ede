/*
 * Describes one entry in a user's bean history: who and which school it concerns, its type,
 * source, amount, time and remarks. CreationTime is the only var, so it alone can be reassigned
 * after the object is built.
 */
package com.zenvotec.shuye.data.business.response.user.beans

import kotlin.jvm.JvmField

data class UserBeanRecordInfoEntity(
    @JvmField val UserId: String? = null,
    @JvmField val UserCode: String? = null,
    @JvmField val SchoolId: String? = null,
    @JvmField val CreatorId: String? = null,
    @JvmField val Type: String? = null,
    @JvmField val Explain: String? = null,
    @JvmField var CreationTime: String? = null,
    @JvmField val Source: String? = null,
    @JvmField val Funds: Int? = null,
    @JvmField val Remark: String? = null,
) {
    /**
     * Prints all ten fields in declaration order as name=value pairs.
     */
    override fun toString(): String {
        return "UserBeanRecordInfoEntity(UserId=$UserId, UserCode=$UserCode, SchoolId=$SchoolId, CreatorId=$CreatorId, Type=$Type, Explain=$Explain, CreationTime=$CreationTime, Source=$Source, Funds=$Funds, Remark=$Remark)"
    }


}
