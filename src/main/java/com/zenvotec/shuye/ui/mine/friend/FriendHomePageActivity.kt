/*
 * Shows another user's profile header, a follow button and that user's moods as a paged
 * pull-to-refresh list. onCreate attaches the header and the scroll and refresh listeners, then
 * calls loadPageData(true, 1), which fetches the profile and mood page 1. Pull-down reloads page 1
 * without fetching the profile again. Pull-up and scrolling to the bottom ask for curPageIndex + 1
 * until isLastPage is set. The isLoading flag allows one mood request at a time and is cleared
 * only by the request's end callback, and follow status is queried again on every onResume.
 */
package com.zenvotec.shuye.ui.mine.friend

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.ListView
import android.databinding.DataBindingUtil
import com.google.gson.internal.LinkedTreeMap
import com.zenvotec.framework.annotation.BackEventHandler
import com.zenvotec.framework.annotation.ContentView
import com.zenvotec.framework.component.ui.base.BaseActivity
import com.zenvotec.framework.component.widget.loaderlayout.LoaderLayout
import com.zenvotec.framework.component.widget.pulltorefresh.PullToRefreshBase
import com.zenvotec.framework.util.sys.view.ToastUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.api.model.RequestPaginationModel
import com.zenvotec.shuye.api.model.ResponsePaginationModel
import com.zenvotec.shuye.data.business.request.mood.RequestMoodsEntity
import com.zenvotec.shuye.data.business.response.mood.MoodInfoEntity
import com.zenvotec.shuye.data.business.response.user.profile.UserProfileInfoEntity
import com.zenvotec.shuye.databinding.ActivityFriendHomePageBinding
import com.zenvotec.shuye.databinding.HeaderForFriendHomepageBinding
import com.zenvotec.shuye.framework.adapter.mood.GlobalMoodAdapter
import com.zenvotec.shuye.framework.app.token.UserToken
import com.zenvotec.shuye.framework.http.api.HttpMoodApi
import com.zenvotec.shuye.framework.http.api.HttpUserApi
import com.zenvotec.shuye.framework.router.gotoLoginPage
import com.zenvotec.shuye.framework.utils.system.extension.OnMajorScrollListener
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The activity is its own click, refresh and scroll-change listener, so all these callbacks read
 * and write the same paging fields.
 */
