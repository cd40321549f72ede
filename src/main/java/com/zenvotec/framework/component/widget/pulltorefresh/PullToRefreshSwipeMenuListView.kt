/*
 * Puts a SwipeMenuListView under the pull-to-refresh base class, PullToRefreshAdapterViewBase.
 * Each constructor passes its arguments on to the base unchanged. The two overrides tell the base
 * to pull vertically and which list view to wrap.
 */
package com.zenvotec.framework.component.widget.pulltorefresh

import android.content.Context
import android.util.AttributeSet

import com.baoyz.swipemenulistview.SwipeMenuListView
import com.zenvotec.framework.R

class PullToRefreshSwipeMenuListView : PullToRefreshAdapterViewBase<SwipeMenuListView> {
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, mode: PullToRefreshBase.Mode?) : super(context, mode)

    constructor(context: Context?, mode: PullToRefreshBase.Mode?, animStyle: PullToRefreshBase.AnimationStyle?)
            : super(context, mode, animStyle)

    override fun getPullToRefreshScrollDirection(): PullToRefreshBase.Orientation? = PullToRefreshBase.Orientation.VERTICAL
    /**
     * Builds the inner list with the same attrs the widget received, so XML attributes for the
     * list reach it.
     */
    override fun createRefreshableView(context: Context?, attrs: AttributeSet?): SwipeMenuListView? = SwipeMenuListView(context, attrs).apply {
        // The list gets a fixed resource id, which the standard Android view state saving and
        // restoring needs.
        id = R.id.PullToRefreshSwipeMenuListView
    }
}
