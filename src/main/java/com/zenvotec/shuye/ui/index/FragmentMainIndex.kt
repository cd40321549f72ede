/*
 * Builds the home tab, where one list shows a header with an advert banner and a four-course grid,
 * followed by paged mood entries. initView wires the header into the pull-to-refresh list, then
 * loadPageData fires three independent requests: banners, courses and page 1 of moods. Paging
 * state (curPageIndex, isLastPage) and the isLoadingData lock are shared by pull-down, pull-up and
 * scroll-to-bottom, and all of them funnel through getMoods. The sign button mirrors a flag kept
 * on MainActivity, and onResume re-reads that flag.
 */
package com.zenvotec.shuye.ui.index

import android.databinding.DataBindingUtil
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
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
import com.zenvotec.shuye.data.business.request.course.RequestCoursesEntity
import com.zenvotec.shuye.data.business.request.mood.RequestMoodsEntity
import com.zenvotec.shuye.data.business.request.system.RequestAdvertBannerInfoEntity
import com.zenvotec.shuye.data.business.request.user.sign.RequestUserSignEntity
import com.zenvotec.shuye.data.business.response.course.CourseListInfoEntity
import com.zenvotec.shuye.data.business.response.mood.MoodInfoEntity
import com.zenvotec.shuye.data.extra.enums.AdvertBannerLocation
import com.zenvotec.shuye.databinding.FragmentMainIndexBinding
import com.zenvotec.shuye.databinding.HeaderForMainIndexBinding
import com.zenvotec.shuye.framework.adapter.course.CourseGrideAdapter
import com.zenvotec.shuye.framework.adapter.mood.GlobalMoodAdapter
import com.zenvotec.shuye.framework.app.token.UserToken
import com.zenvotec.shuye.framework.http.api.HttpCourseApi
import com.zenvotec.shuye.framework.http.api.HttpMoodApi
import com.zenvotec.shuye.framework.http.api.HttpSignApi
import com.zenvotec.shuye.framework.http.api.HttpSystemApi
import com.zenvotec.shuye.framework.router.gotoCourseDetailPage
import com.zenvotec.shuye.framework.router.gotoFriendshipDetailPage
import com.zenvotec.shuye.framework.router.gotoWebPage
import com.zenvotec.shuye.framework.utils.system.extension.OnMajorScrollListener
import com.zenvotec.shuye.framework.utils.view.setBannerAttributes
import com.zenvotec.shuye.utils.showSignResultToast
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Acts as its own listener for clicks, grid and list item taps, pull-to-refresh and scroll-edge
 * events, so every interaction is routed through the overrides below.
 */
@ContentView(R.layout.fragment_main_index)
class FragmentMainIndex : BaseFragment<FragmentMainIndexBinding>(), View.OnClickListener, AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView>, OnMajorScrollListener.OnScrollChangedListener {

    companion object {
        @JvmField val TAG: String = FragmentMainIndex::class.java.simpleName
    }

    /**
     * Holds the inflated list header; banner and course callbacks reach their views through it, so
     * those requests assume initView has already run.
     */
    var headerBinder: HeaderForMainIndexBinding? = null

    /**
     * Set from the mood total after each successful page; pull-up and scroll-to-bottom read it
     * before requesting more.
     */
    private var isLastPage: Boolean = false
    /**
     * Last mood page that returned items; the next page requested is this plus one, and it is
     * reset to 0 when page 1 is reloaded.
     */
    private var curPageIndex: Int = 0

    private var courseAdapter: CourseGrideAdapter? = null
    /**
     * Created on first access, using the fragment's context at that moment.
     */
    private val moodAdapter: GlobalMoodAdapter by lazy { GlobalMoodAdapter(context) }
    /**
     * Guards getMoods so that only one mood request runs at a time, even when pull-up and
     * scroll-to-bottom fire together.
     */
    private var isLoadingData = AtomicBoolean(false)

