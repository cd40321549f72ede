package com.zenvotec.shuye.friendship

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.HeaderViewListAdapter
import android.widget.ListView
import com.zenvotec.framework.component.widget.pulltorefresh.PullToRefreshListView
import com.zenvotec.shuye.AppTest
import com.zenvotec.shuye.R
import com.zenvotec.shuye.api.model.RequestPaginationModel
import com.zenvotec.shuye.data.business.request.mood.RequestMoodsEntity
import com.zenvotec.shuye.data.business.response.mood.MoodInfoEntity
import com.zenvotec.shuye.framework.adapter.mood.GlobalMoodAdapter
import com.zenvotec.shuye.framework.app.ShuyeEduApplication
import com.zenvotec.shuye.framework.http.api.HttpMoodApi
import com.zenvotec.shuye.ui.extra.dialog.PictureActionSheetActivity
import com.zenvotec.shuye.ui.index.FragmentMainFriendship
import com.zenvotec.shuye.ui.index.MainActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/** Logs the demo account in through LoginActivity, after the start-up step that makes the app's picture folders. */
fun AppTest.login(): MainActivity {
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
    ShuyeEduApplication.createApplicationImportantDirectories()
    return logInThroughLoginScreen()
}

/** The feed tab of the main screen. */
class Feed(val root: View) {
    val lvMood: PullToRefreshListView = root.findViewById(R.id.lvMood)
    val list: ListView = lvMood.refreshableView
    val moods get() = (list.adapter as HeaderViewListAdapter).wrappedAdapter as GlobalMoodAdapter
    fun row(position: Int) = moods.getView(position, null, list)!!.also { DataBindingUtil.getBinding<ViewDataBinding>(it)!!.executePendingBindings() }
}

fun AppTest.feed(main: MainActivity): Feed {
    main.binder.tabItem1.performClick()
    await { main.supportFragmentManager.findFragmentByTag(FragmentMainFriendship.TAG)?.view != null }
    val feed = Feed(main.supportFragmentManager.findFragmentByTag(FragmentMainFriendship.TAG)!!.view!!)
    await { feed.moods.count > 0 }
    return feed
}

/** Picks [pictures] in the album through the picture sheet that [caller] opened, and hands the sheet's result back. */
fun AppTest.pickFromAlbum(caller: Activity, vararg pictures: File): PictureActionSheetActivity {
    val sheet = next(PictureActionSheetActivity::class.java)
    sheet.binder.btnOpenAlbum.performClick()
    answer(sheet, Activity.RESULT_OK, Intent().putStringArrayListExtra("select_result", ArrayList(pictures.map { it.path })))
    await { sheet.isFinishing }
    backTo(caller, sheet)
    return sheet
}

/** The school's moods as the backend hands them to the app, newest first. */
fun AppTest.moods(activity: Activity): List<MoodInfoEntity> {
    var moods: List<MoodInfoEntity>? = null
    HttpMoodApi.getMoods(activity, RequestPaginationModel(1, 50, RequestMoodsEntity(SchoolId = "s1")),
            { _, page, _ -> moods = page?.Datas?.toList() }) {}
    await { moods != null }
    return moods!!
}

/** A finger pulling [view] by [dy] pixels (down when positive). */
fun pull(view: View, dy: Float) {
    val t = SystemClock.uptimeMillis()
    val y = if (dy > 0) 10f else view.height - 10f
    listOf(MotionEvent.ACTION_DOWN to y, MotionEvent.ACTION_MOVE to y + dy / 2, MotionEvent.ACTION_MOVE to y + dy,
            MotionEvent.ACTION_UP to y + dy).forEach { (action, at) -> view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, at, 0)) }
}

/** Answers the activity [from] started last with [result], as the screen it started would. */
fun answer(from: Activity, code: Int = Activity.RESULT_OK, result: Intent? = null): Intent {
    val started = shadowOf(from).nextStartedActivityForResult
    shadowOf(from).receiveResult(started.intent, code, result)
    return started.intent
}

/** The result [activity] finished with, handed back to [caller], which started it. */
fun backTo(caller: Activity, activity: Activity) {
    assertEquals(true, activity.isFinishing)
    shadowOf(caller).receiveResult(activity.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
}

/** A PNG in the app's files: one colour, or with [noise] one that no compressor shrinks much (a photo's size). */
fun png(name: String, rgb: Int, size: Int = 8, noise: Boolean = false): File {
    val raw = ByteArrayOutputStream()
    val random = java.util.Random(rgb.toLong())
    repeat(size) { raw.write(0); repeat(size) { listOf(16, 8, 0).forEach { raw.write(if (noise) random.nextInt(256) else rgb shr it and 255) } } }
    val out = ByteArrayOutputStream().apply { write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10)) }
    fun chunk(type: String, data: ByteArray) {
        val crc = CRC32().apply { update(type.toByteArray()); update(data) }
        out.write(ByteBuffer.allocate(4).putInt(data.size).array()); out.write(type.toByteArray()); out.write(data)
        out.write(ByteBuffer.allocate(4).putInt(crc.value.toInt()).array())
    }
    chunk("IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(byteArrayOf(8, 2, 0, 0, 0)).array())
    chunk("IDAT", ByteArrayOutputStream().also { DeflaterOutputStream(it).use { z -> z.write(raw.toByteArray()) } }.toByteArray())
    chunk("IEND", ByteArray(0))
    return File(RuntimeEnvironment.getApplication().filesDir, name).also { f -> FileOutputStream(f).use { it.write(out.toByteArray()) } }
}
