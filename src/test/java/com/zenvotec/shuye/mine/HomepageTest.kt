/*
 * Robolectric tests drive the "my homepage" screen and the message, collection and album screens
 * it opens, all against the stub backend. Each test logs in through the login screen with
 * `openHomepage`. Data is seeded through the app's own HTTP APIs, either in the `before` hook or
 * afterwards through `answer`. The tests then check two things: what the adapters and toasts show,
 * and what the server returns when read back directly. Most steps wait with `await` because API
 * callbacks arrive asynchronously. Data must therefore exist before the screen loads the page that
 * should show it.
 */
package com.zenvotec.shuye.mine

import android.app.Activity
import android.view.View
import com.zenvotec.framework.component.widget.loaderlayout.LoaderLayout.LoaderState
import com.zenvotec.framework.component.widget.pulltorefresh.PullToRefreshBase
import com.zenvotec.framework.plugins.photoview.PreviewPicturesActivity
import com.zenvotec.shuye.AppTest
import com.zenvotec.shuye.R
import com.zenvotec.shuye.api.model.RequestPaginationModel
import com.zenvotec.shuye.api.model.ResponsePaginationModel
import com.zenvotec.shuye.data.business.request.mood.RequestAddCommentEntity
import com.zenvotec.shuye.data.business.request.mood.RequestCollectOrSupportEntity
import com.zenvotec.shuye.data.business.request.mood.RequestMoodsEntity
import com.zenvotec.shuye.data.business.response.mood.MoodInfoEntity
import com.zenvotec.shuye.data.business.response.user.profile.UserProfileInfoEntity
import com.zenvotec.shuye.framework.adapter.mine.homepage.MyMessageAdapter
import com.zenvotec.shuye.framework.adapter.mine.homepage.UserAlbumAdapter
import com.zenvotec.shuye.framework.adapter.mood.GlobalMoodAdapter
import com.zenvotec.shuye.framework.app.token.UserToken
import com.zenvotec.shuye.framework.database.store.AppConfigBoxStore
import com.zenvotec.shuye.framework.http.api.HttpMoodApi
import com.zenvotec.shuye.framework.http.api.HttpSystemApi
import com.zenvotec.shuye.framework.http.api.HttpUserApi
import com.zenvotec.shuye.stub.server.BackendStubServer
import com.zenvotec.shuye.ui.friendship.content.FriendshipDetailActivity
import com.zenvotec.shuye.ui.mine.homepage.MyAlbumActivity
import com.zenvotec.shuye.ui.mine.homepage.MyCollectionActivity
import com.zenvotec.shuye.ui.mine.homepage.MyHomepageActivity
import com.zenvotec.shuye.ui.mine.homepage.MyMessageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

class HomepageTest : AppTest() {

    /** Logs in, lets [before] add data through the main screen, then opens my homepage from the mine tab. */
    private fun openHomepage(phone: String = "13800000000", password: String = "123456", before: (Activity) -> Unit = {}): MyHomepageActivity {
        val mine = loginToMine(phone, password)
        // The hook runs with the main activity before the homepage opens, so anything it publishes
        // is already on the server for the homepage's first load.
        before(mine.activity!!)
        mine.view!!.findViewById<View>(R.id.dtHomePage).performClick()
        return next(MyHomepageActivity::class.java)
    }

    /**
     * Reads page 1 with room for 100 moods of user `uid` straight from the API. This checks the
     * server's state without going through the screen's adapter.
     */
    private fun moods(activity: Activity, uid: String?) = answer<ResponsePaginationModel<MoodInfoEntity>> { done ->
        HttpMoodApi.getMoods(activity, RequestPaginationModel(1, 100, RequestMoodsEntity(UserId = uid)), { _, page, _ -> done(page!!) }) {}
    }

