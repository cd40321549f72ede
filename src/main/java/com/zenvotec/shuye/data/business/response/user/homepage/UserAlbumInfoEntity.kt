/*
 * Holds a single optional image address for an album entry.
 */
package com.zenvotec.shuye.data.business.response.user.homepage

import kotlin.jvm.JvmField

data class UserAlbumInfoEntity(
    @JvmField val Url: String? = null //图片地址
)
