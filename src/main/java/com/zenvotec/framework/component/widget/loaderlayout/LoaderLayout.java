/*
 * Lays a full-size panel over the frame's own content and switches it between a spinner with text,
 * a message only, and hidden. setLoaderState is the one place that maps a state to the panel's
 * visibility, spinner and text. The panel's click handler reads the same state, so only the error
 * panel reaches the reload listener. onFinishInflate restacks the panel so it also covers children
 * added from XML.
 */
package com.zenvotec.framework.component.widget.loaderlayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A frame that shows its own children (State_None) or covers them with a loading, no-data or error
 * panel. Tapping the error panel calls the reload listener. It starts in State_Loading.
 */
public class LoaderLayout extends FrameLayout {
    public enum LoaderState {State_None, State_Loading, State_NoData, State_Error}

    public interface OnReloadListener {
        void onReload();
    }

    /**
     * Starting as loading keeps the content covered until a caller moves the layout to another
     * state.
     */
    private LoaderState loaderState = LoaderState.State_Loading;
    private OnReloadListener onReloadListener;
    private final LinearLayout panel;
    private final ProgressBar progressBar;
    private final TextView txtState;

    public LoaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setBackgroundColor(Color.WHITE);
        // Because the panel is clickable, it consumes taps in every visible state, so the content
        // underneath never gets them.
        panel.setClickable(true);
        panel.setOnClickListener(v -> {
            if (loaderState == LoaderState.State_Error && onReloadListener != null) onReloadListener.onReload();
        });
        progressBar = new ProgressBar(context);
        txtState = new TextView(context);
        txtState.setTextColor(Color.GRAY);
        txtState.setGravity(Gravity.CENTER);
        panel.addView(progressBar);
        panel.addView(txtState);
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Applies the initial state so the panel's views match loaderState from the start.
        setLoaderState(loaderState);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The panel was added before the XML children, so it is raised above them.
        bringChildToFront(panel);
    }

    public LoaderState getLoaderState() {
        return loaderState;
    }

    public void setLoaderState(LoaderState state) {
        loaderState = state;
        panel.setVisibility(state == LoaderState.State_None ? GONE : VISIBLE);
        progressBar.setVisibility(state == LoaderState.State_Loading ? VISIBLE : GONE);
        // Every state other than loading and no-data gets the error text, including State_None,
        // where the panel is hidden anyway.
        txtState.setText(state == LoaderState.State_Loading ? "加载中..."
                : state == LoaderState.State_NoData ? "暂无数据" : "加载失败，点击重新加载");
    }

    public void setOnReloadListener(OnReloadListener listener) {
        onReloadListener = listener;
    }
}
