/*
 * Sends warning, error, info and verbose messages to Android's Log under the caller's tag. Each
 * method first asks isLogable, so nothing is written unless the build is flagged as a dev
 * environment.
 */
package com.zenvotec.shuye.framework.utils.system.log

import android.text.TextUtils
import android.util.Log

import com.zenvotec.shuye.BuildConfig

object LogUtil {
    @JvmStatic
    fun warn(tag: String, message: String?) {
        if (isLogable(message)) {
            Log.w(tag, message)
        }
    }
    @JvmStatic
    fun error(tag: String, message: String?) {
        if (isLogable(message)) {
            Log.e(tag, message)
        }
    }
    @JvmStatic
    fun info(tag: String, message: String?) {
        if (isLogable(message)) {
            Log.i(tag, message)
        }
    }
    @JvmStatic
    fun verbose(tag: String, message: String?) {
        if (isLogable(message)) {
            Log.v(tag, message)
        }
    }

    /**
     * Returns true only when BuildConfig.IsDevEnvironment is set and the message is neither null
     * nor empty. Null or empty messages are dropped without any output.
     */
    private fun isLogable(message: String?): Boolean {
        return BuildConfig.IsDevEnvironment && !TextUtils.isEmpty(message)
    }
}
