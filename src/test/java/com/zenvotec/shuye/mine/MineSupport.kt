package com.zenvotec.shuye.mine

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.View
import android.widget.AbsListView
import android.widget.HeaderViewListAdapter
import com.zenvotec.framework.component.widget.pulltorefresh.PullToRefreshAdapterViewBase
import com.zenvotec.shuye.AppTest
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.business.request.mood.RequestPublishMoodEntity
import com.zenvotec.shuye.data.business.request.signio.RequestLoginEntity
import com.zenvotec.shuye.data.business.request.signio.RequestRegisterEntity
import com.zenvotec.shuye.data.business.response.user.profile.UserProfileInfoEntity
import com.zenvotec.shuye.framework.http.api.HttpMoodApi
import com.zenvotec.shuye.framework.http.api.HttpSignioApi
import com.zenvotec.shuye.framework.http.api.HttpSystemApi
import com.zenvotec.shuye.stub.server.BackendStubServer
import com.zenvotec.shuye.ui.index.FragmentMainMine
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Logs in through LoginActivity as a person would and opens the mine tab. */
fun AppTest.loginToMine(phone: String = "13800000000", password: String = "123456"): FragmentMainMine {
    val main = logInThroughLoginScreen(phone, password)
    main.binder.tabItem3.performClick()
    await { main.supportFragmentManager.findFragmentByTag(FragmentMainMine.TAG)?.view != null }
    return main.supportFragmentManager.findFragmentByTag(FragmentMainMine.TAG) as FragmentMainMine
}

/** Waits for the answer an app API hands to its callback. */
fun <T> AppTest.answer(call: ((T) -> Unit) -> Unit): T {
    var result: T? = null
    var done = false
    call { result = it; done = true }
    await { done }
    @Suppress("UNCHECKED_CAST")
    return result as T
}

/** A second user, made through the app's API as the register screen calls it; returns its profile. */
fun AppTest.secondUser(activity: Activity, phone: String = "13900000002"): UserProfileInfoEntity {
    answer<Boolean> { done -> HttpSystemApi.sendSMS(activity, phone, 1) { ok, _ -> done(ok) } }
    answer<Boolean> { done ->
        HttpSignioApi.register(activity, RequestRegisterEntity(phone, "654321", BackendStubServer.smsCode(phone), "s1", "第一中学")) { ok, _, _ -> done(ok) }
    }
    return answer { done -> HttpSignioApi.login(activity, RequestLoginEntity(phone, "654321")) { _, p, _ -> done(p!!) } }
}

/** Publishes [count] picture moods of [user] through the app's API. */
fun AppTest.publishMoods(activity: Activity, user: UserProfileInfoEntity, count: Int) = repeat(count) { i ->
    val ok = answer<Boolean> { done ->
        HttpMoodApi.publishMood(activity, RequestPublishMoodEntity(3, "", "心情$i", "http://file.reader-app.example/pic/mood1.png",
                user.Id, user.ShowName, user.HeadImg, user.ShoolId, 1)) { ok, _, _ -> done(ok) }
    }
    assertTrue(ok)
}

/** A small one-colour PNG file, as a picker would hand back. */
fun png(name: String): String = File(RuntimeEnvironment.getApplication().cacheDir, name).also {
    ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it)
}.absolutePath

/** Answers the picture picker the app started on [activity] with [paths], as the picker does. */
fun pick(activity: Activity, vararg paths: String) {
    val started = shadowOf(activity).nextStartedActivityForResult
    shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra("img_paths", arrayListOf(*paths)))
}

/** Applies the pending data bindings of the layout holding [view], as the next frame would. */
fun bound(view: View) = view.also { DataBindingUtil.findBinding<ViewDataBinding>(it)?.executePendingBindings() }

/** Presses OK on the confirm dialog the app showed last. */
fun confirm() = bound(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk)).performClick()

/** The adapter the app set on a pull-to-refresh list, without the list's header wrapper. */
@Suppress("UNCHECKED_CAST")
fun <T> adapterOf(list: PullToRefreshAdapterViewBase<*>): T = list.adapter.let { (it as? HeaderViewListAdapter)?.wrappedAdapter ?: it } as T

/** Lays out the list so its adapter builds and binds the rows, then returns them (header rows included). */
fun rows(list: AbsListView): List<View> {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 20000)
    return (0 until list.childCount).map { list.getChildAt(it).also { bound(it) } }
}
