/*
 * Keeps the right compound drawable slot in step with focus and text, so it holds the clear icon
 * only while the field is focused and not empty. The icon is the drawable set in that slot from
 * XML if there is one, otherwise a resource. Focus and text callbacks toggle it through
 * showClearDrawable. A touch released over the slot empties the text, which in turn hides the icon
 * through onTextChanged.
 */
package com.zenvotec.framework.component.widget.textview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zenvotec.framework.R;
import com.zenvotec.framework.util.sys.ApkUtil;

/**
 * An EditText that shows a clear icon at its end while it has focus and text; tapping the icon
 * empties the field.
 */
public class CleanableEditText extends AppCompatEditText {
    private Drawable clearDrawable;

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getCompoundDrawables returns left, top, right and bottom, so index 2 is the right slot.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = ApkUtil.getDrawable(context, R.drawable.ic_edit_clear);
            // setCompoundDrawables needs bounds already set, so the loaded drawable gets its
            // intrinsic size.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        showClearDrawable(false);
    }

    private void showClearDrawable(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Only the right slot changes; the other three drawables are passed back as they were.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    /**
     * Removes the clear icon now shown at the end.
     */
    public void deleteClearDrawable() {
        showClearDrawable(false);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        showClearDrawable(focused && length() > 0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also runs from the super constructor, before the icon is known.
        if (clearDrawable != null) showClearDrawable(hasFocus() && text.length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawables()[2];
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - end.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