    override fun initView() {
        super.initView()
        binder.onClickEvent = this@FragmentMainIndex
        // The error or empty overlay reloads from page 1, showing the loading state again.
        binder.loaderLayout.setOnReloadListener { loadPageData(true, 1 ) }

        // - 课程网格
        courseAdapter = CourseGrideAdapter(context)

        // - 公告
        headerBinder = DataBindingUtil.inflate<HeaderForMainIndexBinding>(LayoutInflater.from(context),
                R.layout.header_for_main_index, null, false)

        // Keeps the banner at a fixed aspect: on a 1080-pixel-wide screen the height is 1080 /
        // 2.34375 = 460.8, truncated to 460.
        ViewUtil.setViewLayoutParams<android.view.ViewGroup.LayoutParams>(headerBinder?.advertBanner!!) { it.height = (DeviceUtil.screenWidth(context) / 2.34375f).toInt() }
        headerBinder?.onClickEvent = this
        headerBinder?.gvCourse?.adapter = courseAdapter
        headerBinder?.gvCourse?.onItemClickListener = this

        // - 戚戚
        binder.lvDynamic.setOnScrollListener(OnMajorScrollListener(context, this))
        binder.lvDynamic.run {
            // The header is added as a non-selectable first row, so list positions are shifted by
            // one, which onItemClick compensates for.
            refreshableView.addHeaderView(headerBinder?.root, null, false)
            setOnRefreshListener(this@FragmentMainIndex)
            setAdapter(moodAdapter)
        }
    }

