/*
 * Shows one mood post in detail, with its comments loaded in pages of 15 beneath it. On create, on
 * reload and on pull-down, the detail request and the page-1 comment request both go out at once,
 * with no ordering between them. Pull-up asks for the next page, using curPageIndex and
 * isLastPage, which only the comment callback updates. Clicks other than share and the avatar need
 * a login. Likes, favorites and new comments change the bound moodInfo and its counters in place,
 * without loading the post again.
 */
package com.zenvotec.shuye.ui.friendship.content

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ScrollView
import com.zenvotec.framework.annotation.BackEventHandler
import com.zenvotec.framework.annotation.ContentView
import com.zenvotec.framework.component.ui.base.BaseActivity
import com.zenvotec.framework.component.widget.loaderlayout.LoaderLayout
import com.zenvotec.framework.component.widget.pulltorefresh.PullToRefreshBase
import com.zenvotec.framework.util.sys.data.IntentBundleDataPicker
import com.zenvotec.framework.util.sys.view.ToastUtil
import com.zenvotec.framework.util.ui.dialog.DialogUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.api.model.RequestPaginationModel
import com.zenvotec.shuye.data.business.request.mood.RequestCollectOrSupportEntity
import com.zenvotec.shuye.data.business.request.mood.RequestGetCommentsEntity
import com.zenvotec.shuye.data.extra.enums.MoodType
import com.zenvotec.shuye.databinding.ActivityFriendshipDetailBinding
import com.zenvotec.shuye.framework.adapter.mood.MoodCommentAdapter
import com.zenvotec.shuye.framework.app.token.UserToken
import com.zenvotec.shuye.framework.component.dialog.mood.AddCommentDialog
import com.zenvotec.shuye.framework.http.api.HttpMoodApi
import com.zenvotec.shuye.framework.router.gotoFriendHomePage
import com.zenvotec.shuye.framework.router.gotoLoginPage
import com.zenvotec.shuye.framework.router.ShareRouter
import com.zenvotec.shuye.framework.utils.emoji.listener.OnEmojiTextWatcher
import com.zenvotec.shuye.framework.utils.system.extension.toImageTagHtml
import com.zenvotec.shuye.framework.utils.system.extension.toRelativeTime

