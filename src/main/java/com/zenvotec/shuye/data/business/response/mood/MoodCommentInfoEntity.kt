/*
 * Holds one comment record whose GetList field nests records of the same type, so a comment can
 * carry its replies as a tree.
 */
package com.zenvotec.shuye.data.business.response.mood

import kotlin.jvm.JvmField

/**
 * All fields default to null, so an instance can be built with any of them left out; equals and
 * hashCode include the var fields, so editing Content or LaudCount changes an instance already
 * stored in a hashed collection.
 */
data class MoodCommentInfoEntity (
    @JvmField val Id: String? = null,
    @JvmField val NewId: String? = null,
    @JvmField val PId: String? = null,
    @JvmField val Type: Int? = null,
    @JvmField val UserId: String? = null,
    @JvmField val UserName: String? = null,
    @JvmField val HeadUrl: String? = null,
    @JvmField val SchoolId: String? = null,
    @JvmField val IsAuth: Int? = null,
    @JvmField val Receiver: String? = null,
    @JvmField val ReceiverType: Int? = null,
    @JvmField val ReceiverName: String? = null,
    @JvmField var Content: String? = null,
    @JvmField var CreationTime: String? = null,
    @JvmField var LaudCount: Int? = null,
    @JvmField var CommentCount: Int? = null,
    @JvmField val IsMore: Int? = null,
    @JvmField var GetList: MutableList<MoodCommentInfoEntity>? = null,
)
