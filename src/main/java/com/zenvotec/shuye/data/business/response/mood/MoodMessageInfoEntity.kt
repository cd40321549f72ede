/*
 * Pairs an optional mood comment with an optional mood record, either of which may be absent.
 */
package com.zenvotec.shuye.data.business.response.mood

data class MoodMessageInfoEntity(
    @JvmField val comment: MoodCommentInfoEntity? = null,
    @JvmField val newsModel: MoodInfoEntity? = null
)
