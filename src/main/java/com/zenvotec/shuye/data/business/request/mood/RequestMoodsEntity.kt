package com.zenvotec.shuye.data.business.request.mood

import kotlin.jvm.JvmField

/**
 * 请求动态TimelineEntity
 */
data class RequestMoodsEntity(
        @JvmField val NewId: String? = null,
        @JvmField val UserId: String? = null,
        @JvmField val SchoolId: String? = null,// 学校空间id
        @JvmField val Params: String? = null,// 动态参数 分页
        @JvmField val IsHot: Int? = null// 是否是热点信息
)
