/*
 * Tests the my-friends screen's two tabs, followers and follows, and the friend homepage they
 * open. Data is set up through HttpUserApi before the screens load. follow() and isFollowing()
 * turn the callback APIs into plain results through answer. A tab is shown by setting the pager's
 * current item, and its fragment is taken from the pager's adapter. Lists are read through
 * adapterOf and rows. The last test covers empty lists, last-page toasts and the error state after
 * BackendStubServer stops.
 */
package com.zenvotec.shuye.mine

import android.app.Activity
import android.view.View
import com.zenvotec.framework.component.widget.loaderlayout.LoaderLayout
import com.zenvotec.framework.component.widget.loaderlayout.LoaderLayout.LoaderState
import com.zenvotec.framework.component.widget.pulltorefresh.PullToRefreshListView
import com.zenvotec.framework.data.adapter.viewpager.FragmentPagerAdapter
import com.zenvotec.shuye.AppTest
import com.zenvotec.shuye.R
import com.zenvotec.shuye.framework.adapter.mine.friend.MyFriendAdapter
import com.zenvotec.shuye.framework.adapter.mood.GlobalMoodAdapter
import com.zenvotec.shuye.framework.http.api.HttpUserApi
import com.zenvotec.shuye.stub.server.BackendStubServer
import com.zenvotec.shuye.ui.mine.friend.FragmentMyFriend
import com.zenvotec.shuye.ui.mine.friend.FriendHomePageActivity
import com.zenvotec.shuye.ui.mine.friend.MyFriendActivity
import com.zenvotec.shuye.ui.mine.homepage.MyHomepageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class FriendTest : AppTest() {

    /**
     * Makes [uid] follow [friendId] and fails the test unless the callback reports success.
     */
    private fun follow(activity: Activity, uid: String?, friendId: String?) =
            assertTrue(answer { done -> HttpUserApi.focusUser(activity, uid, friendId) { ok, _, _ -> done(ok) } })

    /**
     * True only when States is exactly true; a missing or other value counts as not following.
     */
    private fun isFollowing(activity: Activity, uid: String?, friendId: String?) =
            answer<Any?> { done -> HttpUserApi.getFocusUserStatus(activity, uid, friendId) { _, r, _ -> done(r["States"]) } } == true

    /** Logs in, lets [before] add data, then opens my friends from the mine tab. */
    private fun openMyFriends(before: (Activity) -> Unit = {}): MyFriendActivity {
        val mine = loginToMine()
        before(mine.activity!!)
        mine.view!!.findViewById<View>(R.id.dtMyFriends).performClick()
        return next(MyFriendActivity::class.java)
    }

    /** Shows the tab at [index], as a swipe does, and returns its fragment. */
    private fun tab(friends: MyFriendActivity, index: Int): FragmentMyFriend {
        friends.binder.vpFriendContainer.currentItem = index
        // The fragment is read from the same adapter index the pager now shows, then awaited until
        // its view exists.
        val fragment = (friends.binder.vpFriendContainer.adapter as FragmentPagerAdapter).getItem(index) as FragmentMyFriend
        await { fragment.view != null }
        return fragment
    }

    private fun list(fragment: FragmentMyFriend) = fragment.view!!.findViewById<PullToRefreshListView>(R.id.lvMyFriends)

    private fun loader(fragment: FragmentMyFriend) = fragment.view!!.findViewById<LoaderLayout>(R.id.loaderLayout)

    @Test
    fun aFollowerOpensFromMyFriendsAndIsFollowedFromTheirHomepage() {
        val helper = launch(Activity::class.java)
        val friend = secondUser(helper)
        publishMoods(helper, friend, 2)
        // The friend follows u1, the logged-in user, so the friend appears under tab 0, the
        // followers.
        follow(helper, friend.Id, "u1")
        val friends = openMyFriends()
        val tabs = friends.binder.tbFriendCategory
        assertEquals(listOf("我的术业文友", "我的关注"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val followers = list(tab(friends, 0))
        val adapter = adapterOf<MyFriendAdapter>(followers)
        await { adapter.count == 1 }
        val row = rows(followers.refreshableView)[0]
        assertTrue(texts(row).contains(friend.LoginName))
        // Follower rows hide the cancel-follow button.
        assertEquals(View.GONE, row.findViewById<View>(R.id.btnCancelFocus).visibility)

        row.performClick()
        val home = next(FriendHomePageActivity::class.java)
        val moods = adapterOf<GlobalMoodAdapter>(home.binder.lvMood)
        // Two moods from publishMoods above, plus the friend's show name.
        await { moods.count == 2 && texts(home).contains(friend.ShowName) }
        assertEquals("关注", home.binder.btnFocus.text.toString())
        home.binder.btnFocus.performClick()
        await { ShadowToast.getTextOfLatestToast() == "关注成功" }
        assertEquals("已关注", home.binder.btnFocus.text.toString())
        // Once followed, the button is disabled.
        assertFalse(home.binder.btnFocus.isEnabled)
        // The server now records u1 following the friend.
        assertTrue(isFollowing(home, "u1", friend.Id))

        val follows = tab(friends, 1)
        // The friend now also appears under follows.
        await { adapterOf<MyFriendAdapter>(list(follows)).count == 1 }
    }

    @Test
    fun myFollowsTabCancelsAFollowAndTheLastOneLeavesItEmpty() {
        val friends = openMyFriends { main ->
            for (phone in listOf("13900000002", "13900000003")) follow(main, "u1", secondUser(main, phone).Id)
        }
        val follows = tab(friends, 1)
        val adapter = adapterOf<MyFriendAdapter>(list(follows))
        await { adapter.count == 2 }
        // The first row's id is taken before cancelling, since that row leaves the adapter.
        val cancelled = adapter.dataSource[0].Id
        rows(list(follows).refreshableView)[0].findViewById<View>(R.id.btnCancelFocus).performClick()
        // Cancelling waits on a confirmation that confirm() accepts.
        confirm()
        await { ShadowToast.getTextOfLatestToast() == "取消关注成功" }
        assertEquals(1, adapter.count)
        assertFalse(isFollowing(friends, "u1", cancelled))

        rows(list(follows).refreshableView)[0].findViewById<View>(R.id.btnCancelFocus).performClick()
        confirm()
        await { adapter.count == 0 }
        // Removing the last follow switches the loader to its no-data state.
        assertEquals(LoaderState.State_NoData, loader(follows).loaderState)
    }

    @Test
    fun ownIdGoesToMyHomepage() {
        val mine = loginToMine()
        mine.view!!.findViewById<View>(R.id.dtHomePage).performClick()
        val home = next(MyHomepageActivity::class.java)
        await { adapterOf<GlobalMoodAdapter>(home.binder.lvMood).count == 2 }
        // Tapping the avatar on one of the user's own moods opens MyHomepageActivity, not a
        // friend's homepage.
        rows(home.binder.lvMood.refreshableView)[2].findViewById<View>(R.id.imgAvator).performClick()
        assertEquals(MyHomepageActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun emptyListsTheLastPageAndFailedRequestsShowTheirStates() {
        val mine = loginToMine()
        // u1 follows one user and has no followers, so tab 0 is empty and tab 1 holds one row.
        follow(mine.activity!!, "u1", secondUser(mine.activity!!).Id)
        mine.view!!.findViewById<View>(R.id.dtMyFriends).performClick()
        val friends = next(MyFriendActivity::class.java)
        val followers = tab(friends, 0)
        await { loader(followers).loaderState == LoaderState.State_NoData }
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast())
        val follows = tab(friends, 1)
        await { adapterOf<MyFriendAdapter>(list(follows)).count == 1 }
        // Calls the pull-up handler directly; with only one page loaded, it just shows a toast.
        follows.onPullUpToRefresh(list(follows))
        assertEquals("已是最后一页", ShadowToast.getTextOfLatestToast())

        rows(list(follows).refreshableView)[0].performClick()
        val home = next(FriendHomePageActivity::class.java)
        // The followed user has no moods, so the homepage shows its empty holder.
        await { home.binder.loaderLayout.loaderState == LoaderState.State_NoData }
        assertEquals(View.VISIBLE, home.binder.llEmptyHolder.visibility)
        assertEquals("加载完成，暂无数据", ShadowToast.getTextOfLatestToast())
        home.onPullUpToRefresh(home.binder.lvMood)
        assertEquals("已经是最后一页", ShadowToast.getTextOfLatestToast())

        // With the server stopped, later requests fail, so fresh screens show the error state
        // rather than the empty one.
        BackendStubServer.stop()
        rows(list(follows).refreshableView)[0].performClick()
        val failedHome = next(FriendHomePageActivity::class.java)
        await { failedHome.binder.loaderLayout.loaderState == LoaderState.State_Error }
        // The empty holder stays hidden in the error state.
        assertEquals(View.GONE, failedHome.binder.llEmptyHolder.visibility)
        mine.view!!.findViewById<View>(R.id.dtMyFriends).performClick()
        val failedFriends = next(MyFriendActivity::class.java)
        await { loader(tab(failedFriends, 0)).loaderState == LoaderState.State_Error }
    }
}
