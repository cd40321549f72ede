/*
 * Describes an app upgrade for a platform: an IsUpdate flag, a download URL, a summary, the
 * version number and value, and a time; all fields default to null.
 */
package com.zenvotec.shuye.data.business.response.system

data class AppUpgradeInfoEntity(
    @JvmField val Platform: Int? = null,
    @JvmField val IsUpdate: Int? = null,
    @JvmField val Url: String? = null,
    @JvmField val Summarry: String? = null,
    @JvmField val VersionNum: String? = null,
    @JvmField val VersionValue: String? = null,
    @JvmField val UpTime: String? = null
)
