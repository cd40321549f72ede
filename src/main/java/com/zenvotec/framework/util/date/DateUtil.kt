package com.zenvotec.framework.util.date

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * 功能：日期的工具类
 */
object DateUtil {
    /**
     * 功能：判断时间是否是今天 <br></br>
     *
     * @param year  年
     * @param month 月
     * @param date  日
     */
    @JvmStatic
    fun isToday(year: Int, month: Int, date: Int): Boolean {
        // Compares in the device's default time zone; month is 1-based, as Joda's monthOfYear is.
        val now = DateTime.now(DateTimeZone.getDefault())
        return now.year == year && now.monthOfYear == month && now.dayOfMonth == date
    }


    /**
     * 功能：获取当前的日期 <br></br>
     *
     * @param onPublish 推送当前的日期
     */
    @JvmStatic
    fun getCurrentDate(onPublish: ((year: Int, month: Int, date: Int) -> Unit)) {
        val dateTime = DateTime.now(DateTimeZone.getDefault())
        // The month is published 1-based (1..12).
        onPublish(dateTime.year, dateTime.monthOfYear, dateTime.dayOfMonth)
    }

    /**
     * @功能：获取当前时间的时间戳
     * @return 时间戳
     */
    @JvmStatic
    fun getCurrentTimeMillins(): Long {
        // Epoch milliseconds are the same in any zone.
        return DateTime.now(DateTimeZone.getDefault()).millis
    }
}
