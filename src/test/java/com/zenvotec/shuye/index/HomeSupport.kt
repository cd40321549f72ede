package com.zenvotec.shuye.index

import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v4.app.Fragment
import android.widget.AdapterView
import com.zenvotec.shuye.AppTest
import com.zenvotec.shuye.ui.index.MainActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Logs the demo account in through LoginActivity and opens the main screen it starts. */
fun AppTest.loginToMain(): MainActivity = logInThroughLoginScreen()

/** The intent of the activity the app started last (not launched). */
fun AppTest.started(): Intent {
    var intent: Intent? = null
    await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
    return intent!!
}

/** The tab fragment under [tag] of [main], once its view is made. */
fun <T : Fragment> AppTest.tab(main: MainActivity, tag: String): T {
    await { main.supportFragmentManager.findFragmentByTag(tag)?.view != null }
    @Suppress("UNCHECKED_CAST")
    return main.supportFragmentManager.findFragmentByTag(tag) as T
}

fun <T : ViewDataBinding> Fragment.binding(): T = DataBindingUtil.getBinding<T>(view!!)!!

/** Taps row [position] of a list as the list would show it. */
fun AdapterView<*>.tap(position: Int) = adapter.getView(position, null, this).performClick()
