/*
 * Describes one advertising banner with its name, image and link URLs, end time and codes; every
 * field defaults to null, so absent values stay unset.
 */
package com.zenvotec.shuye.data.business.response.system

data class AdvertBannerInfoEntity(
    @JvmField val ShoolId: String? = null,
    @JvmField val TargetId: Int? = null,
    @JvmField val Type: Int? = null,
    @JvmField val Name: String? = null,
    @JvmField val LinkUrl: String? = null,
    @JvmField val ImgUrl: String? = null,
    @JvmField val EndTime: String? = null,
    @JvmField val FunCode: String? = null,
    @JvmField val Location: String? = null
)
