/*
 * A ScrollView that hands every scroll offset change to an optional Kotlin callback. The
 * constructors only forward to ScrollView. Scroll changes go to ScrollView first and then, if a
 * callback is set, to that callback with the new and old offsets.
 */
package com.zenvotec.framework.component.widget.scrollview

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.ScrollView

open class ScrollerView : ScrollView {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)


    /**
     * The callback gets (l, t, oldl, oldt), meaning new left, new top, old left and old top in
     * pixels; when it is null nothing is called.
     */
    public var onScrollChangedListener: ((Int, Int, Int, Int) -> Unit)? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Runs after the superclass call, so the view has already handled the new offsets when the
        // callback sees them.
        onScrollChangedListener?.invoke(l, t, oldl, oldt)
    }
}
