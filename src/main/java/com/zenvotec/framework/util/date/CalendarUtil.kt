/*
 * Does Gregorian calendar arithmetic for a month view. The leap-year test feeds the month-length
 * count, and that count plus the weekday formula decides how computeDatesInCalendar pads a month
 * into a 42-cell grid. Months are 1-based everywhere here; only the dialog helper converts them to
 * the 0-based month that DatePickerDialog takes.
 */
package com.zenvotec.framework.util.date

import android.app.DatePickerDialog
import android.content.Context

object CalendarUtil {
    /**
     * 功能：判断是否是闰年<br></br>
     *
     * @return 如果闰年 true 反之 false
     */
    @JvmStatic
    fun isLeapYear(year: Int): Boolean {
        // A year is leap if it divides by 4 but not by 100, or if it divides by 400: 2000 is leap,
        // 1900 is not.
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0
    }

    /**
     * 功能：计算某天是星期几，结果范围为 1-7<br></br>
     * 1、2月视为上一年的13、14月
     *
     * @param year  年
     * @param month 月
     * @param date  日
     * @return 星期数
     */
    @JvmStatic
    fun computeWeekNum(year: Int, month: Int, date: Int): Int {
        var year = year
        var month = month
        // January and February count as months 13 and 14 of the year before, so any leap day falls
        // at the end of the counted year.
        if (month == 1 || month == 2) {
            month += 12
            year -= 1
        }
        // 1 is Monday and 7 is Sunday; for 2024-01-01 the sum is 2548, and 2548 % 7 is 0, which
        // gives 1.
        return (date + 2 * month + 3 * (month + 1) / 5 +
                year + year / 4 - year / 100 + year / 400) % 7 + 1
    }

    /**
     * 功能：计算该年该月的天数 <br></br>
     *
     * @param year  年
     * @param month 月
     * @return 本月的天数
     */
    @JvmStatic
    fun computeMonthDayCount(year: Int, month: Int): Int {
        var monthDayCount = 0
        when (month) {
            1, 3, 5, 7, 8, 10, 12 -> monthDayCount = 31
            4, 6, 9, 11 -> monthDayCount = 30
            2 ->
                //闰年
                monthDayCount = if (isLeapYear(year)) 29 else 28
        }
        // A month outside 1..12 matches no branch and returns 0.
        return monthDayCount
    }

    /**
     * 功能：计算该月日历的日期 <br></br>
     *
     * @param year  本月的年份
     * @param month 本月的月份
     * @return 本月日历的视图
     */
    @JvmStatic
    fun computeDatesInCalendar(year: Int, month: Int): List<Map<String, Any>> {
        val datesMap = ArrayList<Map<String, Any>>()
        //本月的天数
        val monthDayCount = computeMonthDayCount(year, month)
        var lastMonthDates = 0
        //1号for week which the day in
        val weekNum = computeWeekNum(year, month, 1)
        //上个月的年份
        val tempYearForLastMonth = if (month == 1) year - 1 else year
        //上个月的月份
        val tempMonthForLastMonth = if (month == 1) 12 else month - 1
        // 上个月的天数
        val days = computeMonthDayCount(tempYearForLastMonth,
                tempMonthForLastMonth)
        // 下月天数
        val lastDays = 6 * 7 - weekNum - monthDayCount
        lastMonthDates = weekNum - 1

        // Adds weekNum leading cells that end on the previous month's last day, each with property
        // -1; January 2024 has weekNum 1, so it gets one cell dated 31.
        for (i in 0..weekNum - 1) {
            val month1 = LinkedHashMap<String, Any>()
            month1["date"] = days - lastMonthDates + i
            month1["month"] = month
            month1["year"] = year
            month1["property"] = -1
            datesMap.add(month1)
        }
        for (i in 0..monthDayCount - 1) {
            val month2 = LinkedHashMap<String, Any>()
            month2["date"] = i + 1
            month2["month"] = month
            month2["year"] = year
            month2["property"] = 0
            datesMap.add(month2)
        }
        // Fills the grid to 6*7=42 cells with property 1. lastDays is at least 4, because weekNum
        // + monthDayCount is at most 38; January 2024 gets 10. Every cell keeps the requested
        // month and year.
        for (i in 0..lastDays - 1) {
            val month3 = LinkedHashMap<String, Any>()
            month3["date"] = i + 1
            month3["month"] = month
            month3["year"] = year
            month3["property"] = 1
            datesMap.add(month3)
        }
        return datesMap
    }

    /**
     * <p>功能：调用android系统自带的日历控件 DatePickerDialog;
     * month 从 1 开始计数</p>
     */
    @JvmStatic
    fun showNativeCalendarDialog(context: Context, dateSetListener: DatePickerDialog.OnDateSetListener,
                                 year: Int, month: Int, date: Int) {
        // DatePickerDialog counts months from 0, so the 1-based month is shifted down by one.
        DatePickerDialog(context, dateSetListener, year, month - 1, date).show()
    }
}
