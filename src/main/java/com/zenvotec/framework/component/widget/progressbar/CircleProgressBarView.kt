/*
 * Draws a ring-shaped progress indicator with centered text in a custom View. Appearance and range
 * come from XML attributes read once in init, or from property setters; each setter stores the
 * value and calls invalidate so onDraw repaints. onDraw paints the full ring in the background
 * color, then an arc proportional to progress over max, then either the integer percentage or the
 * custom text. The range setters keep min ≤ progress ≤ max by ignoring values that would break it.
 */
package com.zenvotec.framework.component.widget.progressbar

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.View
import com.zenvotec.framework.R
import com.zenvotec.framework.util.sys.view.DensityUtil
import com.zenvotec.framework.util.ui.ViewUtil

class CircleProgressBarView : View {
    //region OPEN VARIABLES

    private var circleBackgroundColor = Color.LTGRAY
    var defaultCircleColor: Int
        get() = circleBackgroundColor
        set(defaultCircleColor) {
            circleBackgroundColor = defaultCircleColor
            invalidate()
        }
    private var circleBorderSize = 15f
    /**
     * 圆环的宽度
     */
    var circleStrokeWidth: Float
        get() = circleBorderSize
        set(circleBorderSize) {
            // Zero or negative widths fall back to 12 px instead of collapsing the ring.
            this.circleBorderSize = if (circleBorderSize <= 0) 12f else circleBorderSize
            invalidate()
        }
    private var runningCircleColor = Color.RED
    var primaryCircleColor: Int
        get() = runningCircleColor
        set(primaryCircleColor) {
            runningCircleColor = primaryCircleColor
            invalidate()
        }
    private var centerTextSize = 50f
    var textSize: Float
        get() = centerTextSize
        set(textSize) {
            centerTextSize = textSize
            invalidate()
        }
    private var centerTextColor = Color.BLACK
    var textColor: Int
        get() = centerTextColor
        set(textColor) {
            centerTextColor = textColor
            invalidate()
        }
    private var drawText = "" //要绘制的文字

    var text: String
        get() = drawText
        set(text) {
            drawText = text
            invalidate()
        }
    var isShowProgressPercent = true //true：是否显示进度的百分比 false：显示DrawText

        set(showPrecent) {
            field = showPrecent
            invalidate()
        }
    private var _min = 0 //最小值

    var min: Int
        get() = _min
        set(min) {
            // Rejected values are dropped silently; a negative min or one above the current
            // progress leaves the old min in place.
            if (min in 0.._max && min <= _progress) {
                _min = min
                invalidate()
            }
        }
    private var _max = 100 //最大值

    var max: Int
        get() = _max
        set(max) {
            // A max below progress or min is ignored, so the range is never inverted.
            if (max >= _progress && max >= _min) {
                _max = max
                invalidate()
            }
        }
    private var _progress = 0 //当前值

    var progress: Int
        get() = _progress
        set(progress) {
            // Values outside min..max are ignored, so setting 150 while max is 100 keeps the
            // previous progress.
            if (progress in _min.._max) {
                _progress = progress
                invalidate()
            }
        }
    //endregion

    //region PRIVATE VARIABLES

    private var paint: Paint? = null
    //endregion

    //region INITIALIZATION

