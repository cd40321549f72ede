/*
 * Runs the user's sign-in screen: a sign button, a count of consecutive sign-in days, and a paged
 * list of sign records. On creation and on pull-down it fetches both the day count and page 1 of
 * the records. Pull-up asks for the next page unless the last page is already known. The
 * curPageIndex and isLastPage fields are shared by the paging callbacks and the pull-up handler,
 * and a page-1 request resets them.
 */
package com.zenvotec.shuye.ui.mine.sign

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ScrollView
import com.zenvotec.framework.annotation.BackEventHandler
import com.zenvotec.framework.annotation.ContentView
import com.zenvotec.framework.component.ui.base.BaseActivity
import com.zenvotec.framework.component.widget.loaderlayout.LoaderLayout
import com.zenvotec.framework.component.widget.pulltorefresh.PullToRefreshBase
import com.zenvotec.framework.util.sys.view.ToastUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.api.model.RequestPaginationModel
import com.zenvotec.shuye.data.business.request.user.sign.RequestUserSignEntity
import com.zenvotec.shuye.databinding.ActivityMySignBinding
import com.zenvotec.shuye.framework.adapter.mine.sign.SignRecordAdapter
import com.zenvotec.shuye.framework.app.token.UserToken
import com.zenvotec.shuye.framework.http.api.HttpSignApi
import com.zenvotec.shuye.utils.showSignResultToast
import org.joda.time.DateTime

/**
 * 我的签到
 */
