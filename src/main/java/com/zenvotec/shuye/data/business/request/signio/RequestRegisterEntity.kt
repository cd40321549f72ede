package com.zenvotec.shuye.data.business.request.signio

/**
 * RequestRegisterEntity
 *
 *
 * 请求参数：注册用户
 *
 *
 */

data class RequestRegisterEntity(
    // 登录名称
    @JvmField val LoginName: String? = null,
    // 密码
    @JvmField val PassWord: String? = null,
    // 验证码
    @JvmField val Code: String? = null,
    // 学校ID
    @JvmField val ShoolId: String? = null,
    // 学校名称
    @JvmField val ShoolName: String? = null
)
