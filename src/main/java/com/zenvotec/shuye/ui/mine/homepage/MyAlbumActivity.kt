/*
 * Shows the signed-in user's album in a pull-to-refresh grid, loading it in pages of 32 from
 * HttpUserApi. Pull-down and the loader's reload button restart at page 1, while pull-up and
 * scrolling to the bottom ask for the page after curPageIndex. Every request goes through
 * getUserAlbums, which lets only one request run at a time. It updates the paging state and loader
 * view from the result and frees the guard when the request reports its end.
 */
package com.zenvotec.shuye.ui.mine.homepage

import android.os.Bundle
import android.os.Handler
import android.widget.GridView
import com.zenvotec.framework.annotation.BackEventHandler
import com.zenvotec.framework.annotation.ContentView
import com.zenvotec.framework.component.ui.base.BaseActivity
import com.zenvotec.framework.component.widget.loaderlayout.LoaderLayout
import com.zenvotec.framework.component.widget.pulltorefresh.PullToRefreshBase
import com.zenvotec.framework.util.sys.view.ToastUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.databinding.ActivityMyAlbumBinding
import com.zenvotec.shuye.framework.adapter.mine.homepage.UserAlbumAdapter
import com.zenvotec.shuye.framework.app.token.UserToken
import com.zenvotec.shuye.framework.http.api.HttpUserApi
import com.zenvotec.shuye.framework.utils.system.extension.OnMajorScrollListener
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 我的相册
 */
@BackEventHandler
@ContentView(value = R.layout.activity_my_album, statusBarColorId = R.color.colorPrimary)
class MyAlbumActivity : BaseActivity<ActivityMyAlbumBinding>(), PullToRefreshBase.OnRefreshListener2<GridView>, OnMajorScrollListener.OnScrollChangedListener {

    private var userAlbumAdapter: UserAlbumAdapter? = null

    /**
     * Last page loaded so far, counted from 1; 0 means none, and it only advances after a
     * successful response.
     */
    private var curPageIndex = 0
    private var isLastPage = false
    /**
     * Set when a request starts and cleared in its end callback, so overlapping pull-up and
     * scroll-to-bottom triggers start at most one request.
     */
    private var isLoading = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binder.loaderLayout.setOnReloadListener { getUserAlbums(true, 1) }

        binder.gvAlbum.mode = PullToRefreshBase.Mode.BOTH
        binder.gvAlbum.setOnRefreshListener(this)
        binder.gvAlbum.setOnScrollListener(OnMajorScrollListener(this@MyAlbumActivity, this))

        userAlbumAdapter = UserAlbumAdapter(this@MyAlbumActivity, 4)
        binder.gvAlbum.adapter = userAlbumAdapter

        getUserAlbums(true, 1)
    }

    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<GridView>?) {
        getUserAlbums(false, 1)
    }

    override fun onPullUpToRefresh(refreshView: PullToRefreshBase<GridView>?) {
        if (isLastPage) {
            ToastUtil.showShortToast(this@MyAlbumActivity, "已是最后一页")
            // No request is made here, so the refresh indicator is closed by posting to the
            // message queue instead of from inside the refresh callback.
            Handler().post { binder.gvAlbum.onRefreshComplete() }
        } else {
            getUserAlbums(false, curPageIndex + 1)
        }
    }

    override fun onScrollToTop() {

    }

    /**
     * 滚动到底部处理
     */
    override fun onScrollToBottom() {
        if (!isLastPage)
            getUserAlbums(false, curPageIndex + 1)
    }

    /**
     * The curPageIndex parameter shadows the field, so the field is written through
     * this@MyAlbumActivity; isFirstLoad only decides whether the full-screen loading state is
     * shown.
     */
    private fun getUserAlbums(isFirstLoad: Boolean, curPageIndex: Int) {
        if (!isLoading.getAndSet(true)) {
            if (isFirstLoad) {
                if (binder.loaderLayout.loaderState != LoaderLayout.LoaderState.State_Loading)
                    binder.loaderLayout.setLoaderState(LoaderLayout.LoaderState.State_Loading)
            }

            HttpUserApi.getUserAlbums(this@MyAlbumActivity, UserToken.profile?.Id,
                    curPageIndex, 32, { success, model, _ ->
                if (success) {
                    this@MyAlbumActivity.curPageIndex = curPageIndex
                    // With a TotalCount of 70, page 2 gives 64 >= 70, which is false, and page 3
                    // gives 96 >= 70, which is true.
                    this@MyAlbumActivity.isLastPage = curPageIndex * 32 >= model!!.TotalCount!!

                    if (model.Datas == null || model.Datas!!.isEmpty()) {
                        if (isFirstLoad || curPageIndex == 1) {
                            binder.loaderLayout.setLoaderState(LoaderLayout.LoaderState.State_NoData)
                        }

                        ToastUtil.showShortToast(this@MyAlbumActivity, if (curPageIndex == 1) "加载完成，暂无数据" else "加载完成，已是最后一页")
                    } else {
                        userAlbumAdapter?.add(model.Datas!!.toMutableList(), true)
                        if (isFirstLoad || curPageIndex == 1) {
                            binder.loaderLayout.setLoaderState(LoaderLayout.LoaderState.State_None)
                        }

                        ToastUtil.showShortToast(this@MyAlbumActivity, "数据加载完成")
                    }

                    // On the last page, pull-up is turned off by allowing pulls from the start
                    // only.
                    binder.gvAlbum.mode = if (isLastPage) PullToRefreshBase.Mode.PULL_FROM_START else PullToRefreshBase.Mode.BOTH
                } else {
                    // The loader view changes only for the first load or page 1, so a failed later
                    // page leaves the items already shown and only shows a toast.
                    if (isFirstLoad || curPageIndex == 1) {
                        binder.loaderLayout.setLoaderState(LoaderLayout.LoaderState.State_Error)
                    }

                    ToastUtil.showShortToast(this@MyAlbumActivity, "数据加载失败，请稍后重试")
                }
            }, { isEnd ->
                if (!isEnd) {
                    // When page 1 begins, the paging state and items are reset so the new response
                    // replaces the list instead of being appended to it.
                    if (curPageIndex == 1) {
                        this@MyAlbumActivity.curPageIndex = 0
                        this@MyAlbumActivity.isLastPage = false

                        userAlbumAdapter?.clear(true)
                    }
                } else {
                    // isEnd true marks the end of the request; this is the only place the
                    // loading flag is released.
                    if (binder.gvAlbum.isRefreshing) binder.gvAlbum.onRefreshComplete()
                    isLoading.set(false)
                }
            })
        }
    }
}
