/*
 * Publishes moods straight through HttpMoodApi, then checks them in the friendship feed and on the
 * detail screen. publish sends one mood of a given type and waits for the server's success flag.
 * The feed test posts 16 moods of rotating types and checks the first page of 15, the school
 * header, the three row layouts, loading more up to 18, the last-page toast, and a pull-down
 * refresh that starts from the newest mood. The detail test likes, favourites, comments with an
 * emoji and replies, then refreshes and checks the counts kept in moodInfo.
 */
package com.zenvotec.shuye.friendship

import android.app.Activity
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.zenvotec.shuye.AppTest
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.business.request.mood.RequestPublishMoodEntity
import com.zenvotec.shuye.databinding.ListitemFriendshipArticleBinding
import com.zenvotec.shuye.databinding.ListitemFriendshipImageBinding
import com.zenvotec.shuye.databinding.ListitemFriendshipMoodBinding
import com.zenvotec.shuye.framework.component.dialog.mood.AddCommentDialog
import com.zenvotec.shuye.framework.http.api.HttpMoodApi
import com.zenvotec.shuye.ui.friendship.content.FriendshipDetailActivity
import com.zenvotec.shuye.ui.mine.homepage.MyHomepageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class FeedTest : AppTest() {

    private fun publish(activity: Activity, type: Int, content: String) {
        var done = false
        // Only type 3 sends a picture URL; the others send an empty one. The title is a fixed
        // prefix plus the content, and the article row check later looks for it.
        HttpMoodApi.publishMood(activity, RequestPublishMoodEntity(type, "标题$content", content,
                if (type == 3) "http://file.reader-app.example/pic/mood1.png" else "", "u1", "小书虫", null, "s1", 1)) { ok, _, _ -> done = ok }
        // done turns true only on success, so a failed publish never satisfies the wait.
        await { done }
    }

    @Test
    fun feedShowsTheSchoolAndPagesItsMoodsOfThreeKinds() {
        val main = login()
        (1..16).forEach { publish(main, listOf(2, 3, 1)[it % 3], "第${it}条动态的内容") }
        val feed = feed(main)
        pass(100)
        assertEquals(15, feed.moods.count)
        // Position 0 of the list's own adapter is the school header, not a mood.
        val header = feed.list.adapter.getView(0, null, feed.list)
        assertEquals("第一中学", header.findViewById<TextView>(R.id.txtSchoolArea).text.toString())
        assertEquals(listOf(ListitemFriendshipImageBinding::class.java, ListitemFriendshipMoodBinding::class.java,
                ListitemFriendshipArticleBinding::class.java), (0..2).map { DataBindingUtil.getBinding<ViewDataBinding>(feed.row(it))!!.javaClass })
        // row indexes the wrapped mood adapter, so row(1) is the second newest mood, number 15.
        assertTrue(texts(feed.row(1)).contains("第15条动态的内容"))
        assertTrue(texts(feed.row(2)).contains("标题第14条动态的内容"))

        feed.list.setSelection(feed.list.count - 1)
        pass(100)
        // A negative dy drags upward from near the bottom of the view, which loads the next page.
        pull(feed.lvMood, -400f)
        await { feed.moods.count == 18 }
        await { !feed.lvMood.isRefreshing }
        feed.list.setSelection(feed.list.count - 1)
        pass(100)
        pull(feed.lvMood, -400f)
        pass(100)
        assertEquals("已是最后一页", ShadowToast.getTextOfLatestToast())
        assertEquals(18, feed.moods.count)

        publish(main, 2, "刚刚发表的新动态")
        feed.list.setSelection(0)
        pass(100)
        // A positive dy drags down from near the top, which refreshes from page 1 with the newest
        // mood first.
        pull(feed.lvMood, 400f)
        await { feed.moods.count == 15 && feed.moods.dataSource!![0].Content == "刚刚发表的新动态" }

        main.findViewById<View>(R.id.btnUserCenter).performClick()
        // The user-centre button opens the homepage through the application.
        assertEquals(MyHomepageActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    @Test
    fun detailShowsTheMoodTakesLikesFavouritesCommentsAndReplies() {
        val main = login()
        publish(main, 2, "这是一条用来评论的说说")
        // Row 0 is the newest mood, the one just published.
        feed(main).row(0).performClick()
        val detail = next(FriendshipDetailActivity::class.java)
        await { detail.binder.moodInfo != null }
        assertEquals("说说详情", detail.binder.txtTitle.text.toString())
        assertEquals("暂无评论数据", detail.binder.txtEmptyHolder.text.toString())

        detail.binder.btnSupport.performClick()
        await { ShadowToast.getTextOfLatestToast() == "点赞成功" }
        detail.binder.btnFavorite.performClick()
        await { ShadowToast.getTextOfLatestToast() == "收藏成功" }
        assertEquals(listOf("1", "1"), listOf(detail.binder.txtSupportCount.text.toString(), detail.binder.txtCollectionCount.text.toString()))
        assertEquals(R.drawable.ic_common_support_done, shadowOf(detail.binder.btnSupport.drawable).createdFromResId)
        assertEquals(R.drawable.ic_common_favorite_done, shadowOf(detail.binder.btnFavorite.drawable).createdFromResId)

        detail.binder.btnAddComment.performClick()
        pass(100)
        val comment = ShadowDialog.getLatestDialog() as AddCommentDialog
        comment.binder.etComment.setText("写得真好")
        comment.binder.etComment.setSelection(4)
        // Emoji item 0 inserts a bracketed code at the cursor, which was placed at 4, the end of
        // the typed text.
        comment.binder.emojiBoard.performItemClick(null, 0, 0)
        val withEmoji = comment.binder.etComment.text.toString()
        assertTrue(withEmoji, withEmoji.matches(Regex("写得真好\\[.+]")))
        comment.binder.btnSend.performClick()
        await { !comment.isShowing }
        // After sending, the header count goes up to 1.
        assertEquals("评论留言（1）", detail.binder.txtCommentHeader.text.toString())

        detail.binder.lvComment.adapter.getView(0, null, detail.binder.lvComment).findViewById<View>(R.id.btnReplyComment).performClick()
        pass(100)
        val reply = ShadowDialog.getLatestDialog() as AddCommentDialog
        // The reply hint names the comment's author, who here is the same account that published
        // the mood.
        assertEquals("回复：小书虫", reply.binder.etComment.hint.toString())
        reply.binder.etComment.setText("谢谢你的评论")
        reply.binder.btnSend.performClick()
        await { !reply.isShowing }

        // Dragging down by 400 refreshes the detail, so the comment list and counts are read again
        // from the server.
        pull(detail.binder.refreshContainer, 400f)
        await { !detail.binder.refreshContainer.isRefreshing }
        val row = detail.binder.lvComment.adapter.getView(0, null, detail.binder.lvComment)
        assertEquals(withEmoji, row.findViewById<TextView>(R.id.txtContent).text.toString())
        val replies = row.findViewById<ListView>(R.id.lvChildComment)
        assertEquals(1, replies.adapter.count)
        assertEquals(listOf("小书虫回复小书虫: 谢谢你的评论"), texts(replies.adapter.getView(0, null, replies)))
        // The expected values are one like, one favourite, two comments (the comment and its
        // reply), and both flags set.
        assertEquals(listOf(1, 1, 2, true, true), detail.binder.moodInfo!!.run { listOf(LaudCount, CollectionCount, CommentCount, IsLauded, IsCollectioned) })
    }
}
