/*
 * Shows the user's beans as a two-slice pie chart above a paged, pull-to-refresh list of bean
 * records. onCreate wires the views and calls loadPageData, which starts two independent HTTP
 * requests. getUserBeanInfo fills binder.userBeanInfo and the chart, and getUserBeanRecords
 * appends pages of 15 records to the adapter. Pull-down, pull-up, reload and the bean-change event
 * all share curPageIndex, isLastPage and isLoading, which allow one records request at a time and
 * continue paging from the last loaded page.
 */
package com.zenvotec.shuye.ui.mine.beans

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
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
import com.zenvotec.shuye.data.business.request.user.bean.RequestBeanRecordsEntity
import com.zenvotec.shuye.data.eventbus.OnUserBeansChangedEvent
import com.zenvotec.shuye.databinding.ActivityMyBeansBinding
import com.zenvotec.shuye.framework.adapter.mine.bean.UserBeanRecordAdapter
import com.zenvotec.shuye.framework.app.token.UserToken
import com.zenvotec.shuye.framework.component.widget.chart.PieChartView
import com.zenvotec.shuye.framework.http.api.HttpUserApi
import com.zenvotec.shuye.framework.router.gotoWithdrawCashRecordPage
import com.zenvotec.shuye.framework.router.showWithdrawCashDialog
import java.util.concurrent.atomic.AtomicBoolean
import org.simple.eventbus.Subscriber