@BackEventHandler
@ContentView(value = R.layout.activity_my_sign, statusBarColorId = R.color.colorPrimary)
class MySignActivity : BaseActivity<ActivityMySignBinding>(), View.OnClickListener,
    PullToRefreshBase.OnRefreshListener2<ScrollView> {

    /**
     * Set only from the page number the server reports for a non-empty page; pull-up requests this
     * value plus one.
     */
    private var curPageIndex = 0    //当前签到列表的页码
    /**
     * Derived as Page >= TotalPage, so page 3 of 3 gives true, and further pull-ups then send no
     * request.
     */
    private var isLastPage = false  //是否是签到记录的最后一页
    private val signRecordAdapter by lazy { SignRecordAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binder.setOnClickEvent(this)
        // Reloading from the error or no-data state restarts at page 1 and shows the loader's
        // loading state again.
        binder.loaderLayout.setOnReloadListener { getSignRecords(true, 1) }
        // BOTH turns on pull-down refresh and pull-up load-more, which reach the two listener
        // methods below.
        binder.refreshContainer.setMode(PullToRefreshBase.Mode.BOTH)
        binder.refreshContainer.setOnRefreshListener(this)
        binder.lvRecord.adapter = signRecordAdapter

        //获取当前用户连续签到的天数
        getConstancySignDayNums()
        //获取签到记录列表
        getSignRecords(true, 1)
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.btnSign) {
            userSign()
        }
    }

    /**
     * Passes false for isFirstPage, so the loader layout is not switched to loading; the
     * pull-to-refresh spinner shows progress instead.
     */
    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<ScrollView>?) {
        //获取当前用户连续签到的天数
        getConstancySignDayNums()
        //获取签到记录列表
        getSignRecords(false, 1)
    }

    override fun onPullUpToRefresh(refreshView: PullToRefreshBase<ScrollView>?) {
        // When no more pages exist no request is made; the spinner is stopped 500 ms later and a
        // toast is shown.
        if (isLastPage) {
            binder.refreshContainer.postDelayed({
                binder.refreshContainer.onRefreshComplete()
                ToastUtil.showShortToast(this@MySignActivity, "暂无更多数据，已是最后一页")
            }, 500)
        } else {
            getSignRecords(false, curPageIndex + 1)
        }
    }

    /**
     * 用户签到
     */
    private fun userSign() {
        // If no profile is stored, both ids are sent as null.
        val profile = UserToken.profile
        HttpSignApi.userSign(
            this,
            RequestUserSignEntity(profile?.Id, profile?.ShoolId)
        ) { result, source, message ->
            if (result && source != null) {
                // On success the button is disabled and the returned record is put at position 0,
                // so the list updates without a refetch.
                binder.btnSign.text = "已签到"
                binder.btnSign.isEnabled = false
                //刷新签到记录列表
                signRecordAdapter.add(source, 0, true)
                this@MySignActivity.showSignResultToast(source.Message ?: "签到成功")
            } else {
                ToastUtil.showShortToast(this@MySignActivity, message)
            }
        }
    }

    /**
     * 获取当前用户连续签到的天数
     */
    private fun getConstancySignDayNums() {
        val profile = UserToken.profile
        HttpSignApi.getSignDayNum(
            this,
            RequestUserSignEntity(profile?.Id, profile?.ShoolId)
        ) { result, source, message ->
            if (result && source != null) {
                // The user counts as signed today when SignDate contains today's date formatted
                // yyyy-MM-dd. The button is disabled inside the branch while the branch value
                // becomes the label.
                binder.btnSign.text = if (source.SignDate?.contains(DateTime.now().toString("yyyy-MM-dd")) == true) {
                    binder.btnSign.isEnabled = false
                    "已签到"
                } else {
                    "签到"
                }
                binder.setConstancySignDays(source.DayNum)
                //设置气泡吐槽
                source.Message?.trim()?.takeIf { !TextUtils.isEmpty(it) }?.run {
                    this@MySignActivity.showSignResultToast(source.Message ?: "签到成功")
                }
            } else {
                ToastUtil.showShortToast(this@MySignActivity, message)
            }
        }
    }

    /**
     * 获取签到记录列表
     */
    private fun getSignRecords(isFirstPage: Boolean, curPageIndex: Int) {
        // Only first-page loads show the full loading state, and the state is not set again while
        // it is already loading.
        if (isFirstPage && binder.loaderLayout.loaderState != LoaderLayout.LoaderState.State_Loading) {
            binder.loaderLayout.loaderState = LoaderLayout.LoaderState.State_Loading
        }
        val profile = UserToken.profile
        HttpSignApi.getSignRecords(
            this,
            RequestPaginationModel(curPageIndex, 15, RequestUserSignEntity(profile?.Id, profile?.ShoolId)),
            { result, source, message ->
                if (result && source != null) {
                    val records = source.Datas
                    if (records != null && records.size > 0) {
                        // Inside this callback the bare name curPageIndex is the requested page
                        // parameter, while this.curPageIndex is the field; the field takes the
                        // page number the server reports.
                        this.curPageIndex = source.Page!!
                        this.isLastPage = source.Page!! >= source.TotalPage!!
                        this.signRecordAdapter.add(records.toMutableList(), true)
                        binder.loaderLayout.loaderState = LoaderLayout.LoaderState.State_None
                    } else if (curPageIndex == 1) {
                        binder.loaderLayout.loaderState = LoaderLayout.LoaderState.State_NoData
                        ToastUtil.showShortToast(this@MySignActivity, "暂无签到记录信息")
                    } else {
                        ToastUtil.showShortToast(this@MySignActivity, message)
                    }
                } else {
                    // A failed page-1 load shows the error state, whose reload listener starts
                    // again at page 1.
                    if (curPageIndex == 1) {
                        binder.loaderLayout.loaderState = LoaderLayout.LoaderState.State_Error
                    }
                    ToastUtil.showShortToast(this@MySignActivity, message)
                }
            }
        ) {
            // When the Boolean is false for a page-1 request, the paging state is reset and the
            // list is cleared so the new first page replaces the old records. When it is true, any
            // running refresh animation is ended.
            if (!it) {
                if (curPageIndex == 1) {
                    this.curPageIndex = 1
                    this.isLastPage = false
                    signRecordAdapter.clear(true)
                }
            } else if (binder.refreshContainer.isRefreshing) {
                binder.refreshContainer.onRefreshComplete()
            }
        }
    }
}