    @Test
    fun myHomepageShowsOwnMoodsByPagesAndDeletesOneAfterTheConfirm() {
        // Publishes 14 moods before opening. The counts asserted below (15, then 16, then 15 with
        // TotalCount 15) mean the stub already holds 2 moods for this user: 16 in all, with 15 on
        // the first page and 1 on the second.
        val home = openHomepage { publishMoods(it, UserToken.profile!!, 14) }
        val adapter = adapterOf<GlobalMoodAdapter>(home.binder.lvMood)
        await { adapter.count == 15 }
        home.onPullUpToRefresh(home.binder.lvMood)
        await { adapter.count == 16 }
        home.onPullUpToRefresh(home.binder.lvMood)
        // A third pull-up has no page left to load, so the screen shows the last-page toast.
        assertEquals("已是最后一页", ShadowToast.getTextOfLatestToast())

        val first = adapter.getItem(0) as MoodInfoEntity
        // Row 1 is taken as adapter item 0, because `rows` also returns the list's header row at
        // index 0. The later server check proves the deleted mood is `first`.
        rows(home.binder.lvMood.refreshableView)[1].findViewById<View>(R.id.imgDelete).performClick()
        // Deleting needs the confirm dialog's OK; without it no delete request is sent.
        confirm()
        await { ShadowToast.getTextOfLatestToast() == "删除成功" }
        assertEquals(15, adapter.count)
        // Both reads go to the server, so they prove the mood is gone there and not just from the
        // adapter.
        assertFalse(moods(home, "u1").Datas!!.any { it.ID == first.ID })
        assertEquals(15, moods(home, "u1").TotalCount)
    }

    @Test
    fun backgroundPictureGoesThroughThePickerUploadAndProfileUpdate() {
        val home = openHomepage()
        home.headerBinder!!.imgUserBackground.performClick()
        // Cancelling the picker returns RESULT_CANCELED with no data, which should only produce
        // the cancelled toast.
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals("您已取消操作", ShadowToast.getTextOfLatestToast())

        home.headerBinder!!.imgUserBackground.performClick()
        // A second click starts the picker again, and `pick` answers it with one PNG path, as the
        // picker would.
        pick(home, png("background.png"))
        await { ShadowToast.getTextOfLatestToast() == "背景图修改成功" }
        val url = UserToken.profile!!.BgImg!!
        // The new background URL must point at the stub's file host. This shows the upload ran
        // before the profile update.
        assertTrue(url.matches(Regex("http://file\\.app-service\\.example/pic/\\w+\\.png")))
        // The updated profile is also saved locally under the "user-profile" key.
        assertTrue(AppConfigBoxStore.getInstance(home)!!.getValue("user-profile")!!.contains(url))
        assertEquals(url, answer<UserProfileInfoEntity> { done -> HttpUserApi.getUserProfile(home, "u1") { _, p, _ -> done(p!!) } }.BgImg)
    }

