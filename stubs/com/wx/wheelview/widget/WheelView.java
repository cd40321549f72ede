// Stand-in for wheelview's com.wx.wheelview.widget.WheelView: a list showing wheelSize rows whose
// middle row is the current one; blank rows pad both ends so the first and last items can reach
// the middle, and a scroll snaps to whole rows.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Skin here has only Holo, unlike the wheelview library, whose Skin also has Common and None. A
 * WheelView whose skin is never set or is set to null draws no frame lines.
 */
public class WheelView extends ListView {
    /** Holo: two lines framing the middle row. */
    public enum Skin { Holo }

    private final int itemHeight;
    private final Paint linePaint = new Paint();
    private List<?> data = new ArrayList<>();
    private BaseWheelAdapter<?> wheelAdapter;
    private Skin skin;
    private int wheelSize = 3;
    private int selection;

    private final BaseAdapter rows = new BaseAdapter() {
        @Override
        public int getCount() {
            return wheelAdapter == null ? 0 : data.size() + wheelSize / 2 * 2;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            int item = position - wheelSize / 2;
            return item < 0 || item >= data.size() ? 1 : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (getItemViewType(position) == 0) return wheelAdapter.getView(position - wheelSize / 2, convertView, parent);
            if (convertView != null) return convertView;
            View blank = new View(getContext());
            blank.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
            return blank;
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = itemHeight(context);
        linePaint.setColor(0xFF33B5E5);
        linePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        setDivider(null);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setAdapter(rows);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState != SCROLL_STATE_IDLE || getChildCount() == 0) return;
                int top = getChildAt(0).getTop();
                if (top != 0) smoothScrollBy(-top > itemHeight / 2 ? itemHeight + top : top, 150);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    static int itemHeight(Context context) {
        return (int) (45 * context.getResources().getDisplayMetrics().density);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setWheelData(List<?> list) {
        data = list;
        if (wheelAdapter != null) ((BaseWheelAdapter) wheelAdapter).setData(list);
        rows.notifyDataSetChanged();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setWheelAdapter(BaseWheelAdapter<?> adapter) {
        wheelAdapter = adapter;
        ((BaseWheelAdapter) adapter).setData(data);
        rows.notifyDataSetChanged();
    }

    public BaseWheelAdapter<?> getWheelAdapter() {
        return wheelAdapter;
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
        invalidate();
    }

    public Skin getSkin() {
        return skin;
    }

    public void setWheelSize(int wheelSize) {
        this.wheelSize = wheelSize;
        rows.notifyDataSetChanged();
        requestLayout();
    }

    /** Puts the item at the middle row. */
    @Override
    public void setSelection(int position) {
        selection = position;
        super.setSelection(position);
    }

    public int getSelection() {
        return getCurrentPosition();
    }

    /** The item in the middle row. */
    public int getCurrentPosition() {
        if (getChildCount() == 0) return selection;
        int position = getFirstVisiblePosition() + (getChildAt(0).getBottom() < itemHeight / 2 ? 1 : 0);
        return Math.max(0, Math.min(position, data.size() - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * wheelSize, MeasureSpec.EXACTLY));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (skin != Skin.Holo) return;
        int top = wheelSize / 2 * itemHeight;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
    }
}
