/*
 * Wraps the process-wide WebView CookieManager so cookies can be set, cleared and synced in a
 * chain, because each method returns the same instance. Construction turns on cookie acceptance
 * and, below API 21, creates the CookieSyncManager that syncCookies needs later.
 */
package com.zenvotec.framework.util.io.cookie

import android.content.Context
import android.os.Build
import android.webkit.CookieManager
import android.webkit.CookieSyncManager

/**
 * 功能：WebView Cookie工具
 *
 */

class Cookie(val context: Context) {

    private var cookieManager: CookieManager? = CookieManager.getInstance()

    /**
     * 设置一条cookie
     * @param url String
     * @param value String
     * @return Cookie
     */
    fun setCookie(url: String, value: String): Cookie {
        cookieManager?.setCookie(url, value)
        return this
    }

    /**
     * removeAllCookies
     */
    fun removeAllCookies(): Cookie {
        try {
            // From API 21 removal is asynchronous and the empty callback ignores the result, so
            // removal may still be running when this returns.
            if (Build.VERSION.SDK_INT >= 21) cookieManager?.removeAllCookies {
            } else cookieManager?.removeAllCookie()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    /**
     * synchronize background
     */
    fun syncCookies(): Cookie {
        // Syncs only below API 21; on newer versions this does nothing.
        if (Build.VERSION.SDK_INT < 21) CookieSyncManager.getInstance().sync() else Unit
        return this
    }

    companion object {

        /**
         * 功能：创建实例
         * @param context Context
         * @return Cookie
         */
        @JvmStatic
        fun getInstance(context: Context): Cookie {
            // Each call makes a new instance, but all of them share the one CookieManager.
            return Cookie(context)
        }
    }

    /**
     * initialize
     */
    init {
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(context)
        }
        cookieManager?.setAcceptCookie(true)
        cookieManager?.acceptCookie()
    }
}
