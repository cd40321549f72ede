/*
 * Holds one mood post record; @JvmField exposes each property as a public Java field without
 * accessors.
 */
package com.zenvotec.shuye.data.business.response.mood

import kotlin.jvm.JvmField

/**
 * All properties default to null; var counters and flags such as LaudCount and IsLauded can be
 * updated in place, which also changes equals and hashCode.
 */
data class MoodInfoEntity(
    @JvmField val ID: String? = null,
    @JvmField val SchoolId: String? = null,
    @JvmField var Img: String? = null,
    @JvmField val Title: String? = null,
    @JvmField var Content: String? = null,
    @JvmField var CreationTime: String? = null,
    @JvmField var CommentCount: Int? = null,
    @JvmField val Count: Int? = null,
    @JvmField var LaudCount: Int? = null,
    @JvmField var CollectionCount: Int? = null,
    @JvmField val Type: Int? = null,
    @JvmField val UserId: String? = null,
    @JvmField val UserName: String? = null,
    @JvmField val HeadUrl: String? = null,
    @JvmField val IsAuth: Int? = null,
    @JvmField var IsCollectioned: Boolean? = null,
    @JvmField var IsLauded: Boolean? = null
)
