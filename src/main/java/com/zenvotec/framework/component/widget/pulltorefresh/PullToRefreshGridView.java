/*
 * Builds a GridView as the pull-to-refresh child and tags it with its own fixed id. That way the
 * grid can be found by id, while any id set in XML stays on the outer container.
 */
package com.zenvotec.framework.component.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.zenvotec.framework.R;

public class PullToRefreshGridView extends PullToRefreshAdapterViewBase<GridView> {

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        // The XML attributes (numColumns, spacing...) reach the grid; the XML id stays with this container.
        GridView gridView = new GridView(context, attrs);
        // This fixed id is the same for every instance, so it finds the grid inside one container
        // only.
        gridView.setId(R.id.PullToRefreshGridView);
        return gridView;
    }

    @Override
    public Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }
}
