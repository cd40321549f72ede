/*
 * Builds a month calendar widget. Every constructor ends in init, which inflates the calendar
 * layout and applies any XML styling to the title and the weekday header. It then fills the grid
 * for the current year and month and adds the inflated layout to this frame. setCalendarAdapter
 * sets the title text and gives the grid a new adapter built from the date list that CalendarUtil
 * computes for the given month.
 */
package com.zenvotec.framework.component.widget.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenvotec.framework.R;
import com.zenvotec.framework.component.widget.nowrapview.NoWrapGridView;
import com.zenvotec.framework.data.adapter.customer.calendar.CalendarAdapter;
import com.zenvotec.framework.util.date.CalendarUtil;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;

public class CalendarView extends FrameLayout {

    /**
     * Kept so that setCalendarAdapter can build a CalendarAdapter outside init. It is set first in
     * init, before any adapter is created.
     */
    private Context      context;
    private TextView     txtTitle;
    private NoWrapGridView gvCalendar;

    public CalendarView(
            @NonNull Context context) {
        super(context);
        init(context, null);
    }
    public CalendarView(
            @NonNull Context context,
            @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }
    public CalendarView(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
    private void init(
            Context context, AttributeSet attrs) {
        this.context = context;
        // The layout is inflated with no parent, so its layout params are supplied later, when
        // addView attaches it to this frame.
        View rootView = inflate(context, R.layout.widget_calendar_view, null);
        txtTitle = (TextView) rootView.findViewById(R.id.txtTitle);
        gvCalendar = (NoWrapGridView) rootView.findViewById(R.id.gvCalendar);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
            int typeCount = typedArray.getIndexCount();
            // getIndexCount covers only the attributes actually set, so attributes left unset keep
            // the colors and backgrounds from the layout.
            for (int indexOfType = 0; indexOfType < typeCount; indexOfType++) {
                int typeNo = typedArray.getIndex(indexOfType);
                if (typeNo == R.styleable.CalendarView_CalendarTitleBackground) {
                    txtTitle.setBackground(typedArray.getDrawable(typeNo));
                } else if (typeNo == R.styleable.CalendarView_CalendarTitleColor) {
                    txtTitle.setTextColor(typedArray.getColor(typeNo, Color.WHITE));
                } else if (typeNo == R.styleable.CalendarView_CalendarWeekBackground) {
                    View weekContainer = rootView.findViewById(R.id.llWeekContainer);
                    weekContainer.setBackground(typedArray.getDrawable(typeNo));
                } else if (typeNo == R.styleable.CalendarView_CalendarWeekTextColor) {
                    // Every header child except the first and last is cast to TextView, so the
                    // layout must keep those inner children as TextViews.
                    ViewGroup weekLayout = (ViewGroup) rootView.findViewById(R.id.llWeekContainer);
                    int count = weekLayout.getChildCount();
                    for (int subIndex = 0; subIndex < count; subIndex++) {
                        if (subIndex == 0 || subIndex == count - 1) continue;// first and last columns keep their own color
                        TextView txtWeek = (TextView) weekLayout.getChildAt(subIndex);
                        txtWeek.setTextColor(typedArray.getColor(typeNo, Color.DKGRAY));
                    }
                }
            }
            // The TypedArray must not be read after recycle, so all styling is applied inside the
            // loop above.
            typedArray.recycle();
        }
        DateTime dateTime = DateTime.now();
        int currentYear = dateTime.getYear();
        int currentMonth = dateTime.getMonthOfYear();
        // This has to run after txtTitle and gvCalendar are found, because setCalendarAdapter
        // writes to both.
        setCalendarAdapter(currentYear, currentMonth);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the calendar fills the width and takes
        // only the height it needs.
        LayoutParams layoutParam = new LayoutParams(-1, -2);
        addView(rootView, layoutParam);
    }
    private void setCalendarAdapter(
            int year,
            int month) {
        DateTime dateTime = DateTime.now();
        // The year and month in the title come from the arguments, while the "today" part always
        // uses the current date. Showing a different month therefore still reports today's month
        // and day.
        String title = String.format(Locale.CHINESE, "%d年%d月  今天是%d月%d日", year, month, dateTime.getMonthOfYear(), dateTime.getDayOfMonth());
        txtTitle.setText(title);
        List<Map<String, Object>> dateList = CalendarUtil.computeDatesInCalendar(year, month);
        CalendarAdapter calendarAdapter = new CalendarAdapter(context, dateList);
        // Each call replaces the grid's adapter rather than updating the old one.
        gvCalendar.setAdapter(calendarAdapter);
    }
}
