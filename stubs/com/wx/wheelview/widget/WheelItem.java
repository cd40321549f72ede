// Stand-in for wheelview's com.wx.wheelview.widget.WheelItem: one row of a WheelView, showing a text.
package com.wx.wheelview.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class WheelItem extends TextView {
    public WheelItem(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        setTextSize(16);
        setTextColor(0xFF333333);
        setHeight(WheelView.itemHeight(context));
    }
}