@ContentView(value = R.layout.activity_friendship_detail, statusBarColorId = R.color.colorPrimary)
@BackEventHandler
class FriendshipDetailActivity : BaseActivity<ActivityFriendshipDetailBinding>(),
    View.OnClickListener,
    PullToRefreshBase.OnRefreshListener2<ScrollView> {

    /**
     * Identifies the post for the detail, comment, reply and collect requests; it is read once,
     * from the "moodId" intent extra.
     */
    private val moodId by lazy { IntentBundleDataPicker.getInstance(this).getNormalValue("moodId", "") as String? }

    private val commentAdapter by lazy { MoodCommentAdapter(this) }

    private val addCommentDialog by lazy { AddCommentDialog(this) }

    /**
     * Index of the last comment page that returned data; 0 means no page has loaded yet.
     */
    private var curPageIndex: Int = 0
    private var isLastPage = false
    /**
     * Stays null until the detail response arrives, so a comment added before then sends a null
     * type.
     */
    private var moodType: MoodType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binder.setOnClickEvent(this)
        binder.loaderLayout.setOnReloadListener {
            // Reload starts again from page 1 and shows the loading placeholder, as the first load
            // does.
            loadPageData(true, 1)
        }
        // Pull-up stays off until a comment page shows more pages remain; getMoodComments switches
        // the mode to BOTH in that case.
        binder.refreshContainer.mode = PullToRefreshBase.Mode.PULL_FROM_START
        binder.refreshContainer.setOnRefreshListener(this)
        binder.txtTitle.addTextChangedListener(OnEmojiTextWatcher(this, binder.txtTitle))
        binder.lvComment.emptyView = binder.txtEmptyHolder
        binder.lvComment.adapter = commentAdapter
        loadPageData(true, 1)
    }

    override fun onClick(v: View?) {
        // Sharing and viewing the author's page do not require a login
        if (v?.id == R.id.btnShare || v?.id == R.id.imgAvator || UserToken.isLogin) {
            when (v?.id) {
                R.id.btnAddComment -> {
                    showAddCommentDialog()
                }
                R.id.btnSupport -> {
                    // A null moodInfo counts as not liked, so the request can go out with null
                    // post fields.
                    if (binder.moodInfo?.IsLauded != true) collectOrSupport(1)
                }
                R.id.btnFavorite -> {
                    if (binder.moodInfo?.IsCollectioned != true) collectOrSupport(0)
                }
                R.id.btnComment -> {
                    val scrollView = binder.refreshContainer.refreshableView
                    scrollView.smoothScrollTo(0, binder.txtCommentHeader.top)
                }
                R.id.btnShare -> {
                    ShareRouter.shareApp(this)
                }
                R.id.imgAvator -> gotoFriendHomePage(binder.moodInfo?.UserId)
            }
        } else {
            gotoLoginPage()
        }
    }

    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<ScrollView>?) {
        loadPageData(false, 1)
    }

    override fun onPullUpToRefresh(refreshView: PullToRefreshBase<ScrollView>?) {
        if (isLastPage) {
            // Ends the pull-up via a posted message instead of directly inside the pull callback.
            Handler().post { binder.refreshContainer.onRefreshComplete() }
            ToastUtil.showShortToast(this, "暂无更多评论数据")
            return
        }
        // For example, once page 2 has loaded, pull-up requests page 3.
        getMoodComments(false, curPageIndex + 1)
    }

    private fun showAddCommentDialog() {
        // The article title is passed only for Article posts. The callback puts the new comment at
        // adapter position 0 and raises the local count.
        DialogUtil.show(
            addCommentDialog.setReplyProperties(
                null, moodId,
                null, moodType?.value,
                moodId, if (moodType == MoodType.Article) binder.moodInfo?.Title else null,
                2
            ) { comment ->
                commentAdapter.add(comment, 0, true)
                binder.moodInfo?.let {
                    // A null count is treated as 0, so the first comment shows 1.
                    it.CommentCount = (it.CommentCount ?: 0) + 1
                }
                binder.txtCommentCount.visibility = View.VISIBLE
                binder.txtCommentCount.text = binder.moodInfo?.CommentCount?.toString()
                binder.txtCommentHeader.text = "评论留言（${binder.moodInfo?.CommentCount}）"
            }
        )
    }

    /**
     * The two requests run independently, so either may finish first. Each one sets its own loader
     * or placeholder state.
     */
    private fun loadPageData(holdLoaderLayout: Boolean, curIndex: Int) {
        getMoodDetail()
        getMoodComments(holdLoaderLayout, curIndex)
    }

    private fun getMoodDetail() {
        HttpMoodApi.getMoodDetail(
            this,
            UserToken.profile?.Id,
            moodId,
            { result, info, message ->
                if (result && info != null) {
                    // Overwrites the model's time with relative display text, so CreationTime
                    // holds that text from then on.
                    info.CreationTime = info.CreationTime?.toRelativeTime()
                    binder.moodInfo = info
                    // Throws if the response has no Type.
                    moodType = MoodType.parse(info.Type!!)
                    binder.txtTitle.text = when (moodType) {
                        MoodType.Article -> info.Title ?: "文章详情"
                        MoodType.Words -> "说说详情"
                        MoodType.Picture -> {
                            info.Content = info.Img?.toImageTagHtml()
                            "图片说说"
                        }
                        else -> "内容详情"
                    }
                    // Content followed by image HTML for non-picture types; a missing part adds
                    // nothing.
                    binder.wbContent.loadData("", (info.Content ?: "") + (if (moodType == MoodType.Picture) "" else info.Img?.toImageTagHtml() ?: ""))
                    binder.loaderLayout.setLoaderState(LoaderLayout.LoaderState.State_None)
                } else {
                    // A failed detail load puts the whole page into the error state, whatever the
                    // comment request did.
                    binder.loaderLayout.setLoaderState(LoaderLayout.LoaderState.State_Error)
                    ToastUtil.showShortToast(this, message)
                }
            },
            false
        )
    }

    private fun getMoodComments(holdLoaderLayout: Boolean, curIndex: Int) {
        if (holdLoaderLayout) {
            // Only first loads and reloads show this; pull refreshes keep the current list
            // visible.
            binder.txtEmptyHolder.text = "评论加载中..."
            binder.txtEmptyHolder.visibility = View.VISIBLE
        }
        // The user id is sent only when logged in, but the school id is sent whenever a profile
        // exists.
        val requestEntity = RequestGetCommentsEntity(
            if (UserToken.isLogin) UserToken.profile?.Id else null,
            UserToken.profile?.ShoolId,
            moodId
        )
        HttpMoodApi.getMoodComments(
            this,
            RequestPaginationModel(
                curIndex,
                15,
                requestEntity
            ),
            { result, pageInfo, message ->
                if (result) {
                    if (pageInfo != null && !pageInfo.Datas.isNullOrEmpty()) {
                        curPageIndex = curIndex
                        // With 15 per page, page 2 of 30 total gives 30 >= 30, which is the last
                        // page and leaves pull-up off. With 31 total it is not the last page, and
                        // the mode becomes BOTH.
                        isLastPage = curPageIndex * 15 >= pageInfo.TotalCount!!
                        binder.refreshContainer.mode =
                            if (isLastPage) PullToRefreshBase.Mode.PULL_FROM_START else PullToRefreshBase.Mode.BOTH
                        commentAdapter.add(pageInfo.Datas!!.toMutableList(), true)
                        binder.txtEmptyHolder.visibility = View.GONE
                    } else {
                        // An empty page 1 shows the placeholder, while an empty later page only
                        // toasts. Both cases turn pull-up off.
                        if (curIndex == 1) {
                            binder.txtEmptyHolder.text = "暂无评论数据"
                            binder.txtEmptyHolder.visibility = View.VISIBLE
                        } else
                            ToastUtil.showShortToast(this, "暂无更多评论数据")
                        binder.refreshContainer.mode = PullToRefreshBase.Mode.PULL_FROM_START
                    }
                } else {
                    // A failed page 1 leaves its message in the placeholder. Later pages keep
                    // their list and only toast.
                    if (curIndex == 1) {
                        binder.txtEmptyHolder.text = "网络加载错误，请下拉重新加载数据"
                        binder.txtEmptyHolder.visibility = View.VISIBLE
                    } else
                        ToastUtil.showShortToast(this, "网络加载错误，请稍后刷新")
                }
            },
            {
                // The second callback gets a flag. When it is false for page 1, paging resets and
                // the adapter is cleared. When it is true, any running pull refresh is ended.
                if (!it) {
                    if (curIndex == 1) {
                        curPageIndex = 0
                        isLastPage = false
                        commentAdapter.clear(true)
                    }
                } else {
                    if (binder.refreshContainer.isRefreshing) binder.refreshContainer.onRefreshComplete()
                }
            },
            !holdLoaderLayout
        )
    }

    /**
     * Type 0 is favorite and 1 is like. The request's flag slot carries the reverse: 1 for
     * favorite, 0 for like.
     */
    private fun collectOrSupport(type: Int) {
        HttpMoodApi.collectOrSupport(
            this,
            RequestCollectOrSupportEntity(
                UserToken.profile?.Id,
                UserToken.profile?.ShowName,
                UserToken.profile?.HeadImg,
                UserToken.profile?.ShoolId,
                UserToken.profile?.IsAuth,
                binder.moodInfo?.Type,
                if (type == 0) 1 else 0,
                binder.moodInfo?.ID,
                2,
                binder.moodInfo?.Title
            )
        ) { result, resultInfo, message ->
            if (result && type == 0) {
                // Checks the flag again so that a repeated response does not count twice. A null
                // CollectionCount stays null, unlike the comment count, which starts at 0.
                if (binder.moodInfo?.IsCollectioned != true) {
                    binder.moodInfo?.IsCollectioned = true
                    binder.moodInfo?.let {
                        it.CollectionCount = it.CollectionCount?.plus(1)
                    }
                    binder.txtCollectionCount.text = binder.moodInfo?.CollectionCount?.toString()
                    binder.txtCollectionCount.visibility = View.VISIBLE
                    binder.btnFavorite.setImageResource(R.drawable.ic_common_favorite_done)
                    ToastUtil.showShortToast(this, "收藏成功")
                }
            } else if (result && type == 1) {
                // Same as favorite: a null LaudCount stays null, and the counter text is cleared.
                if (binder.moodInfo?.IsLauded != true) {
                    binder.moodInfo?.IsLauded = true
                    binder.moodInfo?.let {
                        it.LaudCount = it.LaudCount?.plus(1)
                    }
                    binder.txtSupportCount.text = binder.moodInfo?.LaudCount?.toString()
                    binder.txtSupportCount.visibility = View.VISIBLE
                    binder.btnSupport.setImageResource(R.drawable.ic_common_support_done)
                    ToastUtil.showShortToast(this, "点赞成功")
                }
            } else {
                // Any failure shows the server's message.
                ToastUtil.showShortToast(this, message)
            }
        }
    }
}
