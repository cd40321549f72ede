/*
 * Wraps a ScrollView and judges the pull edges from its scroll offset. XML children land in the
 * ScrollView through the base class's addView.
 */
package com.zenvotec.framework.component.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.zenvotec.framework.R;

/**
 * Pull-to-refresh around a ScrollView that takes this view's XML children.
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        // The ScrollView is built without the attrs, so attributes set on the container in XML do
        // not reach it.
        ScrollView scrollView = new ScrollView(context);
        scrollView.setId(R.id.PullToRefreshScrollView);
        return scrollView;
    }

    @Override
    public Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected boolean isReadyForPullStart() {
        return getRefreshableView().getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ScrollView scrollView = getRefreshableView();
        View content = scrollView.getChildAt(0);
        // Ready at the end once the scroll offset reaches the content height minus the view
        // height. E.g. with 1000 px of content in a 600 px view, that is at scrollY 400. With no
        // content, it is always ready.
        return content == null || scrollView.getScrollY() >= content.getHeight() - scrollView.getHeight();
    }
}
