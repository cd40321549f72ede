/*
 * Binding adapter that adds the strike-through flag to a TextView's paint when isShowStrikeThrough
 * is true. When it is false nothing is changed, so it never clears a strike-through that is
 * already set.
 */
package com.zenvotec.framework.databinding;

import android.databinding.BindingAdapter;
import android.graphics.Paint;
import android.widget.TextView;

public class TextViewExt {

    @BindingAdapter({"isShowStrikeThrough"})
    public static void showStrikeThrough(TextView textView, boolean isShowStrikeThrough) {
        if (isShowStrikeThrough) {
            Paint paint = textView.getPaint();
            paint.setAntiAlias(true);
            // OR-ing the flag into the existing ones keeps every other paint flag as it was.
            paint.setFlags(paint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

}
