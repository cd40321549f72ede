package com.zenvotec.framework.component.widget.textview

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.zenvotec.framework.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DoubleColumnTextViewTest {

    /** In a frame taller than its row the row is centred, and the tip circle stays beside the text. */
    @Test
    fun tipCircleFollowsTheCentredRow() {
        val view = DoubleColumnTextView(RuntimeEnvironment.getApplication()).setMainText("检查更新").setIsShowMessageCircle(true)
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 480, 200)
        val bitmap = Bitmap.createBitmap(480, 200, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val redRows = (0 until 200).filter { y -> (0 until 480).any { bitmap.getPixel(it, y) == Color.RED } }
        val main = view.findViewById<TextView>(R.id.txtMain)
        // the circle (5px) ends 3px above the text's bottom, counted in the frame
        val bottom = (main.parent as View).top + main.bottom - 3
        assertEquals(bottom - 2.5, (redRows.first() + redRows.last() + 1) / 2.0, 1.0)
    }
}
