package com.zenvotec.shuye.data.business.request.mood

import kotlin.jvm.JvmField

/**
 * 获取评论Entity
 */
data class RequestGetCommentsEntity(
        @JvmField val UserId: String? = null,// 操作人id
        @JvmField val SchollId: String? = null,// 操作学校id
        @JvmField val NewId: String? = null,// 查找动态id
        @JvmField val CommentType: Int? = null// 加载评论的类型
)
