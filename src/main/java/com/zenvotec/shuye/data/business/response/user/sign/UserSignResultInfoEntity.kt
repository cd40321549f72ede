package com.zenvotec.shuye.data.business.response.user.sign

import kotlin.jvm.JvmField

/**
 * 签到
 */
data class UserSignResultInfoEntity(
    
    @JvmField
    val UserId: String? = null,
    
    @JvmField
    val DayNum: Int? = null,
    
    @JvmField
    val SignDate: String? = null,
    
    @JvmField
    val Integtal: Int? = null,
    
    @JvmField
    val Message: String? = null,
    
    @JvmField
    val CreationTime: String? = null


)
