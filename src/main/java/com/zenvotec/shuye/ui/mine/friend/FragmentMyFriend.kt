/*
 * Shows one page-by-page list of the user's friends, either follows or fans depending on the
 * friend type argument. The first load, reload, pull-down, pull-up and scroll-to-bottom all go
 * through getMyFriends. getMyFriends requests 15 items per page and tracks the page cursor and
 * last-page flag. An atomic flag lets only one request run at a time, and it is released when the
 * fetch reports that it has ended. The loader layout shows loading, empty and error states only
 * for first loads.
 */
package com.zenvotec.shuye.ui.mine.friend

import android.os.Handler
import android.widget.ListView
import com.zenvotec.framework.annotation.ContentView
import com.zenvotec.framework.component.ui.base.BaseFragment
import com.zenvotec.framework.component.widget.loaderlayout.LoaderLayout
import com.zenvotec.framework.component.widget.pulltorefresh.PullToRefreshBase
import com.zenvotec.framework.util.sys.view.ToastUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.api.model.ResponsePaginationModel
import com.zenvotec.shuye.data.business.response.user.profile.UserProfileInfoEntity
import com.zenvotec.shuye.databinding.FragmentMyFriendBinding
import com.zenvotec.shuye.framework.adapter.mine.friend.MyFriendAdapter
import com.zenvotec.shuye.framework.app.token.UserToken
import com.zenvotec.shuye.framework.http.api.HttpUserApi
import com.zenvotec.shuye.framework.utils.system.extension.OnMajorScrollListener
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 我的关注和我的粉丝：好友的类型；默认为1，2为粉丝
 */
@ContentView(R.layout.fragment_my_friend)
class FragmentMyFriend : BaseFragment<FragmentMyFriendBinding>(), PullToRefreshBase.OnRefreshListener2<ListView>,
    OnMajorScrollListener.OnScrollChangedListener {
    /**
     * Reads the argument with a default of 1, so a fragment created without arguments behaves as
     * the follow list; 2 selects the fan list.
     */
    private val friendType: Int? by lazy {
        arguments?.getInt("friend_type", 1) ?: 1
    }
    private var friendAdapter: MyFriendAdapter? = null
    /**
     * Number of pages loaded so far: 0 after a reset, and it rises by one on each successful
     * response, so the next request asks for curPageIndex + 1.
     */
    private var curPageIndex: Int = 0
    private var isLastPage: Boolean = false
    private var isLoading: AtomicBoolean = AtomicBoolean(false)

    override fun initView() {
        super.initView()

        // The second argument puts the adapter in fan mode; its callback switches the loader
        // layout to the no-data state.
        friendAdapter = MyFriendAdapter(context, friendType == 2) { binder.loaderLayout.loaderState = LoaderLayout.LoaderState.State_NoData }
        binder.loaderLayout.setOnReloadListener { getMyFriends(true, 1) }

        // BOTH enables pull-down (reload page 1) and pull-up (next page) gestures.
        binder.lvMyFriends.mode = PullToRefreshBase.Mode.BOTH
        binder.lvMyFriends.setOnRefreshListener(this)
        binder.lvMyFriends.setOnScrollListener(OnMajorScrollListener(context, this))
        binder.lvMyFriends.adapter = friendAdapter
    }

    override fun loadData() {
        super.loadData()

        getMyFriends(true, 1)
    }

    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<ListView>?) {
        getMyFriends(false, 1)
    }

    override fun onPullUpToRefresh(refreshView: PullToRefreshBase<ListView>?) {
        // On the last page no request is made, so the pull-up indicator must be ended here or it
        // would stay visible.
        if (isLastPage) {
            // 延迟结束刷新状态
            Handler().postDelayed({ binder.lvMyFriends.onRefreshComplete() }, 500L)
            ToastUtil.showShortToast(context, "已是最后一页")
        } else {
            getMyFriends(false, curPageIndex + 1)
        }
    }

    override fun onScrollToTop() {
    }

    /**
     * Loads the next page automatically when the list is scrolled to its end; overlapping calls
     * with pull-up are dropped by the loading flag.
     */
    override fun onScrollToBottom() {
        if (!isLastPage) {
            getMyFriends(false, curPageIndex + 1)
        }
    }


    /**
     * Drops the call while a request is in flight, so scroll-to-bottom and pull-up cannot both
     * fetch the same page. The flag is cleared once the request has ended, whatever its result.
     */
    private fun getMyFriends(isFirstLoad: Boolean, curPageIndex: Int) {
        if (isLoading.getAndSet(true)) return

        // Only first loads (initial and reload) show the full-screen loading state; refreshes rely
        // on the pull indicator.
        if (isFirstLoad && binder.loaderLayout.loaderState != LoaderLayout.LoaderState.State_Loading) {
            binder.loaderLayout.loaderState = LoaderLayout.LoaderState.State_Loading
        }

        // The page size 15 here must match the 15 used to compute isLastPage below.
        HttpUserApi.getShuyeFriends(context, UserToken.profile?.Id, friendType, curPageIndex, 15,
                funCallback = { isSuccess: Boolean, response: ResponsePaginationModel<UserProfileInfoEntity>?, info: String? ->
                    if (isSuccess && response != null) {
                        // Here curPageIndex without this refers to the requested page. For
                        // example, page 3 with TotalCount 40 gives 45 >= 40, so this is the last
                        // page, while page 2 gives 30 < 40.
                        this.curPageIndex++
                        this.isLastPage = curPageIndex * 15 >= response.TotalCount!!
                        val list = response.Datas
                        if (!list.isNullOrEmpty()) {
                            friendAdapter?.add(list.toMutableList(), true)
                            if (isFirstLoad) binder.loaderLayout.loaderState = LoaderLayout.LoaderState.State_None
                        } else {
                            if (isFirstLoad) binder.loaderLayout.loaderState = LoaderLayout.LoaderState.State_NoData
                            ToastUtil.showShortToast(context, if (curPageIndex == 1) "暂无数据" else "已是最后一页")
                        }
                    } else {
                        if (isFirstLoad) binder.loaderLayout.loaderState = LoaderLayout.LoaderState.State_Error
                        ToastUtil.showShortToast(context, info)
                    }
                },
                funOnFetchCompleted = { isEnd: Boolean ->
                    if (!isEnd && curPageIndex == 1) {
                        // A not-ended report for page 1 resets the cursor and empties the list, so
                        // the page 1 results replace the old rows instead of being appended.
                        this.curPageIndex = 0
                        this.isLastPage = false
                        friendAdapter!!.clear(true)
                    } else if (isEnd) {
                        // The loading flag is released only here, so any fetch that never reports
                        // its end blocks every later call.
                        if (binder.lvMyFriends.isRefreshing) binder.lvMyFriends.onRefreshComplete()
                        isLoading.set(false)
                    }
                }
        )
    }

    companion object {
        @JvmField
        val TAG: String = FragmentMyFriend::class.java.simpleName
    }
}
