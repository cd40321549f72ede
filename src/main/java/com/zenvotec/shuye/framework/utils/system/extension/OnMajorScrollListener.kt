package com.zenvotec.shuye.framework.utils.system.extension

import android.content.Context
import android.widget.AbsListView
import com.bumptech.glide.Glide

/**
 * use when app scroll according a view like as ListView and GridView.
 */
open class OnMajorScrollListener(val context: Context, private val onScrollChangedEvent: OnScrollChangedListener? = null): AbsListView.OnScrollListener {
    /**
     * The current scroll state.
     */
    private var curState: Int?=null


    override fun onScroll(absListView: AbsListView?, firstVisibleItemPosition: Int, visibleItemCount: Int, itemCount: Int) {
        // Callbacks fire only when the last reported state is idle. Before any state change
        // curState is null, so nothing fires.
        if(curState != null && curState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE){ // IDLE状态下才生效
            // 滚动到顶部，提示刷新
            if(firstVisibleItemPosition == 0){
                val view = absListView?.getChildAt(0)
                // Top is reached only when the first child sits flush at offset 0, not merely when
                // item 0 is partly visible.
                if(view != null && view.top == 0)
                    onScrollChangedEvent?.onScrollToTop()
            }
            // 滚动到底部，提示加载更多
            else if((firstVisibleItemPosition + visibleItemCount) == itemCount){
                // The check is exact equality. For example, first 10, visible 10 and 20 items gives
                // 20 == 20 and fires.
                onScrollChangedEvent?.onScrollToBottom()
            }
        }
    }

    override fun onScrollStateChanged(absListView: AbsListView?, state: Int) {
        curState = state
        // Image loading pauses during a fling and resumes on idle or touch scroll.
        when (state) {
            AbsListView.OnScrollListener.SCROLL_STATE_IDLE , AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL ->
                //Resume requests
                Glide.with(context).resumeRequests()
            AbsListView.OnScrollListener.SCROLL_STATE_FLING ->
                //Pause requests
                Glide.with(context).pauseRequests()
        }
    }

    interface OnScrollChangedListener{
        fun onScrollToBottom()
        fun onScrollToTop()
    }
}