    override fun loadData() {
        super.loadData()
        loadPageData(true, 1 )
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnSign -> userSign()
            // Relies on the hosting context being MainActivity; the index passed selects which tab
            // to show.
            R.id.btnMoreCourse -> (context as MainActivity).switchFragment(2)
            R.id.btnMoreDynamic -> (context as MainActivity).switchFragment(1)
        }
    }

    /**
     * Pull-down reloads everything from page 1 but passes false, so the full-screen loading
     * overlay is not shown over the list.
     */
    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<ListView>?) = loadPageData(false, 1)

    override fun onPullUpToRefresh(refreshView: PullToRefreshBase<ListView>?) {
        if (isLastPage) {
            ToastUtil.showShortToast(context, "已是最后一页")
            // Posted to the handler so that completing the refresh runs after this callback
            // returns, not inside it.
            Handler().post { binder.lvDynamic.onRefreshComplete() }
        } else {
            getMoods(false, curPageIndex + 1)
        }
    }

    override fun onScrollToTop() {
    }

    /**
     * Reaching the end of the list also loads the next page; the isLoadingData lock stops this
     * from duplicating a pull-up request.
     */
    override fun onScrollToBottom() {
        if (!isLastPage) getMoods(false, curPageIndex + 1)
    }

    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (adapterView?.id) {
            R.id.gvCourse -> {
                val item = courseAdapter?.getItem(position) as CourseListInfoEntity
                context.gotoCourseDetailPage(item)
            }
            R.id.lvDynamic-> {
                // Subtracts one for the header row added in initView, so position 1 maps to
                // adapter item 0.
                val item = moodAdapter.getItem(position.minus(1))
                val entity = item as? MoodInfoEntity
                context.gotoFriendshipDetailPage(entity?.ID)
            }
        }
    }

    fun setSignStatus(isSign: Boolean) {
        if (isSign) {
            binder.btnSign.isEnabled = false
            binder.btnSign.setImageResource(R.drawable.ic_common_user_sign_successful)
        } else {
            binder.btnSign.isEnabled = true
            binder.btnSign.setImageResource(R.drawable.ic_commont_user_sign)
        }
    }

    private fun loadPageData(isFirstLoad: Boolean, curPageIndex: Int) {
        getAdvertBanner()
        getCourses()
        getMoods(isFirstLoad, curPageIndex)
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs the button on every return to this screen, because signing can change the
        // activity flag elsewhere.
        if (context is MainActivity) setSignStatus((context as MainActivity).isUserSigned)
    }

    private fun userSign() {
        HttpSignApi.userSign(context, RequestUserSignEntity(UserToken.profile?.Id, UserToken.profile?.ShoolId)) { success, model, msg ->
            if (success && model != null) {
                (context as? MainActivity)?.setIsSignStatus(true)
                // Updates the activity flag as well as the button, so the next onResume keeps the
                // button disabled.
                setSignStatus(true)
                context.showSignResultToast(model.Message ?: "签到成功")
                binder.btnSign.setImageResource(R.drawable.ic_common_user_sign_successful)
            } else {
                ToastUtil.showShortToast(context, msg)
            }
        }
    }

    private fun getAdvertBanner() {
        // Requests the first 30 banners for the index-page location.
        HttpSystemApi.getAdvertBanners(context, RequestPaginationModel(1, 30, RequestAdvertBannerInfoEntity(1, Location = AdvertBannerLocation.IndexPage.type.toString()))) { b, data, _ ->
            when {
                // The banner is shown only on success with a positive total; a missing total
                // counts as 0 and hides it.
                b && (data?.TotalCount ?: 0) > 0 -> {
                    val advertUrls = ArrayList<String?>()
                    data?.Datas?.forEach { advertUrls.add(it.ImgUrl) }
                    setBannerAttributes(headerBinder?.advertBanner, advertUrls as List<Any>)
                    if (data?.Datas?.isNotEmpty() == true) {
                        // The banner position indexes straight into Datas, which stays in the same
                        // order as the URL list built above; only links that start with http or
                        // https open a web page.
                        headerBinder?.advertBanner?.setOnBannerListener { position ->
                            val entity = data.Datas!![position]
                            if (entity.LinkUrl?.matches("http[s]?://.*".toRegex()) == true) {
                                context.gotoWebPage(entity.LinkUrl, true, false, true)
                            }
                        }
                    }
                    headerBinder?.advertBanner?.visibility = View.VISIBLE
                }
                else -> headerBinder?.advertBanner?.visibility = View.GONE
            }
        }
    }

    /**
     * - 获取列表中的课程，目前取前四个
     * Id = null, SchoolType = null, CourseType = null, ShoolId = ShoolId, Sequence = null
     */
    private fun getCourses() {
        // Page 1 with size 4 limits the grid to the school's first four courses.
        HttpCourseApi.getCourses(context, RequestPaginationModel(1, 4,
                RequestCoursesEntity(null, null, null, UserToken.profile?.ShoolId, null, 1)), { b, data, _ ->
            val courses = if (b) data?.Datas else null
            if (courses?.isNotEmpty() == true) {
                // Clearing before adding means each reload replaces the grid instead of appending
                // to it.
                courseAdapter?.clear()
                courseAdapter?.add(courses.toMutableList(), true)
                headerBinder?.llCourseContainer?.visibility = View.VISIBLE
            } else {
                headerBinder?.llCourseContainer?.visibility = View.GONE
            }
        })
    }

    private fun getMoods(isFirstLoad: Boolean, pageIndex: Int) {
        // getAndSet returns the previous value, so a call made while a request is in flight does
        // nothing; the lock is released only in the second callback.
        if (!isLoadingData.getAndSet(true)) {

            // The loading overlay is used only for a first load, and is not set again if it is
            // already showing.
            if (isFirstLoad && binder.loaderLayout.loaderState != LoaderLayout.LoaderState.State_Loading) {
                binder.loaderLayout.loaderState = LoaderLayout.LoaderState.State_Loading
            }

            val requestEntity = RequestMoodsEntity(null, null, UserToken.profile?.ShoolId, null, 1)
            HttpMoodApi.getMoods(
                    context, RequestPaginationModel(pageIndex, 15, requestEntity),
                    { success, data, _ ->

                        if (success && data != null) {
                            // Detects the last page by count. For example, with a total of 30,
                            // page 2 gives 2 * 15 = 30 >= 30, so it is the last page; with a total
                            // of 31 it is not.
                            this.isLastPage = (pageIndex * 15) >= data.TotalCount!!
                            val moods = data.Datas
                            if (moods?.isNotEmpty() == true) {
                                this.curPageIndex = pageIndex
                                moodAdapter.addAll(moods.toMutableList(), true)
                                // Overlay state changes only for the first page, so later pages
                                // never cover entries that are already shown.
                                if (isFirstLoad || pageIndex == 1) binder.loaderLayout.loaderState = LoaderLayout.LoaderState.State_None
                                ToastUtil.showShortToast(context, "数据加载完成")
                            } else {
                                if (isFirstLoad || pageIndex == 1) binder.loaderLayout.loaderState = LoaderLayout.LoaderState.State_NoData
                                // An empty page 1 means there is no data at all, while an empty
                                // later page means the end has been reached.
                                ToastUtil.showShortToast(context, if (pageIndex == 1) "加载完成，暂无数据" else "加载完成，已是最后一页")
                            }
                        } else {
                            if (isFirstLoad || pageIndex == 1) binder.loaderLayout.loaderState = LoaderLayout.LoaderState.State_Error
                            ToastUtil.showShortToast(context, "数据加载失败，请稍后重试")
                        }
                    },
                    {
                        // When this callback receives false and the page is 1, paging resets and
                        // the old moods are cleared, so a refresh replaces the list while later
                        // pages append.
                        if (!it) {
                            if (pageIndex == 1) { this.curPageIndex = 0; this.isLastPage = false; moodAdapter.clear(true) }
                        } else {
                            // When it receives true, the pull indicator is stopped if active and
                            // the lock is freed so the next page can load.
                            if (binder.lvDynamic.isRefreshing) binder.lvDynamic.onRefreshComplete()
                            isLoadingData.set(false)
                        }
                    })
        }
    }
}
