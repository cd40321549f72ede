/*
 * Drives the share panel opened from a mood's detail screen and checks what each of its six grid
 * entries does. Copying the link fills the clipboard and closes the panel. The QQ and Weibo
 * entries fail in this environment, yet the requests their SDKs log still carry the shared page's
 * title, summary, links and app name. The WeChat entries stop at the SDK's signature check and
 * leave the panel open. Each platform is tried on a fresh panel started with the first panel's
 * intent, because a failed share finishes its panel.
 */
package com.zenvotec.shuye.friendship

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.GridView
import com.zenvotec.shuye.AppTest
import com.zenvotec.shuye.R
import com.zenvotec.shuye.framework.component.dialog.common.MaterialProgressDialog
import com.zenvotec.shuye.ui.friendship.content.FriendshipDetailActivity
import com.zenvotec.shuye.wxapi.WXEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** The WeChat SDK's classes carry no stack map frames, which Java 17 asks for; instrumenting them adds the frames. */
@Config(instrumentedPackages = ["com.tencent.mm.opensdk"])
class ShareTest : AppTest() {

    /**
     * Clicks grid entry [position] through the view the adapter itself builds, passing the
     * position as the id too, so the panel's item listener gets the same arguments a real tap
     * would give it.
     */
    private fun tap(panel: WXEntryActivity, position: Int) = panel.findViewById<GridView>(R.id.gvShare).let {
        it.performItemClick(it.adapter.getView(position, null, it), position, position.toLong())
    }

    /**
     * Message texts Robolectric captured under [tag]; the assertions read what the share SDKs
     * logged about the request they were given.
     */
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Test
    fun sharePanelHandsTheSharedPageToEachPlatformAndCopiesItsLink() {
        val main = login()
        feed(main).row(0).performClick()
        val detail = next(FriendshipDetailActivity::class.java)
        // Waits for the mood to load before sharing, so the panel is opened with content to share.
        await { detail.binder.moodInfo != null }
        detail.binder.btnShare.performClick()
        val first = next(WXEntryActivity::class.java)
        val gvShare = first.findViewById<GridView>(R.id.gvShare)
        // The labels in grid order; the positions tapped below (0 to 5) index into this list.
        assertEquals(listOf("朋友圈", "微信好友", "QQ好友", "QQ空间", "新浪微博", "复制链接"),
                (0 until gvShare.adapter.count).map { texts(gvShare.adapter.getView(it, null, gvShare)) }.flatten())

        tap(first, 5)
        val clipboard = first.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("#乐学课堂APP下载#： http://api.eduapp.example/html/download.html  来自【乐学课堂】", clipboard.text.toString())
        assertEquals(listOf("复制链接成功!", true), listOf(ShadowToast.getTextOfLatestToast(), first.isFinishing))

        val introduce = first.getString(R.string.app_introduce)
        // Positions 2 and 3 are the two QQ entries; each pair maps a position to the cflag value
        // its logged request must contain.
        for ((position, cflag) in listOf(2 to 2, 3 to 1)) {
            // A new panel on each pass, because the failed share in the previous pass finishes its
            // panel (checked two lines below).
            val panel = launch(WXEntryActivity::class.java, first.intent)
            tap(panel, position)
            // The progress dialog is still the latest dialog after the QQ call fails, so its tip
            // text can be read here.
            assertEquals("分享中...", (ShadowDialog.getLatestDialog() as MaterialProgressDialog).binder.txtTip.text.toString())
            assertEquals(listOf("QQ分享失败，请稍后重试", true), listOf(ShadowToast.getTextOfLatestToast(), panel.isFinishing))
            // The last Tencent log line belongs to this pass's share, since each pass adds its
            // own.
            val sent = logs("Tencent").last()
            listOf("title=乐学课堂APP下载", "summary=$introduce", "targetUrl=http://api.eduapp.example/html/download.html",
                    "imageUrl=http://api.eduapp.example/html/images/logo.png", "appName=乐学课堂", "cflag=$cflag").forEach { assertTrue(sent, sent.contains(it)) }
        }

        // A controller rather than launch, because the Weibo reply comes back as a new intent that
        // has to be delivered with newIntent.
        val weibo = Robolectric.buildActivity(WXEntryActivity::class.java, first.intent).setup()
        tap(weibo.get(), 4)
        var answer: Intent? = null
        // The Weibo SDK starts an activity for its reply; the test captures that started intent
        // and feeds it back to the panel.
        await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { answer = it } != null }
        weibo.newIntent(answer)
        assertEquals(listOf("微博分享失败，请稍后重试", true), listOf(ShadowToast.getTextOfLatestToast(), weibo.get().isFinishing))
        // Only the part before the thumbnail description is checked, so the prefix check leaves
        // the thumbnail's text open.
        val post = logs("WbShareHandler").first()
        assertTrue(post, post.startsWith("shareMessage: 乐学课堂APP下载 | $introduce | http://api.eduapp.example/html/download.html | 乐学课堂 | thumb "))

        // Positions 0 and 1 are the two WeChat entries.
        for (position in 0..1) {
            val panel = launch(WXEntryActivity::class.java, first.intent)
            tap(panel, position)
            // The failure line accumulates across passes, so pass n waits for n + 1 matching lines
            // rather than for any one.
            await { logs("MicroMsg.SDK.WXApiImplV10").count { it == "sendReq failed for wechat app signature check failed" } == position + 1 }
            // Unlike QQ and Weibo, a WeChat send that fails leaves the panel open and its progress
            // dialog showing.
            assertEquals(listOf("分享中...", false), listOf((ShadowDialog.getLatestDialog() as MaterialProgressDialog).binder.txtTip.text.toString(), panel.isFinishing))
        }
    }
}
