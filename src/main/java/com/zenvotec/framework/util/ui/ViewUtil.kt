/*
 * Helpers for Activity and View setup: coloring the status bar per API level, inflating layouts
 * and bindings, reading the ContentView annotation, finding and resizing views, measuring text,
 * and a sliding animation. Reflection is used twice. getStatusBarHeight reads a hidden dimension
 * id, and startTranslateAnimation reads and writes a public int field by name. The status-bar
 * method calls getStatusBarHeight and caches the bar view it adds in the decor view's tag.
 */
package com.zenvotec.framework.util.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.os.Build
import android.support.annotation.ColorRes
import android.support.annotation.IdRes
import android.support.annotation.LayoutRes
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Interpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import com.zenvotec.framework.annotation.ContentView
import com.zenvotec.framework.util.sys.ApkUtil

object ViewUtil {

    /**
     * android 元素全屏显示
     */
    @JvmStatic
    @SuppressLint("NewApi")
    fun setImmersiveStatusBarColor(activity: Activity?, @ColorRes statusBarColorResId:Int) {
        val window:Window? = activity?.window
        // The decor view is cast to FrameLayout so a status bar view can be added to it on older
        // releases.
        val mContentView:FrameLayout = window?.decorView as FrameLayout
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP) {
            val statusBarColor = ApkUtil.getColor(activity,statusBarColorResId)
            // Averages the RGB channels (0..255) to judge brightness; e.g. white (255,255,255)
            // gives 255, which is above 200.
            val color = ((Color.red(statusBarColor) + Color.green(statusBarColor) + Color.blue(statusBarColor)) / 3).toFloat()
            if (color > 200) {
                // The light-status-bar flag is applied from API 23 on and replaces every other
                // systemUiVisibility flag on the decor view.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mContentView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }
            // From API 21 the window paints the status bar color itself, so translucency is
            // cleared first.
            window!!.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = statusBarColor
        }else if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.KITKAT){
            // On API 19 and 20 content is laid out beneath a translucent status bar, and the view
            // added below fills that gap.
            window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            mContentView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        } else if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.JELLY_BEAN){
            mContentView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }

        // A status-bar-high View is added at the top and colored here; it is kept in the decor
        // view's tag, so later calls recolor it instead of adding another.
        if (Build.VERSION.SDK_INT<= Build.VERSION_CODES.KITKAT){//android4.4
            var mStatusBarView:View?
            if (mContentView.tag == null){
                mStatusBarView = View(activity)
                mContentView.tag = mStatusBarView

                val statusBarHeight = getStatusBarHeight(activity!!)
                val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,statusBarHeight)
                mContentView.addView(mStatusBarView,lp)
            }else{
                mStatusBarView = mContentView.tag as View
            }
            mStatusBarView.setBackgroundResource(statusBarColorResId)
        }
    }

    @JvmStatic
    fun <T : ViewDataBinding> inflateByBinding(context:Context, @LayoutRes layoutId:Int):T{
        // The layout is inflated without a parent or attaching, so the caller must add the
        // binding's root to a container.
        return DataBindingUtil.inflate(LayoutInflater.from(context), layoutId,null,false)
    }

    @JvmStatic
    fun inflateLayoutId(obj:Any):IntArray?{
        // The result holds the layout id, then the status bar color id.
        val cv = obj::class.java.getAnnotation(ContentView::class.java)?:return null
        return intArrayOf(cv.value,cv.statusBarColorId)
    }

    /**
     * Only Activity and View are searched; any other object yields null, and the cast to T is
     * unchecked.
     */
    @JvmStatic
    fun <T : View> findView(obj: Any,@IdRes id:Int):T? =
            when(obj){
                is Activity-> obj.findViewById(id) as T
                is View-> obj.findViewById(id) as T
                else-> null
            }

    /**
     * 设置LayoutParams
     */
    @JvmStatic
    inline fun <reified T:ViewGroup.LayoutParams> View.setLayoutParams(func:(T)->Unit){
        // The cast needs existing params of type T; writing them back makes the view apply the
        // change.
        val lp = layoutParams as T
        func.invoke(lp)
        layoutParams = lp
    }

    /**
     * 设置ViewLayoutParams
     */
    @JvmStatic
    inline fun <reified T:ViewGroup.LayoutParams> setViewLayoutParams(view: View, func: (T) -> Unit){
        val lp = view.layoutParams as T
        func.invoke(lp)
        view.layoutParams = lp
    }

    /**
     * 获取状态栏的高度
     */
    @JvmStatic
    @SuppressLint("PrivateApi")
    fun getStatusBarHeight(context: Context):Int{
        val statusHeight: Int
        // The id of the platform's status_bar_height dimension is read through reflection and
        // converted to pixels; if the field is null, 75 is returned.
        val clazz = Class.forName("com.android.internal.R\$dimen")
        val stu = clazz.newInstance()
        val filed = clazz.getField("status_bar_height")
        if (filed != null){
            filed.isAccessible = true
            val temp = filed.get(stu)
            val height = Integer.parseInt(temp.toString())
            statusHeight = context.resources.getDimensionPixelSize(height)
        }else{
            statusHeight = 75
        }
        return statusHeight
    }

    /**
     * 获取paint中text文本的宽高
     * MEMO:
     * 1.get the text length:paint.measureText(text)
     * 2.get the height:paint.fountMetrics.ascent+paint.fountMetrics.descent(负值加正值)
     */
    @JvmStatic
    fun getPaintTextDisplayMetrics(paint: Paint, text:String):PointF{
        return PointF().apply {
            x = paint.measureText(text)
            // ascent is negative and descent positive, so ascent -30 and descent 8 give y = -22.
            y = paint.fontMetrics.ascent.plus(paint.fontMetrics.descent)
        }
    }

    /**
     * 开始平移动画
     */
    @JvmStatic
    @JvmOverloads
    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    fun startTranslateAnimation(handler:Any, view: View, indexFiledName:String, targetIndex:Int, percent:Float, interpolator:Interpolator = AccelerateInterpolator(), animateDuring:Long = 200L){
        val indexField = handler::class.java.getField(indexFiledName)
        indexField.isAccessible = true
        val currentIndex = indexField.getInt(handler)
        // X offsets are fractions of the parent width; index 1 to 3 with percent 0.25 slides from
        // 25% to 75%.
        val animation = TranslateAnimation(
                Animation.RELATIVE_TO_PARENT,currentIndex * percent,Animation.RELATIVE_TO_PARENT,targetIndex * percent,
                Animation.RELATIVE_TO_PARENT,0f,Animation.RELATIVE_TO_PARENT,0f
        )
        animation.apply {
            this.interpolator = interpolator
            this.duration = animateDuring
            this.fillAfter = true
            // With fillAfter the view stays at the end position, and repeatCount 0 plays the move
            // only once.
            this.repeatCount = 0
        }
        view.startAnimation(animation)
        // The target is stored as the new index, so the next call slides from here.
        indexField.setInt(handler,targetIndex)
    }
}
