/*
 * Shows the school's mood feed as a paged pull-to-refresh list with a school-info header. loadData
 * and pull-down both reload the header and page 1, while pull-up and scrolling to the bottom ask
 * for the next page. getMoods shares curPageIndex, isLastPage and isLoading across these paths.
 * isLoading lets one request run at a time, curPageIndex moves only when a page brings rows, and
 * isLastPage is recomputed from the server's total on each success. The loader overlay reflects
 * only page-1 results; later pages report through toasts.
 */
package com.zenvotec.shuye.ui.index

import android.databinding.DataBindingUtil
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import com.zenvotec.framework.annotation.ContentView
import com.zenvotec.framework.component.ui.base.BaseFragment
import com.zenvotec.framework.component.widget.loaderlayout.LoaderLayout
import com.zenvotec.framework.component.widget.pulltorefresh.PullToRefreshBase
import com.zenvotec.framework.util.sys.DeviceUtil
import com.zenvotec.framework.util.sys.view.ToastUtil
import com.zenvotec.framework.util.ui.ViewUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.api.model.RequestPaginationModel
import com.zenvotec.shuye.api.model.ResponsePaginationModel
import com.zenvotec.shuye.data.business.request.mood.RequestMoodsEntity
import com.zenvotec.shuye.data.business.response.mood.MoodInfoEntity
import com.zenvotec.shuye.data.business.response.system.SchoolAreaInfoEntity
import com.zenvotec.shuye.databinding.FragmentMainFriendshipBinding
import com.zenvotec.shuye.databinding.HeaderForMainFriendshipBinding
import com.zenvotec.shuye.framework.adapter.mood.GlobalMoodAdapter
import com.zenvotec.shuye.framework.app.token.UserToken
import com.zenvotec.shuye.framework.http.api.HttpMoodApi
import com.zenvotec.shuye.framework.http.api.HttpSystemApi
import com.zenvotec.shuye.framework.router.gotoMyHomePage
import com.zenvotec.shuye.framework.utils.system.extension.OnMajorScrollListener
import java.util.concurrent.atomic.AtomicBoolean

/**
 * @desc 朋友圈
 */
@ContentView(R.layout.fragment_main_friendship)
class FragmentMainFriendship : BaseFragment<FragmentMainFriendshipBinding>(), View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView>, OnMajorScrollListener.OnScrollChangedListener {
    companion object {
        @JvmField
        val TAG = FragmentMainFriendship::class.java.simpleName
    }

    private var moodAdapter: GlobalMoodAdapter? = null
    private var headerBinder: HeaderForMainFriendshipBinding? = null

    /**
     * Last page that returned rows; 0 means none loaded yet, so the next-page request is page 1.
     */
    private var curPageIndex = 0
    private var isLastPage = false
    /**
     * Set by getAndSet when getMoods starts and cleared only when the request reports its end, so
     * overlapping refresh, pull-up and scroll triggers are dropped, not queued.
     */
    private var isLoading = AtomicBoolean(false)

    override fun initView() {
        super.initView()
        binder.onClickEvent = this

        moodAdapter = GlobalMoodAdapter(context)

        binder.loaderLayout.setOnReloadListener { loadPageData(true) }

        headerBinder = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.header_for_main_friendship, null, false)
        // Header height is half the screen width, e.g. a 1080 px wide screen gives 540 px.
        ViewUtil.setViewLayoutParams(headerBinder?.headerContainer!!) { params: ViewGroup.LayoutParams ->
            params.height = (DeviceUtil.screenWidth(context) / 2f).toInt()
        }

        binder.lvMood.refreshableView.addHeaderView(headerBinder?.root)

        binder.lvMood.setOnScrollListener(OnMajorScrollListener(context, this))
        // BOTH enables pull-down, which reloads page 1, and pull-up, which fetches the next page.
        binder.lvMood.mode = PullToRefreshBase.Mode.BOTH
        binder.lvMood.setOnRefreshListener(this)

