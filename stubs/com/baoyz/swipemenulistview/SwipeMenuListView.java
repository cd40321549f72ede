// Stand-in for SwipeMenuListView's com.baoyz.swipemenulistview.SwipeMenuListView. The app gives it
// no swipe menus, so it is a plain ListView.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class SwipeMenuListView extends ListView {
    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
