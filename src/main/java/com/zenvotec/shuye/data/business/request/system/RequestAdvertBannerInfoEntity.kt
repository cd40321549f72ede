package com.zenvotec.shuye.data.business.request.system

/**
 * RequestAdvertBannerInfoEntity
 *
 *
 * 请求参数：获取轮播图列表信息
 *
 *
 */

data class RequestAdvertBannerInfoEntity(
    // 类型
    @JvmField val Type: Int? = null,
    // 学校ID
    @JvmField val ShoolId: String? = null,
    // 地址
    @JvmField val Location: String? = null,
    // 功能编号
    @JvmField val FunCode: String? = null
)
