package com.zenvotec.shuye.mine

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.zenvotec.shuye.AppTest
import com.zenvotec.shuye.ui.index.FragmentMainMine
import com.zenvotec.shuye.ui.index.MainActivity

const val DEMO_PHONE = "13800000000"

/** Logs in through LoginActivity as a person would; returns the main screen it opens. */
fun AppTest.mainAfterLogin(name: String = DEMO_PHONE): MainActivity = logInThroughLoginScreen(name)

/** Logs in, opens the mine tab and taps its item [id]; returns the tab's view. */
fun AppTest.openFromMine(id: Int, name: String = DEMO_PHONE): View {
    val main = mainAfterLogin(name)
    main.binder.tabItem3.performClick()
    await { main.supportFragmentManager.findFragmentByTag(FragmentMainMine.TAG)?.view != null }
    return main.supportFragmentManager.findFragmentByTag(FragmentMainMine.TAG)!!.view!!.also { it.findViewById<View>(id).performClick() }
}

/** A finger drag on [view] by [dy] pixels (negative: upwards, a pull-up). */
fun drag(view: View, dy: Float) {
    val t = SystemClock.uptimeMillis()
    listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to dy / 10, MotionEvent.ACTION_MOVE to dy, MotionEvent.ACTION_UP to dy)
            .forEach { (action, y) -> view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, 400f + y, 0)) }
}
