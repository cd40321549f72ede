package com.zenvotec.shuye.data.business.request.user.bean

/**
 * RequestBeanRecordsEntity
 *
 *
 * 请求参数：获取用户书豆收支记录
 *
 *
 */

data class RequestBeanRecordsEntity(
    // 用户ID
    @JvmField val UserId: String? = null,
    // 学校ID
    @JvmField val SchoolId: String? = null
)
