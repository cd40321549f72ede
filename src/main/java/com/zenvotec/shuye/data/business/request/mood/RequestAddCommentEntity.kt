package com.zenvotec.shuye.data.business.request.mood

import kotlin.jvm.JvmField

/**
 * 添加评论Entity
 */
data class RequestAddCommentEntity(
        @JvmField val PId: String? = null, // 评论父评论id
        @JvmField val NewId: String? = null, // 动态id
        @JvmField val SchoolId: String? = null, // 组织id
        @JvmField val UserId: String? = null, // 发送者id
        @JvmField val UserName: String? = null, // 发送者名
        @JvmField val HeadUrl: String? = null, // 发送者头像
        @JvmField val IsAuth: Int? = null, // 发送者是否是管理员 管理员 0 非管理员 1
        @JvmField val Receiver: String? = null, // 接收者id 回复评论 填 回复id
        @JvmField val ReceiverType: Int? = null, // 接收者类型 回复 0 值相对接收id 学生 0  学校 1  空间 3
        @JvmField val ReceiverName: String? = null, // 接收者姓名
        @JvmField val Type: Int? = null,
        @JvmField val Content: String? = null // 评论内容
)
