/*
 * Draws a square pie inside the padding, with a legend of coloured squares and labels to its
 * right, both taken from the list given to setPies. One Paint is shared: its colour switches to
 * each slice's colour for the arc and swatch, then to dark grey for the label.
 */
package com.zenvotec.shuye.framework.component.widget.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * 饼状图：左侧画扇形（从12点方向顺时针），右侧画图例（颜色、标签、百分比）
 */
class PieChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    /**
     * @param percent 占比，0~1
     */
    data class PieInfoEntity(val color: Int, val percent: Float, val label: String)

    private var pies: List<PieInfoEntity> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    }
    private val oval = RectF()

    fun setPies(pies: List<PieInfoEntity>) {
        this.pies = pies
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The pie side is the smaller of the content height and half the content width, which
        // leaves the legend at least the other half; for 400×200 content it is 200.
        val size = Math.min(height - paddingTop - paddingBottom, (width - paddingLeft - paddingRight) / 2).toFloat()
        if (size <= 0) return
        oval.set(paddingLeft.toFloat(), paddingTop.toFloat(), paddingLeft + size, paddingTop + size)
        // 底色圆：占比之和不足1时余下部分显示为灰色
        paint.color = Color.LTGRAY
        canvas.drawOval(oval, paint)
        var startAngle = -90f
        val lineHeight = paint.textSize * 1.8f
        // Centres the legend rows on the pie. With textSize 24, each row is 43.2 tall, so three
        // rows beside a 200 pie start 35.2 below the top padding.
        var legendY = paddingTop + (size - lineHeight * pies.size) / 2
        val legendX = paddingLeft + size + paint.textSize * 2
        for (pie in pies) {
            paint.color = pie.color
            // Each percent is clamped to 0..1 on its own, so 1.2 sweeps a full turn. The label
            // still uses the unclamped value, rounded: 0.126 reads 13%.
            val sweep = 360f * pie.percent.coerceIn(0f, 1f)
            canvas.drawArc(oval, startAngle, sweep, true, paint)
            startAngle += sweep
            canvas.drawRect(legendX, legendY + lineHeight / 2 - paint.textSize / 2, legendX + paint.textSize, legendY + lineHeight / 2 + paint.textSize / 2, paint)
            paint.color = Color.DKGRAY
            canvas.drawText("${pie.label} ${Math.round(pie.percent * 100)}%", legendX + paint.textSize * 1.5f, legendY + lineHeight / 2 + paint.textSize / 3, paint)
            legendY += lineHeight
        }
    }
}
