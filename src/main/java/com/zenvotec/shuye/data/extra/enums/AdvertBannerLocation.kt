/*
 * Enumerates the places an advertising banner can appear, each with an integer type code.
 */
package com.zenvotec.shuye.data.extra.enums

/**
 * Description : 广告横幅展示位置
 */

enum class AdvertBannerLocation(val type: Int, val description: String) {
    Launcher(1, "启动图"),
    IndexPage(2, "首页")
}
