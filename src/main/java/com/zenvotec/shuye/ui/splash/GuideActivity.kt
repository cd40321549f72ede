/*
 * Shows a swipeable guide of three drawables in the bvpGuide banner, lifts its page indicator 60dp
 * from the bottom, and shows or hides the enter button as pages scroll. Pressing enter stores
 * "is_guide_show" as "1" in AppConfigBoxStore and leaves through Router.back with -1.
 * SplashActivity reads the same key to choose between the login page and this guide.
 */
package com.zenvotec.shuye.ui.splash

import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.zenvotec.framework.annotation.BackEventHandler
import com.zenvotec.framework.annotation.ContentView
import com.zenvotec.framework.app.router.Router
import com.zenvotec.framework.component.ui.base.BaseActivity
import com.zenvotec.framework.util.sys.view.DensityUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.databinding.ActivityGuideBinding
import com.zenvotec.shuye.framework.database.store.AppConfigBoxStore
import com.zenvotec.shuye.framework.utils.view.setBannerAttributes

@BackEventHandler
@ContentView(value = R.layout.activity_guide, statusBarColorId = R.color.transparent)
class GuideActivity : BaseActivity<ActivityGuideBinding>(), ViewPager.OnPageChangeListener, View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binder.setOnClickEvent(this)

        // The banner keeps its indicator in a private field named "indicator", so reflection
        // reaches it. The casts expect a LinearLayout with RelativeLayout params. Any failure,
        // such as a missing field or other types, is only printed, and the indicator keeps its
        // default margin.
        try {
            val field = binder.bvpGuide.javaClass.getDeclaredField("indicator")
            field.isAccessible = true
            val tempLinearLayout = (field.get(binder.bvpGuide)) as LinearLayout
            val tempLinearLayoutLp = tempLinearLayout.getLayoutParams()
            val tempLinearLayoutRlp = tempLinearLayoutLp as RelativeLayout.LayoutParams
            tempLinearLayoutRlp.bottomMargin = DensityUtil.dip2px(this, 60.0f)
            tempLinearLayout.layoutParams = tempLinearLayoutRlp
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binder.bvpGuide.setOnPageChangeListener(this)

        setBannerAttributes(binder.bvpGuide, mutableListOf(R.drawable.img_guide0, R.drawable.img_guide1, R.drawable.img_guide2), false, 6)
    }

    override fun onBeforeSetContentView() {
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            window.addFlags(134217728) //设置半透明导航栏
        }
        super.onBeforeSetContentView()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnEnter -> {
                // addIfNotExists leaves an existing entry untouched. SplashActivity's countdown
                // treats the value "1" as "guide already seen" and goes straight to login.
                AppConfigBoxStore.getInstance(this)?.addIfNotExists("is_guide_show", "1")
                Router.back(this, -1)
            }
            else -> {
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // This runs on every scroll callback, so the button follows the position the pager
        // reports: VISIBLE only at position 3, GONE at any other.
        binder.btnEnter.visibility = if (position == 3) View.VISIBLE else View.GONE
    }

    override fun onPageSelected(position: Int) {
    }
}
