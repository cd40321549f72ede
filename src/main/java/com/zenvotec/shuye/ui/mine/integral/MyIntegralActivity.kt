/*
 * Shows the signed-in user's points total and a paged list of point records, with pull-to-refresh
 * and an exchange dialog. onCreate wires the binding and list, then loadPageData fetches the total
 * and page 1 of records together. Pull-down repeats that without the loading placeholder, and
 * pull-up requests the page after curPageIndex until isLastPage is set. Both paging fields are
 * updated only inside the record-request callbacks.
 */
package com.zenvotec.shuye.ui.mine.integral

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ScrollView
import com.zenvotec.framework.annotation.BackEventHandler
import com.zenvotec.framework.annotation.ContentView
import com.zenvotec.framework.component.ui.base.BaseActivity
import com.zenvotec.framework.component.widget.pulltorefresh.PullToRefreshBase
import com.zenvotec.framework.component.widget.pulltorefresh.PullToRefreshBase.Mode
import com.zenvotec.framework.util.sys.view.ToastUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.business.response.user.integral.IntegralInfoEntity
import com.zenvotec.shuye.databinding.ActivityMyIntegralBinding
import com.zenvotec.shuye.framework.adapter.mine.integral.IntegralRecordAdapter
import com.zenvotec.shuye.framework.app.token.UserToken
import com.zenvotec.shuye.framework.component.dialog.integral.IntegralExchangeDialog
import com.zenvotec.shuye.framework.http.api.HttpIntegralApi

@BackEventHandler
@ContentView(value = R.layout.activity_my_integral, statusBarColorId = R.color.colorPrimary)
class MyIntegralActivity : BaseActivity<ActivityMyIntegralBinding>(), View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ScrollView> {

	private val recordAdapter: IntegralRecordAdapter by lazy { IntegralRecordAdapter(this) }
	/**
	 * Count of record pages loaded so far, 0 before any; it grows only when a page returns rows,
	 * and pull-up asks for this value plus one.
	 */
	private var curPageIndex: Int = 0
	private var isLastPage: Boolean = false
	/**
	 * Set only by a successful info response, together with isShowExchange true; the exchange
	 * handler dereferences it with !!, so it must be loaded first.
	 */
	private var userIntegralInfo: IntegralInfoEntity? = null

	@SuppressLint("SetTextI18n")
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binder.setOnClickEvent(this)
		binder.userProfile = UserToken.profile
		binder.isShowExchange = false

		binder.refreshContainer.setOnRefreshListener(this)
		binder.lvRecord.setEmptyView(binder.txtEmptyHolder)
		binder.lvRecord.adapter = recordAdapter

		loadPageData(true, 1)
	}

	override fun onClick(v: View?) {
		when (v?.id) {
			R.id.btnExchange -> IntegralExchangeDialog(this, userIntegralInfo!!).apply {
				onIntegralChangedEvent = {
					userIntegralInfo!!.TotalIntegtal = (userIntegralInfo!!.TotalIntegtal ?: 0) + it
					this@MyIntegralActivity.binder.txtTotalIntegration.text = "我的积分：${userIntegralInfo!!.TotalIntegtal}"
					this@MyIntegralActivity.binder.refreshContainer.setRefreshing()
				}
				show()
			}
		}
	}

	/*****************************************************************
	 * OnRefreshListener2
	 */
	override fun onPullDownToRefresh(refreshView: PullToRefreshBase<ScrollView>?) {
		loadPageData(false, 1)
	}

	override fun onPullUpToRefresh(refreshView: PullToRefreshBase<ScrollView>?) {
		if (isLastPage) {
			// With no more pages, no request is made and the pull-up indicator closes after 500
			// ms.
			Handler().postDelayed({ binder.refreshContainer.onRefreshComplete() }, 500)
			ToastUtil.showShortToast(this, "已是最后一页")
			return
		}

		getIntegralRecords(false, curPageIndex + 1)
	}

	/*****************************************************************
	 * Private methods
	 */
	private fun loadPageData(isFirstLoad: Boolean, curPageIndex: Int) {
		getIntegralInfo()
		getIntegralRecords(isFirstLoad, curPageIndex)
	}

	@SuppressLint("SetTextI18n")
	private fun getIntegralInfo() {
		HttpIntegralApi.getUserIntegralInfo(
				this,
				UserToken.profile?.Id, UserToken.profile?.ShoolId,
				{ success, data, message ->
					if (!success || data == null) {
						binder.isShowExchange = false
						ToastUtil.showShortToast(this, message)
						return@getUserIntegralInfo
					}

					userIntegralInfo = data
					// A null total displays as 0.
					this@MyIntegralActivity.binder.txtTotalIntegration.text = "我的积分：${data.TotalIntegtal ?: 0}"
					binder.isShowExchange = true
				})
	}

	/**
	 * Inside the callbacks, curPageIndex is this parameter, the requested page, while
	 * this.curPageIndex is the loaded-page counter.
	 */
	private fun getIntegralRecords(isFirstLoad: Boolean, curPageIndex: Int) {
		// Only the first load shows the loading placeholder; other loads hide it.
		binder.txtEmptyHolder.visibility = if (isFirstLoad) {
			binder.txtEmptyHolder.text = "正在加载积分记录..."
			View.VISIBLE
		} else View.GONE

		HttpIntegralApi.getIntegralRecords(
				this,
				UserToken.profile?.Id, UserToken.profile?.ShoolId,
				curPageIndex, 15,
				{ success, data, message ->
					if (!success) {
						if (curPageIndex == 1) {
							binder.txtEmptyHolder.text = "数据加载失败，请下拉重新加载数据"
							binder.txtEmptyHolder.visibility = View.VISIBLE
							ToastUtil.showShortToast(this, "暂无数据，请稍后重试")
						} else ToastUtil.showShortToast(this, message)
						return@getIntegralRecords
					}

					// Page size is 15. With TotalCount 32, page 2 covers 30 and is not last, while
					// page 3 covers 45 and is.
					isLastPage = (curPageIndex * 15) >= data!!.TotalCount!!
					val resultList = data.Datas
					// An empty page leaves the counter unchanged, and on page 1 the placeholder
					// reports no data.
					if (resultList == null || resultList.isEmpty()) {
						if (curPageIndex == 1) {
							binder.txtEmptyHolder.text = "暂无数据，请稍后重试"
							binder.txtEmptyHolder.visibility = View.VISIBLE
							ToastUtil.showShortToast(this, "暂无数据，请稍后重试")
						} else ToastUtil.showShortToast(this, message)
					} else {
						this.curPageIndex++

						recordAdapter.add(resultList.toMutableList(), true)

						binder.txtEmptyHolder.visibility = View.GONE
					}

					// Pull-up is dropped only when the last page is page 1. On later pages both
					// modes stay on, and isLastPage blocks further pull-up requests.
					binder.refreshContainer.mode = if (isLastPage && curPageIndex == 1) {
						Mode.PULL_FROM_START
					} else Mode.BOTH
				},
				finish@{
					// When the flag is false and this was a first or page-1 load, paging resets to
					// page 0 and the list is cleared; the refresh indicator completes only when it
					// is true.
					if (!it && (isFirstLoad || curPageIndex == 1)) {
						this.curPageIndex = 0
						this.isLastPage = false
						recordAdapter.clear(true)
					}

					if (it) {
						if (binder.refreshContainer.isRefreshing) {
							binder.refreshContainer.onRefreshComplete()
						}
					}
				}, isFirstLoad)
	}
}