@ContentView(R.layout.activity_my_beans, statusBarColorId = R.color.colorPrimary)
@BackEventHandler
class MyBeansActivity : BaseActivity<ActivityMyBeansBinding>(), View.OnClickListener,
    PullToRefreshBase.OnRefreshListener2<ScrollView> {

    /**
     * The last page that returned records; pull-up asks for the page after it.
     */
    private var curPageIndex: Int = 0
    /**
     * Recomputed from TotalCount after each non-empty page, and reset to false when a page-1 load
     * starts.
     */
    private var isLastPage = false
    private var userBeanRecordAdapter: UserBeanRecordAdapter? = null
    /**
     * getUserBeanRecords uses getAndSet to drop any call made while a records request is in
     * flight; the flag is cleared only in that request's completion callback.
     */
    private var isLoading = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binder.setOnClickEvent(this)
        userBeanRecordAdapter = UserBeanRecordAdapter(this)

        // Reloading from the LoaderLayout error state restarts at page 1 and shows the inline
        // loading message.
        binder.loaderLayout.setOnReloadListener(object : LoaderLayout.OnReloadListener {
            override fun onReload() {
                loadPageData(true, 1)
            }
        })

        // BOTH turns on pull-down, which reloads page 1, and pull-up, which loads the next page.
        binder.refreshContainer.mode = PullToRefreshBase.Mode.BOTH
        binder.refreshContainer.setOnRefreshListener(this)
        binder.lvBeansSource.adapter = userBeanRecordAdapter
        loadPageData(true, 1)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnOperator -> {
                activity?.let {
                    // Requires getUserBeanInfo to have succeeded first. Until then userBeanInfo is
                    // null and the tap does nothing.
                    binder.userBeanInfo?.let { info -> it.showWithdrawCashDialog(info) }
                }
            }

            R.id.dtWithdrawCashRecord -> {
                activity?.let {
                    it.gotoWithdrawCashRecordPage()
                }
            }

            R.id.btnReloadData -> {
                // Puts the pull-to-refresh container into its refreshing state; this handler
                // starts no request itself.
                binder.refreshContainer.isRefreshing = true
            }
        }
    }

    /**
     * isFirst only decides whether the records request shows the inline loading panel; the info
     * request runs on every call.
     */
    private fun loadPageData(isFirst: Boolean, pageIndex: Int) {
        getUserBeanInfo()
        getUserBeanRecords(isFirst, pageIndex)
    }

    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<ScrollView>?) {
        // Pull-down reloads page 1 without the inline loading panel; the records completion
        // callback clears the list before page 1 arrives.
        loadPageData(false, 1)
    }

    override fun onPullUpToRefresh(refreshView: PullToRefreshBase<ScrollView>?) {
        // Handler() binds to the current thread's looper, so the refresh is ended in a later
        // message, after this callback has returned.
        if (isLastPage) {
            Handler().post {
                binder.refreshContainer.onRefreshComplete()
            }
            ToastUtil.showShortToast(this, "已是最后一页")
            return
        }
        // Example: after page 2 has loaded, curPageIndex is 2 and this asks for page 3;
        // curPageIndex advances only if page 3 returns records.
        getUserBeanRecords(false, curPageIndex + 1)
    }

    // code: -1 load failed, 0 no data, 1 loading, 2 loaded (hide the loader)
    private fun setLoadMessage(code: Int, message: String? = null) {
        when (code) {
            -1 -> {
                binder.txtLoadMessage.run {
                    text = message ?: "数据加载失败，请点击重新加载"
                    if (visibility != View.VISIBLE) visibility = View.VISIBLE
                }
                binder.imgLoading.run {
                    if (visibility != View.GONE) visibility = View.GONE
                }
                binder.btnReloadData.run {
                    if (visibility != View.VISIBLE) visibility = View.VISIBLE
                }
                binder.loaderContainer.run {
                    if (visibility != View.VISIBLE) visibility = View.VISIBLE
                }
            }

            0 -> {
                binder.txtLoadMessage.run {
                    text = message ?: "暂无相关信息"
                    if (visibility != View.VISIBLE) visibility = View.VISIBLE
                }
                binder.imgLoading.run {
                    if (visibility != View.GONE) visibility = View.GONE
                }
                binder.btnReloadData.run {
                    if (visibility != View.GONE) visibility = View.GONE
                }
                binder.loaderContainer.run {
                    if (visibility != View.VISIBLE) visibility = View.VISIBLE
                }
            }

            1 -> {
                binder.txtLoadMessage.run {
                    text = message ?: "数据正在加载..."
                    if (visibility != View.VISIBLE) visibility = View.VISIBLE
                }
                binder.imgLoading.run {
                    if (visibility != View.VISIBLE) visibility = View.VISIBLE
                }
                binder.btnReloadData.run {
                    if (visibility != View.GONE) visibility = View.GONE
                }
                binder.loaderContainer.run {
                    if (visibility != View.VISIBLE) visibility = View.VISIBLE
                }
            }
            2 -> {
                binder.txtLoadMessage.run {
                    if (visibility != View.GONE) visibility = View.GONE
                }
                binder.imgLoading.run {
                    if (visibility != View.GONE) visibility = View.GONE
                }
                binder.btnReloadData.run {
                    if (visibility != View.GONE) visibility = View.GONE
                }
                binder.loaderContainer.run {
                    if (visibility != View.GONE) visibility = View.GONE
                }
            }
        }
    }

    /**
     * Each OnUserBeansChangedEvent received through the event bus reloads the bean info and page 1
     * of the records.
     */
    @Subscriber
    fun OnUserBeansHasChangedEvent(event: OnUserBeansChangedEvent) {
        loadPageData(false, 1)
    }

    private fun getUserBeanInfo() {
        HttpUserApi.getUserBeanInfo(
            this,
            UserToken.profile?.Id,
            UserToken.profile?.ShoolId,
            { isSuccess, data, message ->
                if (isSuccess) {
                    binder.userBeanInfo = data
                    // Both slices are fractions of TotalFunds: with TotalFunds 200, WithDrawFunds
                    // 50 and Funds 150, the slices are 0.25 and 0.75; a null or zero total gives
                    // 0f for both.
                    val newBeansPer =
                        if ((data?.TotalFunds ?: 0) > 0) data!!.WithDrawFunds!!.toFloat() / data.TotalFunds!!.toFloat() else 0f
                    val availableBeansPer =
                        if ((data!!.TotalFunds ?: 0) > 0) data.Funds!!.toFloat() / data.TotalFunds!!.toFloat() else 0f
                    binder.pcvBeans.setPies(
                        arrayListOf(
                            PieChartView.PieInfoEntity(Color.parseColor("#FFF0C092"), newBeansPer, "冻结数量"),
                            PieChartView.PieInfoEntity(Color.parseColor("#FF067818"), availableBeansPer, "可用数量")
                        )
                    )
                    // The LoaderLayout state follows only this info request; the records list
                    // reports its state through setLoadMessage.
                    binder.loaderLayout.setLoaderState(LoaderLayout.LoaderState.State_None)
                } else {
                    ToastUtil.showShortToast(this, message)
                    binder.loaderLayout.setLoaderState(LoaderLayout.LoaderState.State_Error)
                }
            },
            false
        )
    }

    private fun getUserBeanRecords(isFirst: Boolean, pageIndex: Int) {
        // A call made while another records request runs is dropped entirely, whether it asks for
        // page 1 or a later page.
        if (isLoading.getAndSet(true)) return
        if (isFirst)
            setLoadMessage(1)
        // The page size 15 here must match the 15 used to compute isLastPage.
        HttpUserApi.getUserBeanRecords(
            this,
            RequestPaginationModel(
                pageIndex,
                15,
                RequestBeanRecordsEntity(
                    UserToken.profile?.Id,
                    UserToken.profile?.ShoolId
                )
            ),
            { isSuccess, pagination, message ->
                if (isSuccess) {
                    if (pagination != null && !pagination.Datas.isNullOrEmpty()) {
                        curPageIndex = pageIndex
                        // Example: with pageIndex 2 and TotalCount 30, 30 >= 30 marks the last
                        // page; with TotalCount 31 another page is allowed.
                        isLastPage = (pageIndex * 15) >= pagination.TotalCount!!
                        // Appends this page's records; for page 1 the list was already cleared in
                        // the completion callback.
                        userBeanRecordAdapter?.add(pagination.Datas!!.toMutableList(), true)
                        setLoadMessage(2)
                    } else if (isFirst || pageIndex == 1) {
                        setLoadMessage(0)
                        ToastUtil.showShortToast(this@MyBeansActivity, "暂无收支记录信息")
                    } else {
                        ToastUtil.showShortToast(this@MyBeansActivity, "暂无更多信息")
                    }
                } else if (isFirst || pageIndex == 1) {
                    setLoadMessage(-1)
                    ToastUtil.showShortToast(this@MyBeansActivity, "加载失败，下拉重新加载数据")
                } else {
                    ToastUtil.showShortToast(this@MyBeansActivity, message)
                }
            },
            {
                // Going by how the flag is handled here, false resets paging and clears the list
                // for a page-1 load, and true ends the pull-to-refresh and releases isLoading.
                if (!it) {
                    if (isFirst || pageIndex == 1) {
                        curPageIndex = 1
                        isLastPage = false
                        userBeanRecordAdapter?.clear(true)
                    }
                } else {
                    if (binder.refreshContainer.isRefreshing) {
                        binder.refreshContainer.onRefreshComplete()
                    }
                    // isLoading goes back to false only here, which lets the next records request
                    // proceed.
                    isLoading.set(false)
                }
            }
        )
    }
}
