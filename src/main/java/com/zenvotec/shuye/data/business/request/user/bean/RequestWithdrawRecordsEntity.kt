package com.zenvotec.shuye.data.business.request.user.bean

/**
 * RequestWithdrawRecordsEntity
 *
 *
 * 请求参数：用户提现记录
 *
 *
 */

data class RequestWithdrawRecordsEntity(
    // 用户ID
    @JvmField val UserId: String? = null,
    // 学校ID
    @JvmField val SchoolId: String? = null
)