    @Test
    fun myMessagesListCommentsOnMyMoodsAndATapOpensTheMood() {
        val home = openHomepage()
        // Registers and logs in a second account, which then writes a comment on mood m1 aimed at
        // u1.
        val friend = secondUser(home)
        answer<Boolean> { done ->
            HttpMoodApi.addComment(home, RequestAddCommentEntity(NewId = "m1", SchoolId = "s1", UserId = friend.Id, UserName = friend.ShowName,
                    Receiver = "u1", Content = "写得真好")) { ok, _, _ -> done(ok) }
        }
        home.headerBinder!!.btnMessage.performClick()
        val messages = next(MyMessageActivity::class.java)
        val adapter = adapterOf<MyMessageAdapter>(messages.binder.lvMessage)
        // Exactly one message is expected: the comment added above.
        await { adapter.count == 1 }
        val row = rows(messages.binder.lvMessage.refreshableView)[0]
        assertTrue(texts(row).containsAll(listOf(friend.ShowName, "写得真好")))
        row.findViewById<View>(R.id.llMoodContainer).performClick()
        // Tapping the mood part of the row starts the detail screen with `moodId` set to the
        // commented mood.
        val detail = shadowOf(messages).nextStartedActivity
        assertEquals(FriendshipDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("m1", detail.getStringExtra("moodId"))
    }

    @Test
    fun myFavouritesListCollectedMoodsAndACancelledOneLeavesTheList() {
        val home = openHomepage()
        // Collects two moods for u1. IsCollection = 1 marks these as collections rather than
        // supports.
        for (mood in listOf("m1", "m2")) answer<Boolean> { done ->
            HttpMoodApi.collectOrSupport(home, RequestCollectOrSupportEntity(UserId = "u1", SchoolId = "s1", IsCollection = 1, Receiver = mood)) { ok, _, _ -> done(ok) }
        }
        home.headerBinder!!.btnCollection.performClick()
        val favourites = next(MyCollectionActivity::class.java)
        val adapter = adapterOf<GlobalMoodAdapter>(favourites.binder.lvMood)
        await { adapter.count == 2 }
        // Cancels row 0. Since only m1 remains afterwards, row 0 held m2; this list has no header
        // row, unlike the homepage list.
        rows(favourites.binder.lvMood.refreshableView)[0].findViewById<View>(R.id.imgCancelCollection).performClick()
        confirm()
        await { ShadowToast.getTextOfLatestToast() == "取消收藏成功" }
        assertEquals(listOf("m1"), (0 until adapter.count).map { (adapter.getItem(it) as MoodInfoEntity).ID })
        // Reads page 1 of u1's collections, 15 per page, from the server to confirm the cancel
        // reached it.
        assertEquals(listOf("m1"), answer<List<String?>> { done ->
            HttpMoodApi.getCollectedMoods(home, "u1", "s1", 1, 15, { _, page, _ -> done(page!!.Datas!!.map { it.ID }) }, {})
        })
    }

    @Test
    fun myAlbumShowsUploadsThirtyTwoAPageAndATapPreviewsThem() {
        val home = openHomepage()
        // 33 uploads against a page size of 32 give a first page of 32 and a second page of 1.
        repeat(33) { i ->
            assertTrue(answer { done -> HttpSystemApi.uploadFile(home, "u1", "0", "s1", File(png("p$i.png"))) { ok, _, _ -> done(ok) } })
        }
        home.headerBinder!!.btnAlbum.performClick()
        val album = next(MyAlbumActivity::class.java)
        val adapter = adapterOf<UserAlbumAdapter>(album.binder.gvAlbum)
        await { adapter.count == 32 }
        // While more pages may follow, both pull directions are on. Once the last page is loaded,
        // only pull-from-start remains.
        assertEquals(PullToRefreshBase.Mode.BOTH, album.binder.gvAlbum.mode)
        album.onPullUpToRefresh(album.binder.gvAlbum)
        await { adapter.count == 33 }
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, album.binder.gvAlbum.mode)

        // The grid has no header, so child 2 is adapter item 2. The preview must open at index 2,
        // carrying every URL in adapter order.
        rows(album.binder.gvAlbum.refreshableView)[2].findViewById<View>(R.id.imgPicture).performClick()
        val preview = shadowOf(album).nextStartedActivity
        assertEquals(PreviewPicturesActivity::class.java.name, preview.component!!.className)
        assertEquals(2, preview.getIntExtra("currentShowIndex", -1))
        assertEquals(adapter.dataSource.map { it.Url }, preview.getStringArrayListExtra("pics"))
    }

    @Test
    fun emptyListsAndFailedRequestsShowTheirStates() {
        // Creates the second user from a bare activity, so the login below uses an account with no
        // moods, messages, collections or album.
        secondUser(launch(Activity::class.java))
        val home = openHomepage("13900000002", "654321")
        // An empty first page puts the loader into its no-data state, shows the empty holder and
        // raises the no-data toast.
        await { home.binder.loaderLayout.loaderState == LoaderState.State_NoData }
        assertEquals(View.VISIBLE, home.binder.llEmptyHolder.visibility)
        assertEquals("加载完成，暂无数据", ShadowToast.getTextOfLatestToast())
        home.headerBinder!!.btnMessage.performClick()
        val messages = next(MyMessageActivity::class.java)
        home.headerBinder!!.btnCollection.performClick()
        val favourites = next(MyCollectionActivity::class.java)
        home.headerBinder!!.btnAlbum.performClick()
        val album = next(MyAlbumActivity::class.java)
        // Each of the three screens started from the header also reaches no-data for this empty
        // account.
        await { listOf(messages.binder.loaderLayout, favourites.binder.loaderLayout, album.binder.loaderLayout).all { it.loaderState == LoaderState.State_NoData } }

        // With the stub server stopped, every pull-down refresh fails. Each loader must switch to
        // its error state, and the homepage's empty holder must hide again.
        BackendStubServer.stop()
        home.onPullDownToRefresh(home.binder.lvMood)
        messages.onPullDownToRefresh(messages.binder.lvMessage)
        favourites.onPullDownToRefresh(favourites.binder.lvMood)
        album.onPullDownToRefresh(album.binder.gvAlbum)
        await { listOf(home.binder.loaderLayout, messages.binder.loaderLayout, favourites.binder.loaderLayout, album.binder.loaderLayout).all { it.loaderState == LoaderState.State_Error } }
        assertEquals(View.GONE, home.binder.llEmptyHolder.visibility)
        assertEquals("数据加载失败，请稍后重试", ShadowToast.getTextOfLatestToast())
    }
}