    constructor(context: Context?) : super(context) {
        init(context, null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    private fun init(context: Context?, attrs: AttributeSet?) {
        paint = Paint()
        // Without a context no attributes are read and every field keeps its declared default.
        val array = context?.obtainStyledAttributes(attrs, R.styleable.CircleProgressBarView)
        if (array != null) {
            val nCount = array.indexCount
            // Only attributes present in the XML are visited; min, max and progress go through
            // their checking setters, so each is accepted only against the range already in place,
            // e.g. progress 150 survives only if a max of at least 150 was applied first.
            for (i in 0 until nCount) {
                val index = array.getIndex(i)
                if (index == R.styleable.CircleProgressBarView_CircleProgressBarCircleBorderSize) {
                    circleBorderSize = array.getDimensionPixelSize(index, DensityUtil.px2dip(context, 8f).toInt()).toFloat()
                } else if (index == R.styleable.CircleProgressBarView_CirclePorgressBarDefaultCircleColor) {
                    circleBackgroundColor = array.getColor(index, Color.LTGRAY)
                } else if (index == R.styleable.CircleProgressBarView_CircleProgressBarPrimaryCircleColor) {
                    runningCircleColor = array.getColor(index, Color.RED)
                } else if (index == R.styleable.CircleProgressBarView_CircleProgressBarTextColor) {
                    centerTextColor = array.getColor(index, Color.BLACK)
                } else if (index == R.styleable.CircleProgressBarView_CircleProgressBarTextSize) {
                    centerTextSize = array.getDimensionPixelSize(index, DensityUtil.sp2px(context, 15f)).toFloat()
                } else if (index == R.styleable.CircleProgressBarView_CircleProgressBarText) {
                    drawText = array.getString(index)
                } else if (index == R.styleable.CircleProgressBarView_CircleProgressBarMin) {
                    min = array.getInteger(index, 0)
                } else if (index == R.styleable.CircleProgressBarView_CircleProgressBarMax) {
                    max = array.getInteger(index, 100)
                } else if (index == R.styleable.CircleProgressBarView_CircleProgressBarProgress) {
                    progress = array.getInt(index, 0)
                } else if (index == R.styleable.CircleProgressBarView_CircleProgressBarIsShowProgressText) {
                    isShowProgressPercent = array.getBoolean(index, true)
                }
            }
            // Recycling hands the typed array back once all values are copied into fields.
            array.recycle()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Reset clears the fill style and text size left from the previous frame before the ring
        // is drawn.
        paint?.reset()
        paint?.isAntiAlias = true

        val viewSize = Math.min(measuredWidth, measuredHeight)
        // The stroke is centered on the path, so the radius is half the square minus half the
        // stroke; with a 200 px square and 20 px stroke the radius is 90 and the ring spans 80 to
        // 100 from the center.
        val circleRadius = viewSize / 2f - circleBorderSize + circleBorderSize / 2f
        // The square's offset inside the view plus radius plus half the stroke lands on the
        // square's middle, e.g. a 300×200 view gives x = 50 + 90 + 10 = 150.
        val circleCenterX = (measuredWidth - viewSize) / 2f + circleRadius + circleBorderSize / 2f
        val circleCenterY = (measuredHeight - viewSize) / 2f + circleRadius + circleBorderSize / 2f

        // Save and restore confine the rotation to the arc, so the text drawn afterwards stays
        // upright.
        canvas?.save()
        paint?.style = Paint.Style.STROKE
        paint?.strokeWidth = circleBorderSize
        paint?.color = defaultCircleColor
        canvas?.drawCircle(circleCenterX, circleCenterY, circleRadius, paint)

        //绘制进度圆弧
        canvas?.rotate(270f, circleCenterX, circleCenterY)
        paint?.strokeWidth = circleBorderSize
        paint?.color = primaryCircleColor
        val left = (measuredWidth - viewSize) / 2f + circleBorderSize / 2f
        val top = (measuredHeight - viewSize) / 2f + circleBorderSize / 2f
        // The oval is inset by half the stroke on each side, giving a diameter of viewSize −
        // stroke, the same circle as above (180 px in the example).
        val rectF = RectF(left, top, left + viewSize - circleBorderSize,
                top + viewSize - circleBorderSize)
        // Sweep is progress / max × 360. Progress 25 of 100 gives 90°. The rotation of 270°
        // equals 90° anticlockwise, so the arc begins at the top.
        canvas?.drawArc(rectF, 0f, (_progress / _max.toFloat()) * 360, false, paint)
        canvas?.restore()

        //绘制文字
        paint?.style = Paint.Style.FILL
        paint?.color = textColor
        paint?.textSize = textSize
        // The percentage is truncated, not rounded: progress 2 of 3 gives 66.66 and shows 66%.
        val text = if (isShowProgressPercent) (_progress / _max.toFloat() * 100).toInt().toString() + "%" else this.text
        // The returned point's x and y are subtracted from the view width and height and halved to
        // position the text.
        val textPoint = ViewUtil.getPaintTextDisplayMetrics(paint!!, text)
        canvas?.drawText(text, (measuredWidth - textPoint.x) / 2f,
                (measuredHeight - textPoint.y) / 2f, paint)
    }

    //endregion
}
