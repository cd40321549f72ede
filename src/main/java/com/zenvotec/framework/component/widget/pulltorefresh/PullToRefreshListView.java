/*
 * Builds a ListView as the pull-to-refresh child from the container's XML attributes, giving it a
 * fixed id of its own.
 */
package com.zenvotec.framework.component.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.zenvotec.framework.R;

public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        // The attrs go to the list, so list attributes written on the container reach it.
        ListView listView = new ListView(context, attrs);
        // The XML id stays with this container; the inner list gets its own.
        listView.setId(R.id.PullToRefreshListView);
        return listView;
    }

    @Override
    public Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }
}
