/*
 * A FrameLayout that inflates a row holding two TextViews, applies XML attributes to them and can
 * paint a filled circle beside the left text. Every constructor leads to init, which inflates the
 * row, reads the styled attributes through setComponentAttribute and then adds the row. The
 * setters write straight to the inner TextViews and return this, so calls can be chained. Most
 * setters also call invalidate so that onDraw repaints the circle. The circle's size, colour and
 * visibility are plain fields that onDraw reads on each pass.
 */
package com.zenvotec.framework.component.widget.textview

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.zenvotec.framework.R
import com.zenvotec.framework.util.sys.ApkUtil
import com.zenvotec.framework.util.sys.view.DensityUtil
import com.zenvotec.framework.util.ui.ViewUtil

/**
 * 一个双列文本框实现
 */

class DoubleColumnTextView : FrameLayout {
    /**
     * 左侧文本框
     */
    private var txtMain: TextView? = null
    /**
     * 右侧文本框
     */
    private var txtSub: TextView? = null
    /**
     * 绘制的画笔工具
     */
    private val paint = Paint()

    /**
     * 小红圆圈的大小
     */
    private var messageCircleSize = 15F
    /**
     * 小红圆圈的颜色
     */
    private var messageCircleColor = Color.RED

    /**
     * 是否显示小红圆圈(是否显示信息数目)
     */
    private var isShowTipCircle = false

