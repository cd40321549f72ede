/*
 * Fixed web addresses for the app's download page and icon image.
 */
package com.zenvotec.shuye.framework.app.config

/**
 * 说明： 网页链接
 */
object WebUrlLink {

    const val URL_APP_DOWNLOAD = "http://api.learning-portal.example/html/download.html"

    const val URL_APP_ICON = "http://api.learning-portal.example/html/images/logo.png"
}
