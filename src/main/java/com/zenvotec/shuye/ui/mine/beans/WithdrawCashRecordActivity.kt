/*
 * Shows the signed-in user's withdraw-cash records as a paged list of 15 per page, with pull-down
 * to reload and pull-up for more. Every load goes through getBeansWithdrawRecords, whose result
 * callback appends records to the adapter and updates the shared curPageIndex and isLastPage
 * fields. Its second callback, given isEnd false on a page-1 load, clears the adapter and both
 * fields before results arrive. Given isEnd true, it ends any running refresh. Tapping a row opens
 * that record's detail page.
 */
package com.zenvotec.shuye.ui.mine.beans

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import com.zenvotec.framework.annotation.BackEventHandler
import com.zenvotec.framework.annotation.ContentView
import com.zenvotec.framework.component.ui.base.BaseActivity
import com.zenvotec.framework.component.widget.loaderlayout.LoaderLayout
import com.zenvotec.framework.component.widget.pulltorefresh.PullToRefreshBase
import com.zenvotec.framework.util.sys.view.ToastUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.api.model.RequestPaginationModel
import com.zenvotec.shuye.api.model.ResponsePaginationModel
import com.zenvotec.shuye.data.business.request.user.bean.RequestWithdrawRecordsEntity
import com.zenvotec.shuye.data.business.response.user.beans.UserBeanWithdrawRecordInfoEntity
import com.zenvotec.shuye.databinding.ActivityWithdrawCashRecordBinding
import com.zenvotec.shuye.framework.adapter.mine.bean.UserBeansWithdrawRecordAdapter
import com.zenvotec.shuye.framework.app.token.UserToken
import com.zenvotec.shuye.framework.http.api.HttpUserApi
import com.zenvotec.shuye.framework.router.gotoWithdrawRecordDetailPage

@ContentView(value = R.layout.activity_withdraw_cash_record, statusBarColorId = R.color.colorPrimary)
@BackEventHandler
class WithdrawCashRecordActivity : BaseActivity<ActivityWithdrawCashRecordBinding>(), View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {
    /**
     * Number of pages loaded so far; pull-up requests curPageIndex + 1.
     */
    private var curPageIndex = 0
    /**
     * Set from the server's TotalCount after each successful response, and checked before a
     * pull-up makes a request.
     */
    private var isLastPage = false
    private val recordAdapter: UserBeansWithdrawRecordAdapter by lazy { UserBeansWithdrawRecordAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binder.setOnClickEvent(this)
        // Retrying from the loader's error or empty view restarts from page 1.
        binder.loaderLayout.setOnReloadListener { getBeansWithdrawRecords(true, 1) }
        // Only pull-down is allowed until the first response shows whether more pages exist.
        binder.lvWitdrawCashRecord.mode = PullToRefreshBase.Mode.PULL_FROM_START
        binder.lvWitdrawCashRecord.setOnRefreshListener(this)
        binder.lvWitdrawCashRecord.setOnItemClickListener(this)
        binder.lvWitdrawCashRecord.adapter = recordAdapter

        getBeansWithdrawRecords(true, 1)
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // positions count the list's header views before the records
        val record = recordAdapter.getItem(position - binder.lvWitdrawCashRecord.refreshableView.headerViewsCount) as UserBeanWithdrawRecordInfoEntity
        gotoWithdrawRecordDetailPage(record)
    }

    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<ListView>?) {
        getBeansWithdrawRecords(true, 1)
    }

    override fun onPullUpToRefresh(refreshView: PullToRefreshBase<ListView>?) {
        if (isLastPage) {
            ToastUtil.showShortToast(this, "已是最后一页")
            // No request is made here, so the refresh indicator is closed by hand after 500 ms.
            Handler().postDelayed({ binder.lvWitdrawCashRecord.onRefreshComplete() }, 500)
            return
        } else {
            getBeansWithdrawRecords(false, curPageIndex + 1)
        }
    }

    /**
     * The parameter shadows the field: bare curPageIndex is the page being requested, and
     * this.curPageIndex is the loaded-page counter.
     */
    private fun getBeansWithdrawRecords(isFirstLoad: Boolean, curPageIndex: Int) {
        if (isFirstLoad && binder.loaderLayout.loaderState != LoaderLayout.LoaderState.State_Loading) {
            binder.loaderLayout.loaderState = LoaderLayout.LoaderState.State_Loading
        }
        HttpUserApi.getBeansWithrawRecords(this, RequestPaginationModel(curPageIndex, 15, RequestWithdrawRecordsEntity
                (UserToken.profile?.Id, UserToken.profile?.ShoolId)),
                { result: Boolean, model: ResponsePaginationModel<UserBeanWithdrawRecordInfoEntity>?, errMsg: String? ->
                    if (result) {
                        // Records through the requested page, for example page 2 covers 30.
                        val curIndex = curPageIndex * 15
                        // With TotalCount 30, page 2 gives 30 >= 30, so it is the last page. With
                        // TotalCount 31, it is not.
                        isLastPage = curIndex >= model?.TotalCount!!
                        if (model.Datas != null && model.Datas.isNotEmpty()) {
                            // The counter only advances when a page actually brings records, so an
                            // empty page can be requested again.
                            this.curPageIndex++

                            recordAdapter.add(model.Datas.toMutableList(), true)

                            // Only page 1 hides the full-screen loader; later pages are added
                            // beneath the records already shown.
                            if (curPageIndex == 1) {
                                binder.loaderLayout.loaderState = LoaderLayout.LoaderState.State_None
                            }
                        } else {
                            if (isFirstLoad) {
                                binder.loaderLayout.loaderState = LoaderLayout.LoaderState.State_NoData
                            }
                            // An empty page 1 and an empty later page show different toasts.
                            ToastUtil.showShortToast(this, if (curPageIndex == 1) "暂无数据，请稍后刷新" else "已是最后一页")
                        }
                        // Example: page 1 with TotalCount 10 gives 15 >= 10, so pull-up stays off.
                        // Otherwise both directions are enabled.
                        binder.lvWitdrawCashRecord.mode = if (isLastPage && curPageIndex == 1) PullToRefreshBase.Mode.PULL_FROM_START else PullToRefreshBase.Mode.BOTH
                    } else {
                        // A failed later page only shows a toast, so the records already loaded
                        // stay visible.
                        if (curPageIndex == 1) {
                            binder.loaderLayout.loaderState = LoaderLayout.LoaderState.State_Error
                        }
                        ToastUtil.showShortToast(this, errMsg)
                    }
                },
                { isEnd: Boolean ->
                    if (!isEnd && curPageIndex == 1) {
                        // Resetting the field to 0 lets the success branch's increment land it on
                        // 1 for page 1.
                        this.curPageIndex = 0
                        // Without this reset, a stale true from an earlier load would block
                        // pull-up after reloading.
                        this.isLastPage = false
                        recordAdapter.clear(true)
                    } else if (isEnd && binder.lvWitdrawCashRecord.isRefreshing) {
                        binder.lvWitdrawCashRecord.onRefreshComplete()
                    }
                })
    }

    override fun onClick(v: View?) {

    }

}