    constructor(context: Context?) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, 0)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs, 0)
    }

    /**
     * The text views are looked up before the attributes are read. The setters that
     * setComponentAttribute calls reach txtMain and txtSub through safe calls, so they would do
     * nothing if those fields were still null.
     */
    private fun init(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) {
        //初始化
        messageCircleSize = DensityUtil.dip2px(context, 5F).toFloat()
        // A FrameLayout skips onDraw unless told otherwise, and onDraw paints the tip circle.
        setWillNotDraw(false)

        //加载布局
        val view = View.inflate(context, R.layout.widget_2columns_textview, null)

        //获取组件
        txtMain = ViewUtil.findView<TextView>(view, R.id.txtMain)
        txtSub = ViewUtil.findView<TextView>(view, R.id.txtSub)

        //获取组件属性
        if (attrs != null) {
            // The safe call yields null only when context is null; outside the layout editor a
            // null array means no XML attribute is applied.
            val defaultattrs = context?.obtainStyledAttributes(attrs, R.styleable.DoubleColumnTextView)
            if (!isInEditMode) {
                // 表示非IDE状态
                if (defaultattrs != null) {
                    setComponentAttribute(defaultattrs, context)
                }
            } else {
                setComponentAttribute(defaultattrs!!, context)
            }
            // Recycled only after every read in setComponentAttribute is done; the TypedArray must
            // not be touched after this.
            defaultattrs?.recycle()
        }
        //设置布局参数并添加内容布局
        val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // The row fills the width and wraps its height, and it sits vertically centred when this
        // layout is taller than the row.
        lp.gravity = Gravity.CENTER_VERTICAL
        // The row is attached last, after its TextViews have already been set up from the
        // attributes.
        this.addView(view, lp)
    }

    /**
     * 获取控件属性并设置给每个属性组件
     */
    private fun setComponentAttribute(ta: TypedArray, context: Context?) {
        // indexCount counts only the attributes the layout actually sets, so the loop runs once
        // per set attribute. For example, a layout that sets only DoubleColumnSubText runs one
        // pass, and the other TextView values stay as the inflated layout gave them.
        for (i in 0..ta.indexCount - 1) {
            val type = ta.getIndex(i)
            when {
                type == R.styleable.DoubleColumnTextView_DoubleColumnMainText -> {
                    //左侧文本框的文件变化
                    val attr = ta.getText(type)
                    setMainText(attr)
                }
                type == R.styleable.DoubleColumnTextView_DoubleColumnMainTextColor -> {
                    //左侧文本框的文件颜色变化
                    setMainTextColor(ta.getColor(type, Color.DKGRAY))
                }
                type == R.styleable.DoubleColumnTextView_DoubleColumnMainTextSize -> {
                    //左侧文本框的文件字体大小变化
                    setMainTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(type, DensityUtil.sp2px(context, 15F)).toFloat())
                }
                type == R.styleable.DoubleColumnTextView_DoubleColumnSubText -> {
                    //右侧文本框的文件变化
                    val attr = ta.getText(type)
                    setSubText(attr)
                }
                type == R.styleable.DoubleColumnTextView_DoubleColumnSubTextColor -> {
                    //右侧文本框的文件颜色变化
                    setSubTextColor(ta.getColor(type, Color.GRAY))

                }
                type == R.styleable.DoubleColumnTextView_DoubleColumnSubTextSize -> {
                    //右侧文本框的文件字体大小变化
                    setSubTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(type, DensityUtil.sp2px(context, 13F)).toFloat())
                }
                type == R.styleable.DoubleColumnTextView_DoubleColumnStartDrawable -> {
                    //左侧文本框自带的图片
                    val attr = ta.getDrawable(type)
                    setStartDrawable(attr)
                }
                type == R.styleable.DoubleColumnTextView_DoubleColumnEndDrawable -> {
                    //右侧文本框自带的图片
                    val attr = ta.getDrawable(type)
                    setEndDrawable(attr)
                }
                type == R.styleable.DoubleColumnTextView_DoubleColumnStartDrawablePadding -> {
                    //左侧文本与图片的间距
                    setStartDrawablePadding(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(type, DensityUtil.dip2px(context, 8F)))
                }
                type == R.styleable.DoubleColumnTextView_DoubleColumnEndDrawablePadding -> {
                    //右侧文本与图片的间距
                    setEndDrawablePadding(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(type, DensityUtil.dip2px(context, 8F)))
                }
                type == R.styleable.DoubleColumnTextView_DoubleColumnTipCircleSize -> {
                    //红色小圆圈的大小
                    messageCircleSize = ta.getDimensionPixelSize(type, DensityUtil.sp2px(context, 13F)).toFloat()
                }
                type == R.styleable.DoubleColumnTextView_DoubleCoumnTipCircleColor -> {
                    //红色小圆圈的颜色
                    messageCircleColor = ta.getColor(type, Color.RED)
                }
                type == R.styleable.DoubleColumnTextView_DoubleColumnIsShowTipCircle -> {
                    // Only sets the flag; onDraw decides from it whether to paint.
                    isShowTipCircle = ta.getBoolean(type, false)
                }
            }
        }
    }


    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (isShowTipCircle) {
            // The paint is set up again on each pass because one shared Paint is reused and the
            // colour can change between draws.
            paint.isAntiAlias = true
            paint.style = Paint.Style.FILL
            paint.color = messageCircleColor
            val messageGap = DensityUtil.dip2px(context, 15F)
            // txtMain.right is measured in its parent row's coordinates, and only the gap is added
            // to it. So the x position does not include the row's own left offset inside this
            // view.
            val centerX = (txtMain?.right?.toFloat() ?: 0F) + messageGap
            // messageGap / 5 is integer division. With a 45px gap this lifts the circle by 9px
            // from the bottom of txtMain, counted from the top of its row, which may be centred lower.
            val centerY = ((txtMain?.parent as? View)?.top ?: 0) + (txtMain?.bottom?.toFloat() ?: 0F) - messageGap / 5
            // The oval's bottom-right corner is (centerX, centerY) and its side is
            // messageCircleSize. Example: right 100, bottom 60 in a row at the top, gap 45 and size 15 give the rect
            // (130, 36)-(145, 51). A 360 degree sweep with useCenter fills the whole circle.
            canvas?.drawArc(RectF(centerX - messageCircleSize, centerY - messageCircleSize, centerX, centerY), 0F, 360F, true, paint)
        }
    }

    /*************************  对外开放的方法与字段 *********************************/
    /**
     * 设置左侧文本文件
     */
    fun setMainText(text: CharSequence): DoubleColumnTextView {
        // invalidate makes this view run onDraw again, which reads txtMain's bounds again to place
        // the circle.
        txtMain?.text = text
        invalidate()
        return this
    }

    /**
     * 设置左侧文本文件
     */
    fun setMainText(text: String): DoubleColumnTextView {
        txtMain?.text = text
        invalidate()
        return this
    }

    /**
     * 设置左侧文本文件
     */
    fun setMainText(@StringRes textId: Int): DoubleColumnTextView {
        txtMain?.setText(textId)
        invalidate()
        return this
    }

    /**
     * 获取左侧文本文件
     */
    fun getMainText(): CharSequence? {
        // Returns a String copy of the current text; the result is null only while txtMain is
        // null.
        return txtMain?.text?.toString()
    }

    /**
     * 设置左侧文本颜色
     */
    fun setMainTextColorResource(@ColorRes color: Int): DoubleColumnTextView {
        // The colour resource id is resolved to a colour value through ApkUtil before the TextView
        // gets it.
        txtMain?.setTextColor(ApkUtil.getColor(context, color))
        invalidate()
        return this
    }

    /**
     * 设置左侧文本颜色
     */
    fun setMainTextColor(color: Int): DoubleColumnTextView {
        txtMain?.setTextColor(color)
        invalidate()
        return this
    }

    /**
     * 设置左侧文本字段到指定大小，SP单位
     */
    fun setMainTextSize(size: Float): DoubleColumnTextView {
        // TextView.textSize takes sp here but returns pixels. For example, 14 at a scaled density
        // of 3 reads back as 42 from getMainTextSize.
        txtMain?.textSize = size
        invalidate()
        return this
    }

    /**
     * 设置左侧字体大小，单位为{@code unit}
     * 默认的size为sp单位
     */
    fun setMainTextSize(unit: Int, size: Float): DoubleColumnTextView {
        // unit is a TypedValue constant such as COMPLEX_UNIT_PX or COMPLEX_UNIT_SP, and size is
        // counted in that unit.
        txtMain?.setTextSize(unit, size)
        return this
    }

    /**
     * 获取左侧字体大小
     */
    fun getMainTextSize(): Float? {
        // Returns the size in pixels, or null while txtMain is null.
        return txtMain?.textSize
    }


    /**
     * 设置右侧文本文件
     */
    fun setSubText(text: CharSequence): DoubleColumnTextView {
        txtSub?.text = text
        invalidate()
        return this
    }

    /**
     * 设置右侧文本文件
     */
    fun setSubText(text: String): DoubleColumnTextView {
        txtSub?.text = text
        invalidate()
        return this
    }

    /**
     * 设置右侧文本文件
     */
    fun setSubText(@StringRes textId: Int): DoubleColumnTextView {
        txtSub?.setText(textId)
        return this
    }

    /**
     * 获取右侧文本文件
     */
    fun getSubText(): CharSequence? {
        // Like getMainText, this gives a String copy of the right text, or null while txtSub is
        // null.
        return txtSub?.text?.toString()
    }

    /**
     * 设置右侧文本颜色
     */
    fun setSubTextColorResource(@ColorRes color: Int): DoubleColumnTextView {
        txtSub?.setTextColor(ApkUtil.getColor(context, color))
        invalidate()
        return this
    }

    /**
     * 设置右侧文本颜色
     */
    fun setSubTextColor(color: Int): DoubleColumnTextView {
        txtSub?.setTextColor(color)
        invalidate()
        return this
    }

    /**
     * 设置右侧文本字段到指定大小，SP单位
     */
    fun setSubTextSize(size: Float): DoubleColumnTextView {
        txtSub?.textSize = size
        invalidate()
        return this
    }

    /**
     * 设置右侧字体大小，单位为{@code unit}
     * 默认的size为sp单位
     */
    fun setSubTextSize(unit: Int, size: Float): DoubleColumnTextView {
        // The TypedValue unit rule of setMainTextSize(unit, size) applies here to the right text.
        txtSub?.setTextSize(unit, size)
        invalidate()
        return this
    }

    /**
     * 获取右侧字体大小
     */
    fun getSubTextSize(): Float? {
        return txtSub?.textSize
    }

    /**
     * 设置显示在左侧文本前的drawable
     */
    fun setStartDrawable(@DrawableRes iconDrawableId: Int): DoubleColumnTextView {
        // setCompoundDrawables draws a drawable only inside the bounds it already has, so the
        // bounds are set to the intrinsic size first. With empty bounds nothing would show.
        val iconDrawable = ApkUtil.getDrawable(context, iconDrawableId)
        iconDrawable.setBounds(0, 0, iconDrawable.intrinsicWidth, iconDrawable.intrinsicHeight)
        // Passing null for the top, right and bottom slots removes any drawable txtMain had in
        // those places.
        txtMain?.setCompoundDrawables(iconDrawable, null, null, null)
        invalidate()
        return this
    }

    /**
     * 设置显示在左侧文本前的drawable
     */
    fun setStartDrawable(startDrawable: Drawable): DoubleColumnTextView {
        startDrawable.setBounds(0, 0, startDrawable.intrinsicWidth, startDrawable.intrinsicHeight)
        txtMain?.setCompoundDrawables(startDrawable, null, null, null)
        invalidate()
        return this
    }

    /**
     * 设置显示在左侧文本前的drawable和文本间的间距
     * unit为dip时size按dip换算，否则按px处理
     */
    fun setStartDrawablePadding(unit: Int, size: Int): DoubleColumnTextView {
        // When unit is dip, size is converted; for example, 8 at density 2 becomes 16 px. Any
        // other unit, even sp, is used as raw pixels.
        txtMain?.compoundDrawablePadding = if (unit == TypedValue.COMPLEX_UNIT_DIP)
            DensityUtil.dip2px(context, size.toFloat())
        else size
        return this
    }

    /**
     * 设置显示在右侧文本后的drawable
     */
    fun setEndDrawable(@DrawableRes iconDrawableId: Int): DoubleColumnTextView {
        val iconDrawable = ApkUtil.getDrawable(context, iconDrawableId)
        iconDrawable.setBounds(0, 0, iconDrawable.intrinsicWidth, iconDrawable.intrinsicHeight)
        // The end drawable goes into txtSub's right slot, and its other slots are cleared.
        txtSub?.setCompoundDrawables(null, null, iconDrawable, null)
        invalidate()
        return this
    }

    /**
     * 设置显示在右侧文本后的drawable
     */
    fun setEndDrawable(endDrawable: Drawable): DoubleColumnTextView {
        endDrawable.setBounds(0, 0, endDrawable.intrinsicWidth, endDrawable.intrinsicHeight)
        txtSub?.setCompoundDrawables(null, null, endDrawable, null)
        invalidate()
        return this
    }

    /**
     * 设置显示在右侧文本后的drawable和文本间的间距
     * unit为dip时size按dip换算，否则按px处理
     */
    fun setEndDrawablePadding(unit: Int, size: Int): DoubleColumnTextView {
        // Uses the same dip-or-pixels rule as setStartDrawablePadding, applied to txtSub.
        txtSub?.compoundDrawablePadding = if (unit == TypedValue.COMPLEX_UNIT_DIP)
            DensityUtil.dip2px(context, size.toFloat())
        else size
        return this
    }

    /**
     * 设置是否显示左键Message的圆圈提醒
     * 默认不显示
     */
    fun setIsShowMessageCircle(isShowMessageCircle: Boolean): DoubleColumnTextView {
        // Only stores the flag; the circle appears or disappears when invalidate triggers the next
        // onDraw.
        this.isShowTipCircle = isShowMessageCircle
        invalidate()
        return this
    }

    /**
     * Returns the stored flag, which is false until an attribute or setIsShowMessageCircle changes
     * it.
     */
    fun getIsShowMessageCircle(): Boolean {
        return isShowTipCircle
    }
}
