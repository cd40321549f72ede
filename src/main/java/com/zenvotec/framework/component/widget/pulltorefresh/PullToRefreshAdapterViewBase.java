/*
 * Supplies the list-specific edge checks that PullToRefreshBase asks before it starts a pull, and
 * forwards adapter and listener calls to the wrapped AbsListView. Both checks are judged from the
 * attached child views, so they reflect what is on screen rather than the adapter alone.
 */
package com.zenvotec.framework.component.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Pull-to-refresh around a list or grid: ready to pull from the start when the first row is fully
 * shown, from the end when the last one is.
 */
public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T> {

    public PullToRefreshAdapterViewBase(Context context) {
        super(context);
    }

    public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshAdapterViewBase(Context context, Mode mode) {
        super(context, mode);
    }

    public PullToRefreshAdapterViewBase(Context context, Mode mode, AnimationStyle animStyle) {
        super(context, mode, animStyle);
    }

    public ListAdapter getAdapter() {
        return getRefreshableView().getAdapter();
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        getRefreshableView().setOnScrollListener(listener);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    @Override
    protected boolean isReadyForPullStart() {
        T list = getRefreshableView();
        View first = list.getChildAt(0);
        // An empty list is always ready. Otherwise position 0 must be the first child and its top
        // must not sit above the top padding, meaning the list is scrolled fully to its start.
        return first == null || list.getFirstVisiblePosition() == 0 && first.getTop() >= list.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        T list = getRefreshableView();
        // With no children the index is -1 and getChildAt returns null, which counts as ready.
        // Otherwise the last adapter item must be showing, with its bottom inside the bottom
        // padding.
        View last = list.getChildAt(list.getChildCount() - 1);
        return last == null || list.getLastVisiblePosition() == list.getCount() - 1
                && last.getBottom() <= list.getHeight() - list.getPaddingBottom();
    }
}