@ContentView(value = R.layout.activity_friend_home_page, statusBarColorId = R.color.colorPrimary)
@BackEventHandler
class FriendHomePageActivity : BaseActivity<ActivityFriendHomePageBinding>(),
        View.OnClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView>,
        OnMajorScrollListener.OnScrollChangedListener {

    /**
     * 头部布局
     */
    private var headBinder: HeaderForFriendHomepageBinding? = null

    /**
     * 用户Id
     */
    private val userId: String? by lazy {
        // Null when the intent carries no "userId" extra; the value is passed unchanged to every
        // profile, follow and mood request.
        intent?.extras?.getString("userId")
    }

    /**
     * 心情列表当前页数
     */
    private var curPageIndex: Int = 0

    /**
     * 心情列表总是小于等于当前页数则表示已到最后一页
     */
    private var isLastPage: Boolean = false
    /**
     * 适配器
     */
    private val moodAdapter: GlobalMoodAdapter by lazy {
        // Created lazily on first access, which is when onCreate sets it as the list adapter.
        GlobalMoodAdapter(this)
    }

    /**
     * 是否正在加载
     */
    private var isLoading:AtomicBoolean = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Clicks bound in the layout are sent to onClick below.
        binder.onClickEvent = this
        binder.isFocusEnabled = true

        // 设置错误页面点击监听事件
        binder.loaderLayout.setOnReloadListener {
            // Reloading from the error page repeats the full first load, so the profile is fetched
            // again along with page 1.
            loadPageData(true, 1)
        }
        // 头部VIew
        headBinder = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.header_for_friend_homepage, null, false)
        // 为心情列表添加头部布局
        binder.lvMood.refreshableView.addHeaderView(headBinder?.root)
        // 设置滚动监听事件
        binder.lvMood.setOnScrollListener(OnMajorScrollListener(context = this, onScrollChangedEvent = this))
        // 设置listview上拉下拉回调
        binder.lvMood.setOnRefreshListener(this)
        // 设置listview适配器
        binder.lvMood.adapter = moodAdapter

        // 加载网络数据
        loadPageData(true, 1)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // 关注用户
            R.id.btnFocus -> this.focusUser()
        }
    }

    /**
     *
     * 加载数据
     *
     * @param isFirstLoad 是否首次加载
     * @param curPageIndex 请求页码
     *
     */
    private fun loadPageData(isFirstLoad: Boolean, curPageIndex: Int) {
        // Only a first load fetches the profile; pull-down refreshes load moods alone.
        if (isFirstLoad) {
            this.getUserProfile()
        }
        this.getMoods(isFirstLoad, curPageIndex)
    }

    /**
     *
     * 获取用户详情
     *
     */
    private fun getUserProfile() {
        HttpUserApi.getUserProfile(context = this, userId = userId) { isSuccess: Boolean, result: UserProfileInfoEntity?, message: String? ->
            if (isSuccess && result != null) {
                binder.userProfileInfo = result
                headBinder?.userProfileInfo = result
            } else {
                ToastUtil.showShortToast(context = this, text = message)
            }
        }
    }

    /**
     *
     * 获取关注用户状态
     *
     */
    private fun getFocusUserStatus() {
        // When logged out, the method returns without sending a request or changing the button.
        if (!UserToken.isLogin) return
        HttpUserApi.getFocusUserStatus(context = this, uid = UserToken.profile?.Id, friendId = userId) { isSuccess: Boolean, result: LinkedTreeMap<String, Any?>?, message: String? ->
            binder.btnFocus.text = if (isSuccess && result?.get("States") == true) {
                binder.btnFocus.isEnabled = false
                "已关注"
            } else {
                binder.btnFocus.isEnabled = true
                "关注"
            }
        }
    }

    /**
     *
     * 关注该用户
     *
     */
    private fun focusUser() {
        // Logged-out users are sent to the login page instead of sending a request; onResume then
        // queries the status again when they return.
        if (!UserToken.isLogin) return this@FriendHomePageActivity.gotoLoginPage()
        HttpUserApi.focusUser(context = this, uid = UserToken.profile?.Id, friendId = userId) { isSuccess: Boolean, result: Any?, message: String? ->
            if (isSuccess) {
                // Disabling the button on success stops a second follow request from being sent;
                // on failure the button is left as it was.
                binder.btnFocus.text = "已关注"
                binder.btnFocus.isEnabled = false
                ToastUtil.showShortToast(context = this, text = "关注成功")
            } else {
                ToastUtil.showShortToast(context = this, text = message)
            }
        }
    }

    /**
     *
     * 获取心情列表
     * @param isFirstLoad 是否首次加载
     * @param curPageIndex 当前页数
     *
     */
    private fun getMoods(isFirstLoad: Boolean, curPageIndex: Int) {
        // getAndSet drops any call made while a request is in flight. For example, if both pull-up
        // and scroll-to-bottom ask for page 3, only the first call sends a request.
        if (!isLoading.getAndSet(true)) {
            if (isFirstLoad) {
                // The loading overlay is shown only for first loads, so refreshes and paging keep
                // the current list visible.
                if (binder.loaderLayout.loaderState != LoaderLayout.LoaderState.State_Loading) {
                    binder.loaderLayout.loaderState = LoaderLayout.LoaderState.State_Loading
                }
            }
            HttpMoodApi.getMoods(context = this
                    , args = RequestPaginationModel(PageIndex = curPageIndex
                    , PageSize = 15
                    , Parameter = RequestMoodsEntity(SchoolId = UserToken.profile?.ShoolId
                    , UserId = userId))
                    , funCallback = { isSuccess: Boolean, result: ResponsePaginationModel<MoodInfoEntity>?, message: String? ->
                if (isSuccess && result != null) {
                    // The page index is stored only on success, so after a failure the next
                    // request asks for the same page again.
                    this.curPageIndex = curPageIndex
                    // The page size of 15 must match PageSize above. Page 2 with TotalCount 30
                    // gives 30 >= 30, so it is the last page; with TotalCount 31 another page is
                    // requested.
                    this.isLastPage = (curPageIndex * 15) >= result.TotalCount!!
                    val list = result.Datas
                    if (list == null || list.isEmpty()) {
                        // The no-data state is shown only for page 1; an empty later page just
                        // shows a last-page toast.
                        if (isFirstLoad || curPageIndex == 1) {
                            binder.loaderLayout.loaderState = LoaderLayout.LoaderState.State_NoData
                            binder.llEmptyHolder.visibility = View.VISIBLE
                        }
                        ToastUtil.showShortToast(context = this, text = if (curPageIndex == 1) "加载完成，暂无数据" else "加载完成，已是最后一页")
                    } else {
                        // New items are added after those already in the adapter. Page 1 still
                        // starts from an empty list because the start callback below clears it.
                        moodAdapter.addAll(list.toMutableList(), true)
                        if (isFirstLoad || curPageIndex == 1) {
                            binder.llEmptyHolder.visibility = View.GONE
                            binder.loaderLayout.loaderState = LoaderLayout.LoaderState.State_None
                        }
                        ToastUtil.showShortToast(context = this, text = "数据加载完成")
                    }
                } else {
                    // The error page appears only for page 1, so a failed later page keeps the
                    // items already loaded.
                    if (isFirstLoad || curPageIndex == 1) {
                        binder.llEmptyHolder.visibility = View.GONE
                        binder.loaderLayout.loaderState = LoaderLayout.LoaderState.State_Error
                    }
                    ToastUtil.showShortToast(context = this, text = "数据加载失败，请稍后重试")
                }
            }) { isEnd: Boolean ->
                if (isEnd) {
                    // The end callback closes the pull indicator, if one is open, whether the
                    // request succeeded or failed.
                    if (binder.lvMood.isRefreshing) {
                        binder.lvMood.onRefreshComplete()
                    }
                    // Only this end signal allows getMoods to send another request.
                    isLoading.set(false)
                } else if (curPageIndex == 1) {
                    // When a page-1 request starts, paging state and the list are reset before
                    // results arrive, so a refresh replaces the list instead of adding to it.
                    this.curPageIndex = 0
                    this.isLastPage = false
                    moodAdapter.clear(true)
                }
            }
        }
    }

    /**
     * Passing isFirstLoad = false skips both the profile request and the loading overlay.
     */
    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<ListView>?) {
        this.loadPageData(false, 1)
    }

    override fun onPullUpToRefresh(refreshView: PullToRefreshBase<ListView>?) {
        if (isLastPage) {
            // No request is sent on the last page; the pull-up indicator is closed after 500 ms.
            Handler().postDelayed({ binder.lvMood.onRefreshComplete() }, 500)
            ToastUtil.showShortToast(context = this, text = "已经是最后一页")
        } else
            this.getMoods(isFirstLoad = false, curPageIndex = this.curPageIndex + 1)
    }

    override fun onScrollToTop() {

    }

    /**
     * A second path to the next page, subject to the same isLastPage check and isLoading guard as
     * pull-up.
     */
    override fun onScrollToBottom() {
        if (!isLastPage)
            this.getMoods(isFirstLoad = false, curPageIndex = this.curPageIndex + 1)
    }

    override fun onResume() {
        super.onResume()
        // Querying on each resume keeps the follow button current after returning from another
        // screen, such as the login page.
        this.getFocusUserStatus()
    }
}
