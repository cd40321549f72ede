/*
 * Shows a paged grid of courses fetched fifteen at a time through HttpCourseApi, filtered either
 * by the course type passed in the arguments or by the perfect-course flag. The first load, the
 * loader layout's reload, pull-down refresh, pull-up and scrolling to the bottom all go through
 * getCourses, which tracks the current page and whether the last page was reached. An
 * AtomicBoolean blocks overlapping requests and is released only when the request's second
 * callback reports true, which also ends the refresh animation.
 */
package com.zenvotec.shuye.ui.course

import android.content.Context
import android.os.Handler
import android.widget.GridView
import com.zenvotec.framework.annotation.ContentView
import com.zenvotec.framework.component.ui.base.BaseFragment
import com.zenvotec.framework.component.widget.loaderlayout.LoaderLayout
import com.zenvotec.framework.component.widget.pulltorefresh.PullToRefreshBase
import com.zenvotec.framework.component.widget.pulltorefresh.PullToRefreshGridView
import com.zenvotec.framework.util.sys.view.ToastUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.api.model.RequestPaginationModel
import com.zenvotec.shuye.api.model.ResponsePaginationModel
import com.zenvotec.shuye.data.business.request.course.RequestCoursesEntity
import com.zenvotec.shuye.data.business.response.course.CourseListInfoEntity
import com.zenvotec.shuye.data.business.response.course.CourseTypeInfoEntity
import com.zenvotec.shuye.databinding.FragmentCourseListBinding
import com.zenvotec.shuye.framework.adapter.course.CourseGrideAdapter
import com.zenvotec.shuye.framework.app.token.UserToken
import com.zenvotec.shuye.framework.http.api.HttpCourseApi
import com.zenvotec.shuye.framework.utils.system.extension.OnMajorScrollListener
import java.util.concurrent.atomic.AtomicBoolean

@ContentView(R.layout.fragment_course_list)
class FragmentCourseList : BaseFragment<FragmentCourseListBinding>(), PullToRefreshBase.OnRefreshListener2<GridView>, OnMajorScrollListener.OnScrollChangedListener {

    /**
     * Null when the fragment has no arguments; getCourses then sends neither a type ID nor the
     * perfect flag.
     */
    private val isPerfectCourse: Boolean? by lazy { arguments?.getBoolean("is_perfect", false) }
    private val courseType: CourseTypeInfoEntity? by lazy { arguments?.getParcelable<CourseTypeInfoEntity>("course_type") }
    private var courseAdapter: CourseGrideAdapter? = null

    override fun initView() {
        super.initView()
        binder!!.loaderLayout.setOnReloadListener(object : LoaderLayout.OnReloadListener{
            override fun onReload() {
                // Retrying restarts at page 1 and switches the loader layout to its loading state.
                getCourses(true, 1)
            }
        })
        courseAdapter = CourseGrideAdapter(context)

        //下拉刷新
        binder!!.gvCourse.setMode(PullToRefreshBase.Mode.PULL_FROM_START)
        binder!!.gvCourse.setOnScrollListener(OnMajorScrollListener(context, this))
        binder!!.gvCourse.setAdapter(courseAdapter)
        binder!!.gvCourse.setOnRefreshListener(this)
    }

    override fun loadData() {
        super.loadData()
        getCourses(true, 1)
    }

    /**
     * 下拉列表刷新监听器
     * @param refreshView
     */
    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<GridView>?) {
        // Restarts at page 1 without switching the loader layout to loading, but a failure or
        // empty page 1 still sets the error or no-data state.
        getCourses(false, 1)
    }

    /**
     * 上拉加载更多监听器
     * @param refreshView
     */
    override fun onPullUpToRefresh(refreshView: PullToRefreshBase<GridView>?) {
        if (isLastPage) {
            // Posted to the current thread's looper so the refresh indicator is completed after
            // this callback returns.
            Handler().post {
                binder!!.gvCourse.onRefreshComplete()
            }
            ToastUtil.showShortToast(context, "已是最后一页")
            return
        }

        getCourses(false, curPageIndex + 1)
    }

    override fun onScrollToTop() {

    }

    /**
     * Loads the next page like pull-up but silently on the last page; isLoading drops the
     * duplicate if both fire together.
     */
    override fun onScrollToBottom() {
        if (isLastPage) {
            return
        }

        getCourses(false, curPageIndex + 1)
    }

    private var curPageIndex: Int = 0

    private var isLastPage: Boolean = false

    private var isLoading: AtomicBoolean = AtomicBoolean(false)

    private fun getCourses(isFirstLoad: Boolean, pageNumber: Int) {
        // getAndSet returns the previous value, so only the caller that flips it from false to
        // true goes on.
        if (isLoading.getAndSet(true)) {
            return
        }

        if (isFirstLoad && binder!!.loaderLayout.loaderState != LoaderLayout.LoaderState.State_Loading) {
            binder!!.loaderLayout.loaderState = LoaderLayout.LoaderState.State_Loading
        }

        // The page size 15 must match the 15 in the isLastPage check; the type ID is sent only
        // when isPerfectCourse is false, and the trailing 1 only when it is true.
        HttpCourseApi.getCourses(context, RequestPaginationModel(pageNumber, 15,
                RequestCoursesEntity(null, if (isPerfectCourse == false) courseType?.ID else null, null, UserToken.profile?.ShoolId,
                        null, if (isPerfectCourse == true) 1 else null)), ES@{ success, model, msg ->
            if (!success || model == null) {
                // Page-1 failures replace the grid with the error state; failures on later pages
                // only show a toast.
                if (isFirstLoad || pageNumber == 1) {
                    binder!!.loaderLayout.loaderState = LoaderLayout.LoaderState.State_Error
                }
                ToastUtil.showShortToast(context, msg)
                return@ES
            }

            curPageIndex = pageNumber
            // With TotalCount 31, page 2 gives 30 >= 31, false, so another page is fetched; page 3
            // gives 45 and marks the end.
            isLastPage = curPageIndex * 15 >= model.TotalCount!!
            val list = model.Datas

            if (!list.isNullOrEmpty()) {
                courseAdapter?.add(list.toMutableList(), true)
                binder!!.loaderLayout.loaderState = LoaderLayout.LoaderState.State_None
            } else {
                if (isFirstLoad || pageNumber == 1) {
                    binder!!.loaderLayout.loaderState = LoaderLayout.LoaderState.State_NoData
                    ToastUtil.showShortToast(context, "暂无数据,请稍后重试")
                } else {
                    ToastUtil.showShortToast(context, "暂无更多数据")
                }
            }

            // A page-1 result that is also the last page allows only pull-down; any other result
            // enables pull-up as well.
            binder!!.gvCourse.setMode(if (pageNumber == 1 && isLastPage) PullToRefreshBase.Mode.PULL_FROM_START
            else PullToRefreshBase.Mode.BOTH)

        }, {
            // On false, a page-1 request resets paging and clears the adapter before new data
            // arrives; on true, the request is over.
            if (!it) {
                if (isFirstLoad || pageNumber == 1) {
                    curPageIndex = 0
                    isLastPage = false
                    courseAdapter?.clear(true)
                }
            } else {
                if (binder!!.gvCourse.isRefreshing) {
                    binder!!.gvCourse.onRefreshComplete()
                }
                // Only this line clears the guard, so every later getCourses call returns early
                // until it runs.
                isLoading.set(false)
            }
        })
    }

    companion object {

        /**
         * Exposes TAG to Java as a static field rather than through the companion object.
         */
        @JvmField
        val TAG: String = FragmentCourseList::class.java.simpleName
    }
}
