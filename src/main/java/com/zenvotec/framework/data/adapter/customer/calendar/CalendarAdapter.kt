/*
 * Draws each date map as a centred TextView, reusing a recycled TextView when the list hands one
 * back. A cell's colour depends on the map's property entry, where 0 marks a current-month day,
 * and on whether its year, month and date match the moment this adapter was created.
 */
package com.zenvotec.framework.data.adapter.customer.calendar

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.zenvotec.framework.R
import com.zenvotec.framework.util.sys.ApkUtil
import com.zenvotec.framework.util.sys.view.DensityUtil
import org.joda.time.DateTime

/**
 * 日历的42个日期格子（见CalendarUtil.computeDatesInCalendar）：本月日期深色，前后月日期浅色，今天高亮
 */
class CalendarAdapter(private val context: Context, private val dates: List<Map<String, Any>>) : BaseAdapter() {
    /**
     * Read once at construction, so a grid left open past midnight keeps highlighting the earlier
     * day.
     */
    private val today = DateTime.now()

    override fun getCount(): Int = dates.size

    override fun getItem(position: Int): Any = dates[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val cell = convertView as? TextView ?: TextView(context).apply {
            gravity = Gravity.CENTER
            DensityUtil.dip2px(context, 8f).let { setPadding(0, it, 0, it) }
        }
        val item = dates[position]
        val isCurrentMonth = item["property"] == 0
        // The map values are compared by equals with Int fields, so they must be boxed Ints to
        // match. The month must be 1-based, because monthOfYear runs from 1 to 12.
        val isToday = isCurrentMonth && item["year"] == today.year && item["month"] == today.monthOfYear && item["date"] == today.dayOfMonth
        cell.text = item["date"].toString()
        cell.setTextColor(if (isToday) Color.WHITE else if (isCurrentMonth) Color.DKGRAY else Color.LTGRAY)
        cell.setBackgroundColor(if (isToday) ApkUtil.getColor(context, R.color.colorPrimary) else Color.TRANSPARENT)
        return cell
    }
}
