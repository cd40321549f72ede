/*
 * Exercises the home tab after logging the demo account in. The header's banner, featured-course
 * grid and hot-mood list each open the page they show, and the more button switches to the feed
 * tab. The sign button's state follows both signing and login events. Because loads finish
 * asynchronously, each check reads what the app started through started(), or waits on view and
 * toast state with await. The sign tests open a second MainActivity to see how a fresh screen
 * learns the sign status from the server.
 */
package com.zenvotec.shuye.index

import android.databinding.DataBindingUtil
import android.view.ViewGroup
import com.zenvotec.shuye.AppTest
import com.zenvotec.shuye.data.business.request.user.sign.RequestUserSignEntity
import com.zenvotec.shuye.data.business.response.course.CourseListInfoEntity
import com.zenvotec.shuye.data.business.response.mood.MoodInfoEntity
import com.zenvotec.shuye.data.eventbus.OnLoginStatusChangedEvent
import com.zenvotec.shuye.databinding.FragmentMainIndexBinding
import com.zenvotec.shuye.databinding.FragmentMainMineBinding
import com.zenvotec.shuye.databinding.ToastShowSignResultBinding
import com.zenvotec.shuye.framework.app.token.UserToken
import com.zenvotec.shuye.framework.http.api.HttpSignApi
import com.zenvotec.shuye.ui.index.FragmentMainFriendship
import com.zenvotec.shuye.ui.index.FragmentMainIndex
import com.zenvotec.shuye.ui.index.FragmentMainMine
import com.zenvotec.shuye.ui.index.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import org.simple.eventbus.EventBus

class HomeTabTest : AppTest() {

    /**
     * The home fragment of [main], found by its tag once its view exists.
     */
    private fun home(main: MainActivity) = tab<FragmentMainIndex>(main, FragmentMainIndex.TAG)

    @Test
    fun bannerFeaturedCoursesAndHotMoodsOpenWhatTheyShow() {
        val main = loginToMain()
        val home = home(main)
        val header = home.headerBinder!!
        val moods = home.binding<FragmentMainIndexBinding>().lvDynamic.refreshableView
        // Waits for both lists; the mood list counts its header as row 0, so a count above one
        // means at least one mood has loaded.
        await { header.gvCourse.adapter.count > 0 && moods.adapter.count > 1 }

        // three banners of Location 2 (dots), and only the one with a link opens a page
        assertEquals(3, (header.advertBanner.getChildAt(1) as ViewGroup).childCount)
        // Child 0 holds the pages. Every page is clicked, and the first activity started
        // afterwards must carry the single linked page's url.
        val pages = header.advertBanner.getChildAt(0) as ViewGroup
        (0 until pages.childCount).forEach { pages.getChildAt(it).performClick() }
        assertEquals("http://file.reader-app.example/page/opening.html", started().getStringExtra("url"))

        // Course names in grid order; position 2 is 数学5班, so the course page it opens must carry
        // ID c5.
        assertEquals(listOf("古诗词阅读", "趣味数学", "数学5班", "数学6班"),
                (0 until header.gvCourse.count).map { (header.gvCourse.getItemAtPosition(it) as CourseListInfoEntity).CourseName })
        header.gvCourse.tap(2)
        assertEquals("c5", started().getParcelableExtra<CourseListInfoEntity>("course_info")!!.ID)

        // the school's moods below the header; a tap opens the first one's detail
        assertEquals(listOf("m2", "m1"), (1 until moods.count).map { (moods.getItemAtPosition(it) as MoodInfoEntity).ID })
        // tap() clicks the adapter's view for row 1, which holds m2.
        moods.tap(1)
        assertEquals("m2", started().getStringExtra("moodId"))

        // "更多" beside the hot moods shows the feed tab
        header.btnMoreDynamic.performClick()
        // A tab switch shows the feed fragment, so its isHidden turns false.
        await { main.supportFragmentManager.findFragmentByTag(FragmentMainFriendship.TAG)?.isHidden == false }
    }

    @Test
    fun signInShowsTheResultAndASecondSignIsRefused() {
        val main = loginToMain()
        val sign = home(main).binding<FragmentMainIndexBinding>().btnSign
        // Waits until the course grid has filled, so the home screen's first loads are done before
        // sign is tapped.
        await { home(main).headerBinder!!.gvCourse.count > 0 }
        sign.performClick()
        // the toast's view is never attached under Robolectric, so its binding holds the text it shows
        await { ShadowToast.getLatestToast()?.view?.let { DataBindingUtil.getBinding<ToastShowSignResultBinding>(it)?.message } == "签到成功，已连续签到1天，获得10积分" }
        // A successful sign disables the button.
        assertFalse(sign.isEnabled)

        // a second screen, tapped before its sign status has come back: the server refuses, the button says signed
        val again = launch(MainActivity::class.java)
        val signAgain = home(again).binding<FragmentMainIndexBinding>().btnSign
        signAgain.performClick()
        await { ShadowToast.getTextOfLatestToast() == "今天已经签到过了" }
        // The refusal leaves the button disabled, the same state a signed account shows.
        await { !signAgain.isEnabled }
    }

    @Test
    fun signStatusReachesTheHomeAndMineTabs() {
        val main = loginToMain()
        var signed = false
        // Signs through the API directly, so the fresh screen below can learn the status only from
        // its own request.
        HttpSignApi.userSign(main, RequestUserSignEntity(UserToken.profile!!.Id, UserToken.profile!!.ShoolId)) { ok, _, _ -> signed = ok }
        await { signed }

        val again = launch(MainActivity::class.java)
        val homeSign = home(again).binding<FragmentMainIndexBinding>().btnSign
        // The new home tab disables its button once it reads the signed status.
        await { !homeSign.isEnabled }
        // tabItem3 shows the mine tab, whose own sign button must agree with the home tab.
        again.binder.tabItem3.performClick()
        val mineSign = tab<FragmentMainMine>(again, FragmentMainMine.TAG).binding<FragmentMainMineBinding>().btnSign
        assertFalse(mineSign.isEnabled)

        // Logging out re-enables both buttons within the post itself, since the next line asserts
        // it without waiting.
        EventBus.getDefault().post(OnLoginStatusChangedEvent(false))
        assertTrue(homeSign.isEnabled && mineSign.isEnabled)
        // Logging back in makes both tabs re-read the status, which arrives asynchronously, hence
        // the await.
        EventBus.getDefault().post(OnLoginStatusChangedEvent(true, mapOf("uid" to "u1", "schoolId" to "s1")))
        await { !homeSign.isEnabled && !mineSign.isEnabled }
    }
}
