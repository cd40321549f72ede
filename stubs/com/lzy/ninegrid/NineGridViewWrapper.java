// Stand-in for NineGridView's com.lzy.ninegrid.NineGridViewWrapper: the ImageView of one grid cell.
package com.lzy.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NineGridViewWrapper extends ImageView {
    public NineGridViewWrapper(Context context) {
        super(context);
    }

    public NineGridViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
