/*
 * Walks MainActivity through tab switching, recreation, the publish button and back presses. Every
 * check of which tab shows goes through shown(), the tags whose fragments exist and are not
 * hidden, so each step expects exactly one visible tab.
 */
package com.zenvotec.shuye.index

import com.zenvotec.shuye.AppTest
import com.zenvotec.shuye.ui.friendship.publish.PublishChooserActivity
import com.zenvotec.shuye.ui.index.FragmentMainCourse
import com.zenvotec.shuye.ui.index.FragmentMainFriendship
import com.zenvotec.shuye.ui.index.FragmentMainIndex
import com.zenvotec.shuye.ui.index.FragmentMainMine
import com.zenvotec.shuye.ui.index.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

class MainActivityTest : AppTest() {

    @Test
    fun tabsSwitchAndSurviveRecreationPublishOpensTheChooserAndBackGoesHomeThenHints() {
        // A controller rather than launch, so the same activity can be recreated below; it reuses
        // the logged-in screen's intent.
        val controller = Robolectric.buildActivity(MainActivity::class.java, loginToMain().intent).setup()
        var main = controller.get()
        val tags = listOf(FragmentMainIndex.TAG, FragmentMainFriendship.TAG, FragmentMainCourse.TAG, FragmentMainMine.TAG)
        // A lambda that reads main each time it runs, so it follows the reassignment after
        // recreation.
        val shown = { tags.filter { main.supportFragmentManager.findFragmentByTag(it)?.isHidden == false } }
        // Tabs go 2, 1, 3, so each switch hides a different previous tab, and tab 3 is the one
        // recreation must restore.
        listOf(main.binder.tabItem2, main.binder.tabItem1, main.binder.tabItem3).zip(listOf(2, 1, 3)).forEach { (tab, index) ->
            tab.performClick()
            assertEquals(index, main.binder.curTabIndex)
            await { shown() == listOf(tags[index]) }
        }

        // recreated, the screen comes back on the tab it showed, with one fragment per tab
        controller.recreate()
        main = controller.get()
        assertEquals(3, main.binder.curTabIndex)
        await { shown() == listOf(tags[3]) }
        // Recreation must reuse the restored fragments rather than add a second copy under any
        // tag.
        assertEquals(tags.sorted(), main.supportFragmentManager.fragments.mapNotNull { it.tag }.filter { it in tags }.sorted())

        main.binder.btnPublish.performClick()
        assertEquals(PublishChooserActivity::class.java.name, started().component!!.className)

        // Back from a tab other than the first returns to tab 0 instead of leaving.
        main.onBackPressed()
        assertEquals(0, main.binder.curTabIndex)
        await { shown() == listOf(tags[0]) }

        // on the first tab: a hint, and again after more than a second of wall time (a press within it exits the process)
        main.onBackPressed()
        assertEquals("再按一次退出应用程序", ShadowToast.getTextOfLatestToast())
        // Sleeps rather than advancing the scheduler because the window is wall time; 1100 ms
        // clears the one-second window by 100 ms.
        Thread.sleep(1100)
        // Clears the first hint so the next assertion can only pass on a new toast.
        ShadowToast.reset()
        main.onBackPressed()
        assertEquals("再按一次退出应用程序", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
    }
}
