/*
 * Shows the profile's messages as a paged list. Page 1 loads on create, on reload from the loader
 * layout and on pull-down, while a pull-up or reaching the bottom asks for the next page. All of
 * these go through getMyMessage, which sends one request at a time and passes HttpMoodApi a result
 * callback and an over-callback. The result callback stores the page number, decides isLastPage
 * and appends messages or updates the loader state. The over-callback clears the list for page 1
 * and, at the end, closes the refresh indicator and frees isLoading.
 */
package com.zenvotec.shuye.ui.mine.homepage

import android.os.Bundle
import android.os.Handler
import android.widget.ListView

import com.zenvotec.framework.annotation.BackEventHandler
import com.zenvotec.framework.annotation.ContentView
import com.zenvotec.framework.component.ui.base.BaseActivity
import com.zenvotec.framework.component.widget.loaderlayout.LoaderLayout
import com.zenvotec.framework.component.widget.pulltorefresh.PullToRefreshBase
import com.zenvotec.framework.util.sys.view.ToastUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.api.model.ResponsePaginationModel
import com.zenvotec.shuye.data.business.response.mood.MoodMessageInfoEntity
import com.zenvotec.shuye.databinding.ActivityMyMessageBinding
import com.zenvotec.shuye.framework.adapter.mine.homepage.MyMessageAdapter
import com.zenvotec.shuye.framework.app.token.UserToken
import com.zenvotec.shuye.framework.http.api.HttpMoodApi
import com.zenvotec.shuye.framework.utils.system.extension.OnMajorScrollListener

import java.util.concurrent.atomic.AtomicBoolean

@BackEventHandler
@ContentView(value = R.layout.activity_my_message, statusBarColorId = R.color.colorPrimary)
class MyMessageActivity : BaseActivity<ActivityMyMessageBinding>(),
    PullToRefreshBase.OnRefreshListener2<ListView>, OnMajorScrollListener.OnScrollChangedListener {
    private val messageAdapter by lazy { MyMessageAdapter(this) }

    private val isLoading = AtomicBoolean(false)
    /**
     * Highest page loaded so far, 0 before any success; each next-page fetch uses this value plus
     * one.
     */
    private var curPageIndex = 0
    /**
     * Recomputed on each successful page and reset by a page-1 fetch; while true, pull-up and
     * scroll-to-bottom fetch nothing.
     */
    private var isLastPage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reload from the error or no-data view goes through the first-load path, so the loading
        // state covers the list again.
        binder.loaderLayout.setOnReloadListener { getMyMessage(isFirstLoad = true, curPageIndex = 1) }

        binder.lvMessage.setOnRefreshListener(this)
        binder.lvMessage.setOnScrollListener(OnMajorScrollListener(context = this, onScrollChangedEvent = this))
        binder.lvMessage.setAdapter(messageAdapter)

        getMyMessage(isFirstLoad = true, curPageIndex = 1)
    }

    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<ListView>?) {
        // A page-1 fetch without the loading overlay; pagination resets in the over-callback, not
        // here.
        getMyMessage(isFirstLoad = false, curPageIndex = 1)
    }

    override fun onPullUpToRefresh(refreshView: PullToRefreshBase<ListView>?) {
        if (isLastPage) {
            ToastUtil.showShortToast(this, "已是最后一页")
            // Deferred to the next message so the refresh view is told to finish after this
            // listener returns, leaving no spinner stuck.
            Handler().post { binder.lvMessage.onRefreshComplete() }
        } else
            getMyMessage(isFirstLoad = false, curPageIndex = curPageIndex + 1)
    }

    override fun onScrollToTop() {}

    override fun onScrollToBottom() {
        // Skipped once the last page is known; otherwise isLoading decides whether this starts a
        // request.
        if (!isLastPage)
            getMyMessage(isFirstLoad = false, curPageIndex = curPageIndex + 1)
    }

    private fun getMyMessage(isFirstLoad: Boolean, curPageIndex: Int) {
        // getAndSet drops any call made while a request is in flight, so a scroll-to-bottom and a
        // pull-up cannot both fetch the same next page. Only the over-callback's end branch
        // clears the flag.
        if (isLoading.getAndSet(true))
            return
        // The loading state is applied only on first load or reload, and only if not already
        // showing.
        if (isFirstLoad && binder.loaderLayout.loaderState != LoaderLayout.LoaderState.State_Loading)
            binder.loaderLayout.loaderState = LoaderLayout.LoaderState.State_Loading

        val getMessageCallBack: (Boolean, ResponsePaginationModel<MoodMessageInfoEntity>?, String?) -> Unit = { success, data, _ ->
            if (success) {
                // Qualified because the parameter of the same name shadows the field; a failed
                // request leaves the stored page unchanged, so it is retried next time.
                this@MyMessageActivity.curPageIndex = curPageIndex
                // At 15 per page, page 3 with TotalCount 40 gives 45 >= 40, so it is the last
                // page; with TotalCount 46 it gives false.
                isLastPage = curPageIndex * 15 >= data!!.TotalCount!!
                if (!data.Datas.isNullOrEmpty()) {
                    // 有数据
                    messageAdapter.add(data.Datas!!.toMutableList(), isRefresh = true)
                    // Only page 1 sets the loader state; pages after it report empty or failed
                    // results with a toast alone.
                    if (isFirstLoad || curPageIndex == 1)
                        binder.loaderLayout.loaderState = LoaderLayout.LoaderState.State_None

                    ToastUtil.showShortToast(this, "数据加载完成")
                } else {
                    // 无数据
                    if (isFirstLoad || curPageIndex == 1)
                        binder.loaderLayout.loaderState = LoaderLayout.LoaderState.State_NoData

                    ToastUtil.showShortToast(
                        this, if (curPageIndex == 1) "加载完成，暂无数据" else "加载完成，已是最后一页"
                    )
                }
            } else {
                if (isFirstLoad || curPageIndex == 1)
                    binder.loaderLayout.loaderState = LoaderLayout.LoaderState.State_Error
                ToastUtil.showShortToast(this, "数据加载失败，请稍后重试")
            }
        }
        val getMessageOverCallBack: (Boolean) -> Unit = { isEnd ->
            if (!isEnd) {
                // 加载第一页时重置分页状态并清空列表
                if (curPageIndex == 1) {
                    this@MyMessageActivity.curPageIndex = 0
                    isLastPage = false
                    messageAdapter.clear(isRefresh = true)
                }
            } else {
                // Ends a pending pull-down or pull-up animation, then frees the guard so the next
                // fetch can start.
                if (binder.lvMessage.isRefreshing) binder.lvMessage.onRefreshComplete()
                isLoading.set(false)
            }
        }

        // Profile may be null, in which case null ids are passed on to the request unchanged.
        val profileEntity = UserToken.profile
        HttpMoodApi.getMyMessage(
            context = this, type = 2, userId = profileEntity?.Id,
            schoolId = profileEntity?.ShoolId, curPageIndex = curPageIndex,
            pageSize = 15, funCallback = getMessageCallBack, funOnFetchCompleted = getMessageOverCallBack
        )
    }
}
