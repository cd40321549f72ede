package com.zenvotec.shuye.data.business.request.user.bean

/**
 * RequestWithdrawEntity
 *
 *
 * 请求参数：提现请求
 *
 *
 */

data class RequestWithdrawEntity(
    // 用户ID
    @JvmField val UserId: String? = null,
    // 学校ID
    @JvmField val SchoolId: String? = null,
    // 手机号码
    @JvmField val Phone: String? = null,
    // 账户类型
    @JvmField val AccountType: Int? = null,
    // 提现账户名称
    @JvmField val AccountName: String? = null,
    // 提现账户编号
    @JvmField val FundsAccount: String? = null,
    // 真实姓名
    @JvmField val RealName: String? = null,
    // 提现百分比
    @JvmField val Percent: Float? = null,
    // 提现金额
    @JvmField val Funds: Int? = null,
    // 金额
    @JvmField val Money: Float? = null,
    // 验证码
    @JvmField val Code: String? = null,
    // 备注
    @JvmField val Remark: String? = null
)
