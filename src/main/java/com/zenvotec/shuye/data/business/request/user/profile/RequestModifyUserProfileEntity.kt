/*
 * Holds the profile values for a modify request, each nullable and defaulting to null, so callers
 * can name only the fields they set.
 */
package com.zenvotec.shuye.data.business.request.user.profile

data class RequestModifyUserProfileEntity(
    @JvmField val Id: String? = null,
    @JvmField val ShoolId: String? = null,
    @JvmField val LoginName: String? = null,
    @JvmField val HeadImg: String? = null,
    @JvmField val ShowName: String? = null,
    @JvmField val RealName: String? = null,
    @JvmField val Sex: Int? = null,
    @JvmField val Email: String? = null,
    @JvmField val Address: String? = null,
    @JvmField val BgImg: String? = null,
    @JvmField val Proverbs: String? = null,
) {
}
