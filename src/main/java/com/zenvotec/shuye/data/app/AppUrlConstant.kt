package com.zenvotec.shuye.data.app

/**
 * Holds the compile-time address of the app download page.
 */
object AppUrlConstant {
    ///App 下载地址
    const val AppDownloadUrl = "http://api.app-service.example/html/download.html"
}