        binder.lvMood.adapter = moodAdapter
    }

    override fun loadData() {
        super.loadData()
        // Passing true shows the Loading overlay; pull-down passes false and relies on the list's
        // own refresh indicator.
        loadPageData(true)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnUserCenter -> {
                context?.let {
                    it.gotoMyHomePage()
                }
            }
            else -> {
            }
        }
    }

    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<ListView>?) {
        // 刷新数据
        loadPageData(false)
    }

    override fun onPullUpToRefresh(refreshView: PullToRefreshBase<ListView>?) {
        // 加载更多数据
        if (isLastPage) {
            ToastUtil.showShortToast(context, "已是最后一页")
            // No request is made on this path, so nothing else would end the pull-up;
            // onRefreshComplete is posted to run after this callback returns.
            Handler().post { binder.lvMood.onRefreshComplete() }
        } else {
            getMoods(false, curPageIndex + 1)
        }
    }

    override fun onScrollToTop() {

    }

    override fun onScrollToBottom() {
        // Shares the isLoading guard with pull-up, so reaching the bottom while a pull-up is
        // pending does not fetch the same page twice.
        if (!isLastPage) {
            getMoods(false, curPageIndex + 1)
        }
    }

    /**
     * 加载页面数据
     */
    private fun loadPageData(isFirstLoad: Boolean) {
        // The two requests are independent; a failing school call shows a toast but does not stop
        // the feed from loading.
        getSchool()
        getMoods(isFirstLoad, 1)
    }

    /**
     * 获取学校
     */
    private fun getSchool() {
        val profile = UserToken.profile
        HttpSystemApi.getSchool(context, profile?.ShoolId) { isSuccess: Boolean, resultData: SchoolAreaInfoEntity?, msgHint: String? ->
            if (isSuccess && resultData != null) {
                headerBinder?.setSchoolInfo(resultData)
            } else {
                ToastUtil.showShortToast(context, msgHint)
            }
        }
    }

    /**
     * 获取风采
     */
    private fun getMoods(isFirstLoad: Boolean, pageIndex: Int) {
        if (isLoading.getAndSet(true)) return
        // Skipped when the overlay already shows Loading.
        if (isFirstLoad && binder.loaderLayout.loaderState != LoaderLayout.LoaderState.State_Loading) {
            binder.loaderLayout.loaderState = LoaderLayout.LoaderState.State_Loading
        }

        val profile = UserToken.profile
        HttpMoodApi.getMoods(context, RequestPaginationModel(pageIndex, 15, RequestMoodsEntity(SchoolId = profile?.ShoolId)),
                { isSuccess: Boolean, resultData: ResponsePaginationModel<MoodInfoEntity>?, msgHint: String? ->
                    if (isSuccess && resultData != null) {
                        // With 15 rows per page and TotalCount 40, page 2 gives 30 < 40, so not
                        // last, and page 3 gives 45 >= 40, so last. The !! throws if the response
                        // has no TotalCount.
                        isLastPage = pageIndex * 15 >= resultData.TotalCount!!
                        val moodDatas = resultData.Datas
                        if (null != moodDatas && moodDatas.isNotEmpty()) {
                            // curPageIndex stays put on an empty page, so a later next-page load
                            // asks for the same page again.
                            curPageIndex = pageIndex
                            moodAdapter?.addAll(moodDatas.toMutableList(), true)

                            // Later pages leave the overlay alone, so rows already shown stay
                            // visible when a later page is empty or fails.
                            if (isFirstLoad || pageIndex == 1) {
                                binder.loaderLayout.loaderState = LoaderLayout.LoaderState.State_None
                            }
                            ToastUtil.showShortToast(context, "数据加载完成")
                        } else {
                            if (isFirstLoad || pageIndex == 1) {
                                binder.loaderLayout.loaderState = LoaderLayout.LoaderState.State_NoData
                            }
                            ToastUtil.showShortToast(context, if (pageIndex == 1) "加载完成，暂无数据" else "加载完成，已是最后一页")
                        }
                    } else {
                        if (isFirstLoad || pageIndex == 1) {
                            binder.loaderLayout.loaderState = LoaderLayout.LoaderState.State_Error
                        }
                        ToastUtil.showShortToast(context, "数据加载失败，请稍后重试")
                    }
                }) { isEnd: Boolean ->
            if (!isEnd) {
                // Before a page-1 result, paging resets to before any page was loaded and the list
                // is emptied.
                if (pageIndex == 1) {
                    curPageIndex = 0
                    isLastPage = false
                    moodAdapter?.clear(true)
                }
            } else {
                // Ends a pull-down or pull-up spinner if one started this request; loads from
                // loadData or onScrollToBottom may have none.
                if (binder.lvMood.isRefreshing) {
                    binder.lvMood.onRefreshComplete()
                }
                // Released last, so no new getMoods can start before this request's list and
                // refresh updates are done.
                isLoading.set(false)
            }
        }
    }
}
