/*
 * Holds one integral record; every field is nullable with a null default, so a record can be built
 * from any subset of values.
 */
package com.zenvotec.shuye.data.business.response.user.integral

data class IntegralRecordInfoEntity constructor(
    @JvmField
    val UserId: String? = null,
    @JvmField
    val SchoolId: String? = null,
    @JvmField
    val Type: String? = null,
    @JvmField
    val Integral: Int? = null,
    @JvmField
    val Explain: String? = null,
    @JvmField
    val Source: Int? = null,
    @JvmField
    var CreationTime: String? = null
)
