/*
 * Stacks a header indicator, the refreshable view and a footer indicator vertically.
 * onInterceptTouchEvent lets touches reach the child until checkPull sees a drag past the touch
 * slop, in an allowed direction, with the subclass reporting it is at that edge. onTouchEvent then
 * sizes the matching indicator to half the drag. On release past the threshold, startRefresh holds
 * the indicator at threshold height and calls the listener. refreshing and pullDirection are the
 * shared state; onRefreshComplete clears both and collapses both indicators.
 */
package com.zenvotec.framework.component.widget.pulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical container around a refreshable view T. Pulling down at the top (PULL_FROM_START) or
 * up at the bottom (PULL_FROM_END) past a threshold, or calling setRefreshing(), shows the
 * indicator and fires the OnRefreshListener2; onRefreshComplete() hides it again. XML children are
 * handed to the refreshable view.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    public enum Mode {DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH}

    public enum AnimationStyle {ROTATE, FLIP}

    public enum Orientation {VERTICAL}

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * DISABLED never satisfies canPull, so in that mode no pull can start.
     */
    private Mode mode = Mode.PULL_FROM_START;
    private T refreshableView;
    private TextView header, footer;
    private OnRefreshListener2<T> onRefreshListener;
    /**
     * True from startRefresh until onRefreshComplete; while set it blocks new pulls and a second
     * setRefreshing(true).
     */
    private boolean refreshing;
    /** 1 while pulling from the start, -1 from the end, 0 otherwise. */
    private int pullDirection;
    /**
     * Y of the last down event, the origin for both the slop check and the pull distance.
     */
    private float downY;
    private int touchSlop, threshold;

    public PullToRefreshBase(Context context) {
        this(context, (AttributeSet) null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PullToRefreshBase(Context context, Mode mode) {
        super(context);
        this.mode = mode;
        init(context, null);
    }

    public PullToRefreshBase(Context context, Mode mode, AnimationStyle animStyle) {
        this(context, mode);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The release threshold is 56 dp in pixels, and it is also the height the indicator holds
        // while refreshing.
        threshold = (int) (56 * getResources().getDisplayMetrics().density);
        header = createIndicator(context);
        footer = createIndicator(context);
        // Subclasses get the XML attrs and may pass them on to the view they build.
        refreshableView = createRefreshableView(context, attrs);
        // super.addView skips the override below, which would otherwise send these views into the
        // refreshable view. Height 0 keeps both indicators collapsed, and weight 1 gives all the
        // remaining height to the refreshable view.
        super.addView(header, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(footer, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    private TextView createIndicator(Context context) {
        TextView indicator = new TextView(context);
        indicator.setGravity(Gravity.CENTER);
        indicator.setTextColor(Color.GRAY);
        return indicator;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Only vertical pulls are supported. */
    public abstract Orientation getPullToRefreshScrollDirection();

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    /**
     * Children inflated from XML go into the refreshable view instead of this layout, which
     * requires that view to be a ViewGroup.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        ((ViewGroup) refreshableView).addView(child, index, params);
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener = listener;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    /** Starts a pull-down refresh as if the user had pulled. */
    public final void setRefreshing() {
        setRefreshing(true);
    }

    /** true starts a pull-down refresh (unless one is running), false completes it. */
    public final void setRefreshing(boolean refreshing) {
        if (!refreshing) onRefreshComplete();
        else if (!this.refreshing) startRefresh(1);
    }

    public final void onRefreshComplete() {
        refreshing = false;
        pullDirection = 0;
        showIndicator(header, 0, null);
        showIndicator(footer, 0, null);
    }

    private boolean canPull(int direction) {
        // BOTH allows either direction; otherwise direction 1 needs PULL_FROM_START and -1 needs
        // PULL_FROM_END.
        return mode == Mode.BOTH || mode == (direction > 0 ? Mode.PULL_FROM_START : Mode.PULL_FROM_END);
    }

    /** Decides from the distance moved whether a pull begins. */
    private boolean checkPull(float dy) {
        if (refreshing) return false;
        // dy is the current Y minus the down Y, so a positive value past the slop is a downward
        // drag. E.g. with a slop of 8 px, dy 12 at the list start sets direction 1, while dy -5
        // sets nothing.
        if (dy > touchSlop && canPull(1) && isReadyForPullStart()) pullDirection = 1;
        else if (dy < -touchSlop && canPull(-1) && isReadyForPullEnd()) pullDirection = -1;
        // pullDirection is reset to 0 on each down event, so it is non-zero here only once a pull
        // has been recognised in this gesture.
        return pullDirection != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pullDirection = 0;
            // The down event is never intercepted, so the child can start its own scroll; only the
            // origin is recorded.
            return false;
        }
        // Once a move becomes a pull, intercepting sends the rest of the gesture to onTouchEvent
        // here.
        return ev.getAction() == MotionEvent.ACTION_MOVE && (pullDirection != 0 || checkPull(ev.getY() - downY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The indicator grows at half the finger distance. E.g. on a density-2 screen the
        // threshold is 112 px, so a release is reached only after a 224 px drag.
        float distance = Math.abs(ev.getY() - downY) / 2;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // A down event reaches here only when no child took it; claiming it keeps the
                // moves coming while a pull is still possible.
                return mode != Mode.DISABLED && !refreshing;
            case MotionEvent.ACTION_MOVE:
                if (pullDirection == 0 && !checkPull(ev.getY() - downY)) return false;
                boolean release = distance >= threshold;
                if (pullDirection > 0) showIndicator(header, (int) distance, release ? "松开刷新" : "下拉刷新");
                else showIndicator(footer, (int) distance, release ? "松开加载更多" : "上拉加载更多");
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release past the threshold starts the refresh. Otherwise the indicator
                // collapses, unless a refresh is already showing its own indicator.
                if (pullDirection != 0 && distance >= threshold) startRefresh(pullDirection);
                else if (!refreshing) onRefreshComplete();
                return true;
        }
        return false;
    }

    private void startRefresh(int direction) {
        refreshing = true;
        // Clearing pullDirection ends the drag; later moves then fail checkPull because refreshing
        // is set, so the held indicator stays put.
        pullDirection = 0;
        if (direction > 0) showIndicator(header, threshold, "正在刷新...");
        else showIndicator(footer, threshold, "正在加载...");
        if (onRefreshListener == null) return;
        if (direction > 0) onRefreshListener.onPullDownToRefresh(this);
        else onRefreshListener.onPullUpToRefresh(this);
    }

    private void showIndicator(TextView indicator, int height, String text) {
        indicator.setText(text);
        // Height 0 collapses the indicator, and requestLayout makes the LinearLayout measure it
        // again.
        indicator.getLayoutParams().height = height;
        indicator.requestLayout();
    }
}
