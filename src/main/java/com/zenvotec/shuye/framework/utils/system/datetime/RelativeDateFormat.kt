/*
 * Measures the milliseconds from the parsed time to now and picks the coarsest unit below a week.
 * At a week or more, it falls back to the first ten characters of the input.
 */
package com.zenvotec.shuye.framework.utils.system.datetime

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 相对时间：刚刚、N分钟前、N小时前、N天前，一周及以上显示日期
 */
object RelativeDateFormat {
    private const val ONE_MINUTE = 60 * 1000L
    private const val ONE_HOUR = 60 * ONE_MINUTE
    private const val ONE_DAY = 24 * ONE_HOUR

    /**
     * @param date "yyyy-MM-dd HH:mm:ss"
     */
    @JvmStatic
    fun format(date: String): String {
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date).time
        // A time in the future gives a negative delta, and so the first case.
        val delta = System.currentTimeMillis() - time
        return when {
            delta < ONE_MINUTE -> "刚刚"
            // Integer division rounds down: 150000 ms shows as 2 minutes.
            delta < ONE_HOUR -> "${delta / ONE_MINUTE}分钟前"
            delta < ONE_DAY -> "${delta / ONE_HOUR}小时前"
            delta < 7 * ONE_DAY -> "${delta / ONE_DAY}天前"
            else -> date.substring(0, 10)
        }
    }
}
