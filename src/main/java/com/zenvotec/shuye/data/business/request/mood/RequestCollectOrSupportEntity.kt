package com.zenvotec.shuye.data.business.request.mood

import kotlin.jvm.JvmField

/**
 * 收藏或顶评论Entity
 */
data class RequestCollectOrSupportEntity(
        @JvmField val UserId: String? = null, // 收藏人id
        @JvmField val UserName: String? = null, // 收藏人name
        @JvmField val HeadUrl: String? = null, // 收藏人头像
        @JvmField val SchoolId: String? = null, // 收藏人空间id
        @JvmField val IsAuth: Int? = null, // 是否管理员
        @JvmField val Type: Int? = null, // 收藏类型
        @JvmField val IsCollection: Int? = null, // 收藏类型
        @JvmField val Receiver: String? = null, // 被收藏人的id
        @JvmField val ReceiverType: Int? = null, // 被收藏人的类型
        @JvmField val ReceiverName: String? = null // 被收藏人的名称
)
