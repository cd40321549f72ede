/*
 * Measures and deletes a list of cache directories on a background thread, then reports the
 * outcome on the activity's UI thread. The list always starts with the app's default cache path,
 * which init adds; the vararg constructors append more paths after it. The public getCacheSize and
 * clearCache start the thread and hand the work to their private no-argument versions, which walk
 * the list through FileUtil.
 */
package com.zenvotec.framework.util.io.file

import android.app.Activity
import java.io.File

/**
 * 功能：缓存获取工具
 *
 */

class CacheUtil private constructor(activity: Activity) {

    /**
     * 功能：需要获取的路径，默认是缓存主目录
     */
    private val cacheDirs = mutableListOf<String>()

    /**
     * activity
     */
    private var activity: Activity? = activity

    /**
     * 功能：获取当前缓存，并推送给主线程结果
     * @param funOnResult Function2<[@kotlin.ParameterName] Boolean, [@kotlin.ParameterName] Long, Unit>
     */
    fun getCacheSize(funOnResult: (succeed: Boolean, size: Long) -> Unit) {
        Thread {
            var size: Long
            var isOk = true
            try {
                //get cache size
                size = getCacheSize()
            } catch (e: Exception) {
                e.printStackTrace()
                isOk = false
                // On any exception the callback gets false and a size of -1.
                size = -1L
            }
            // The result is posted to the UI thread; if activity is null, no callback runs.
            activity?.runOnUiThread { funOnResult(isOk, size) }
        }.start()
    }

    /**
     * 功能：清空缓存，并推送给主线程结果
     * @param funOnStart Function0<Unit>?
     * @param funOnResult Function1<[@kotlin.ParameterName] Boolean, Unit>
     */
    fun clearCache(funOnStart: (() -> Unit)? = null, funOnResult: (succeed: Boolean) -> Unit) {
        Thread {
            var isOk = true

            try {
                // Posting does not wait, so deletion may start before funOnStart runs.
                activity?.runOnUiThread {
                    //clear cache start
                    funOnStart?.invoke()
                }
                //begin clear cache
                clearCache()
            } catch (e: Exception) {
                e.printStackTrace()
                isOk = false
            }

            activity?.runOnUiThread {
                //delete cache over
                funOnResult(isOk)
            }

        }.start()
    }

    /**
     * 功能：获取当前缓存
     * @return Long
     */
    private fun getCacheSize(): Long {
        // Sums FileUtil.getLength over every listed path, so a path that appears twice is counted
        // twice.
        var size = 0L
        cacheDirs.forEach {
            size += FileUtil.getLength(it)
        }
        return size
    }

    /**
     * 功能：删除当前缓存
     */
    private fun clearCache(func: ((path: String) -> Unit)? = null) {
        //开始删除
        cacheDirs.forEach {
            // The public clearCache passes no func here.
            FileUtil.delete(it, func)
        }
    }


    companion object {

        /**
         * 功能：新生成工具
         * @param activity Activity
         * @return CacheUtil
         */
        @JvmStatic
        fun getInstance(activity: Activity): CacheUtil {
            // Builds a new instance that holds only the default path.
            return CacheUtil(activity)
        }

        /**
         * 功能：需要获取的缓存目录
         * @param activity Activity
         * @param cacheDirs Array<String>
         * @return CacheUtil
         */
        @JvmStatic
        fun getInstance(
            activity: Activity,
            vararg cacheDirs: String
        ): CacheUtil {
            return CacheUtil(activity, *cacheDirs)
        }

        /**
         * 功能：需要获取的缓存目录
         * @param activity Activity
         * @param cacheDirs Array<out File>
         * @return CacheUtil
         */
        @JvmStatic
        fun getInstance(
            activity: Activity,
            vararg cacheDirs: File
        ): CacheUtil {
            return CacheUtil(activity, *cacheDirs)
        }

    }


    /**
     * This body runs after init, so the default path stays first; duplicates are not filtered out.
     */
    private constructor(activity: Activity, vararg cacheDirs: String) : this(activity) {
        this.cacheDirs.addAll(cacheDirs)
    }

    /**
     * Each File is stored by its absolute path.
     */
    private constructor(activity: Activity, vararg cacheDirs: File) : this(activity) {
        cacheDirs.forEach {
            this.cacheDirs.add(it.absolutePath)
        }
    }

    /**
     * activity's constructor
     */
    init {
        cacheDirs.add("/data/data/${activity.packageName}/cache/")
    }
}
