/*
 * Converts between dp, sp and pixels with the context's display metrics, or the system's when the
 * context is null; adding 0.5 before truncating rounds, so 10.3 dp at density 2.0 gives 20.6 + 0.5
 * = 21.1, then 21 px.
 */
package com.zenvotec.framework.util.sys.view

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics

/**
 * 尺寸单位换算（结果四舍五入为像素整数）
 */
object DensityUtil {

    private fun metrics(context: Context?): DisplayMetrics = (context?.resources ?: Resources.getSystem()).displayMetrics

    @JvmStatic
    fun dip2px(context: Context?, dpValue: Float): Int = (dpValue * metrics(context).density + 0.5f).toInt()

    @JvmStatic
    fun px2dip(context: Context?, pxValue: Float): Int = (pxValue / metrics(context).density + 0.5f).toInt()

    /**
     * Uses scaledDensity, which also follows the user's font-size setting, so the result can
     * differ from dip2px for the same value.
     */
    @JvmStatic
    fun sp2px(context: Context?, spValue: Float): Int = (spValue * metrics(context).scaledDensity + 0.5f).toInt()
}
