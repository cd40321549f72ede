/*
 * Holds shared constants and mutable storage paths, whose defaults sit under the app's internal
 * data folder.
 */
package com.zenvotec.shuye.framework.app.config

import kotlin.jvm.JvmField

object AppConfiger {

    const val APP_LIST_FETCH_LENGTH = 15

    const val APPLICATION_PKGNAME = "com.zenvotec.shuye"

    const val APPLICATION_EXIT_OVER_TIME = 1000

    const val APPLICATION_SPLASH_SCREEN_TIME = 5000L

    //回复列表轮动时间
    const val APPLICATION_BANNER_ANIMATE_TIME = 5000

    @JvmField var APPLICATION_DIR: String = "/data/data/$APPLICATION_PKGNAME/files/"

    /**
     * The derived paths are computed once when the object loads, so changing APPLICATION_DIR alone
     * later does not move them.
     */
    @JvmField var APPLICATION_CACHE: String = APPLICATION_DIR + "cache/"

    @JvmField var APPLICATION_CACHE_IMAGE: String = "${APPLICATION_DIR}cache/image/"

    @JvmField var APPLICATION_CACHE_WEBVIEW: String = "${APPLICATION_DIR}cache/webview/"

    @JvmField var APPLICATION_DOWNLOAD: String = "${APPLICATION_DIR}cache/download/"
}
