/*
 * Shows the signed-in user's homepage: a header with the profile, navigation buttons and a
 * background image, above a paged list of that user's moods. getMoods loads moods 15 per page. It
 * runs on create, on reload from the loader layout, on pull-down (page 1), and on pull-up or
 * scrolling to the bottom (next page). An AtomicBoolean lets only one request run at a time, and
 * curPageIndex and isLastPage change only after a successful response. A picked background image
 * is uploaded, written into the server profile, stored in UserToken and AppConfigBoxStore, and
 * shown in the header again.
 */
package com.zenvotec.shuye.ui.mine.homepage

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.support.v7.graphics.Palette
import android.view.LayoutInflater
import android.view.View
import android.widget.ListView
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.zenvotec.framework.annotation.BackEventHandler
import com.zenvotec.framework.annotation.ContentView
import com.zenvotec.framework.component.ui.base.BaseActivity
import com.zenvotec.framework.component.widget.loaderlayout.LoaderLayout
import com.zenvotec.framework.component.widget.pulltorefresh.PullToRefreshBase
import com.zenvotec.framework.plugins.glide.ImageLoader
import com.zenvotec.framework.util.sys.ApkUtil
import com.zenvotec.framework.util.sys.DeviceUtil
import com.zenvotec.framework.util.sys.view.ToastUtil
import com.zenvotec.framework.util.ui.ViewUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.api.model.RequestPaginationModel
import com.zenvotec.shuye.data.business.request.mood.RequestMoodsEntity
import com.zenvotec.shuye.data.business.request.user.profile.RequestModifyUserProfileEntity
import com.zenvotec.shuye.data.business.response.user.profile.UserProfileInfoEntity
import com.zenvotec.shuye.databinding.ActivityMyHomepageBinding
import com.zenvotec.shuye.databinding.HeaderForMyHomepageBinding
import com.zenvotec.shuye.framework.adapter.mood.GlobalMoodAdapter
import com.zenvotec.shuye.framework.app.config.AppReqCode
import com.zenvotec.shuye.framework.app.token.UserToken
import com.zenvotec.shuye.framework.component.dialog.common.MessageDialog
import com.zenvotec.shuye.framework.database.store.AppConfigBoxStore
import com.zenvotec.shuye.framework.http.api.HttpMoodApi
import com.zenvotec.shuye.framework.http.api.HttpSystemApi
import com.zenvotec.shuye.framework.http.api.HttpUserApi
import com.zenvotec.shuye.framework.router.gotoMyAlbumPage
import com.zenvotec.shuye.framework.router.gotoMyCollectionPage
import com.zenvotec.shuye.framework.router.gotoMyMessagePage
import com.zenvotec.shuye.framework.router.showPicturePickerDialog
import com.zenvotec.shuye.framework.utils.system.extension.OnMajorScrollListener
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The same instance is registered as the click listener of both bindings, the list's refresh
 * listener and the OnMajorScrollListener's callback.
 */
@BackEventHandler
@ContentView(statusBarColorId = R.color.colorPrimary, value = R.layout.activity_my_homepage)
class MyHomepageActivity : BaseActivity<ActivityMyHomepageBinding>(), View.OnClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView>,
        OnMajorScrollListener.OnScrollChangedListener {
    /**
     * Left empty: reaching the top starts nothing, and refreshing from the top goes through
     * onPullDownToRefresh.
     */
    override fun onScrollToTop() {

    }

    /**
     * If a pull-up request is already running, getMoods returns at once because of isLoading, so
     * the two triggers never double a page.
     */
    override fun onScrollToBottom() {
        if (!isLastPage) {
            getMoods(false, curPageIndex + 1)
        }
    }

    /**
     * Bound to the list header, which holds the background image, nickname and indicator; the
     * image callbacks reach those views only through this field.
     */
    var headerBinder: HeaderForMyHomepageBinding? = null
    /**
     * Last page loaded successfully: 0 until the first success, and reset to 0 when a page-1
     * request starts.
     */
    private var curPageIndex: Int = 0
    private var isLastPage: Boolean = false
    /**
     * Starts empty; pages are appended to it, and it is cleared when a page-1 request starts.
     */
    private val moodAdapter: GlobalMoodAdapter by lazy {
        GlobalMoodAdapter(this, ArrayList(), true, false)
    }
    /**
     * Set when a request starts and released only when HttpMoodApi.getMoods calls its second
     * callback with true.
     */
    private var isLoading: AtomicBoolean = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binder.onClickEvent = this
        binder.userProfile = UserToken.profile
        headerBinder = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.header_for_my_homepage, null, false)
        // The indicator gets a quarter of the screen width, for example 270 px on a screen 1080 px
        // wide.
        ViewUtil.setViewLayoutParams<android.view.ViewGroup.LayoutParams>(headerBinder?.vIndicator!!) {
            it.width = DeviceUtil.screenWidth(this@MyHomepageActivity) / 4
        }
        headerBinder?.onClickEvent = this
        headerBinder?.userProfile = UserToken.profile
        // The header is inflated first, so an image that arrives at once is still applied to it.
        loadHomePageBackgroundImage(UserToken.profile?.BgImg)
        // Reload starts again from page 1 with the full-screen loading state.
        binder.loaderLayout.setOnReloadListener(
                object : LoaderLayout.OnReloadListener {
                    override fun onReload() {
                        getMoods(true, 1)
                    }
                }
        )
        // The header is added before setAdapter, which older ListView versions require for a
        // header to show.
        binder.lvMood.refreshableView.addHeaderView(headerBinder?.root)
        binder.lvMood.setOnScrollListener(OnMajorScrollListener(this, this))
        binder.lvMood.setOnRefreshListener(this)
        binder.lvMood.setAdapter(moodAdapter)
        getMoods(true, 1)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnMessage -> {
                gotoMyMessagePage()
            }

            R.id.btnCollection -> {
                gotoMyCollectionPage()
            }

            R.id.btnAlbum -> {
                gotoMyAlbumPage()
            }

            R.id.imgUserBackground -> {
                showPicturePickerDialog()
            }
        }
    }

    /**
     * Passes false, so the loader layout is left as it is; the page-1 branch of the request
     * callback still resets the list.
     */
    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<ListView>?) {
        getMoods(false, 1)
    }

    /**
     * On the last page no request is made, but the refresh the pull started must still end; the
     * call is posted so it runs after this listener returns.
     */
    override fun onPullUpToRefresh(refreshView: PullToRefreshBase<ListView>?) {
        if (isLastPage) {
            ToastUtil.showShortToast(this, "已是最后一页")
            Handler().post {
                binder.lvMood.onRefreshComplete()
            }
            return
        }
        getMoods(false, curPageIndex + 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // The picker's result carries "img_paths", and only the first path is uploaded. A
            // non-OK result or an empty list falls through to the cancelled toast.
            AppReqCode.APP_FETCH_CONTENT -> {
                if (resultCode == Activity.RESULT_OK) {
                    val selectedImgs = data?.extras?.getStringArrayList("img_paths")
                    if (selectedImgs != null && selectedImgs.isNotEmpty()) {
                        uploadBackgroundImage(selectedImgs[0])
                        return
                    }
                }
                ToastUtil.showShortToast(this, "您已取消操作")
            }
        }
    }

    /**
     * Loads into a SimpleTarget instead of the ImageView so the bitmap can also be sampled by
     * Palette. If getDrawableTypeRequest returns null, the elvis branch sets the default
     * background directly.
     */
    private fun loadHomePageBackgroundImage(url: String?) {
        ImageLoader.getDrawableTypeRequest(this, url, null, R.drawable.bg_default_home_page)
                ?.into<SimpleTarget<GlideDrawable>>(object : SimpleTarget<GlideDrawable>() {
                    override fun onResourceReady(resource: GlideDrawable?, glideAnimation: GlideAnimation<in GlideDrawable>?) {
                        // Only a GlideBitmapDrawable yields a bitmap. For any other drawable, such
                        // as an animated GIF, the image is cleared, no palette is made and the
                        // nickname keeps its color.
                        val bitmap = (resource?.current as? GlideBitmapDrawable)?.bitmap
                        headerBinder?.imgUserBackground?.setImageBitmap(bitmap)
                        val builder: Palette.Builder? = if (bitmap != null) Palette.from(bitmap) else null
                        // Palette works asynchronously. A missing light-muted swatch counts as
                        // lightness 0 and gives white text; for example, lightness 0.7 gives black
                        // and 0.3 gives white.
                        builder?.generate(object : Palette.PaletteAsyncListener {
                            override fun onGenerated(palette: Palette?) {
                                // Dark text on a light background, light text otherwise (HSL lightness is 0..1)
                                headerBinder?.txtNickName?.setTextColor(ApkUtil.getColor(this@MyHomepageActivity,
                                        if ((palette?.lightMutedSwatch?.hsl?.get(2) ?: 0f) >= 0.5f) R.color.black else android.R.color.white))
                            }
                        })
                    }

                    override fun onLoadFailed(e: java.lang.Exception?, errorDrawable: Drawable?) {
                        headerBinder?.imgUserBackground?.setImageResource(R.drawable.bg_default_home_page)
                    }
                }) ?: headerBinder?.imgUserBackground?.setImageResource(R.drawable.bg_default_home_page)
    }

    /**
     * Sends the file with the user's id, type and school. The returned URL goes on to the profile
     * update; a failure or an empty result only shows a toast.
     */
    private fun uploadBackgroundImage(filename: String) {
        HttpSystemApi.uploadFile(this, UserToken.profile?.Id,
                UserToken.profile?.UserType?.toString(),
                UserToken.profile?.ShoolId, File(filename))
        { isSuccess, `object`, _ ->
            if (isSuccess && `object` != null) {
                updateUserHomePageBackgroundImage(`object`.URL!!)
            } else {
                ToastUtil.showShortToast(this, "背景图片上传失败")
            }
        }
    }

    /**
     * Sends the whole profile back, with each field copied from UserToken.profile and only BgImg
     * replaced. On success the returned entity, with BgImg forced to the uploaded URL, replaces
     * UserToken.profile and is saved as its toString under "user-profile". On failure the user can
     * retry with the same URL without uploading again.
     */
    private fun updateUserHomePageBackgroundImage(imgBackgroundUrl: String) {
        HttpUserApi.modifyUserProfile(this, RequestModifyUserProfileEntity(
                Id = UserToken.profile?.Id, ShoolId = UserToken.profile?.ShoolId,
                LoginName = UserToken.profile?.LoginName, HeadImg = UserToken.profile?.HeadImg,
                ShowName = UserToken.profile?.ShowName, RealName = UserToken.profile?.RealName,
                Sex = UserToken.profile?.Sex, Email = UserToken.profile?.Email,
                Address = UserToken.profile?.Address, BgImg = imgBackgroundUrl)) {
            isSuccess: Boolean, o: UserProfileInfoEntity?, message: String? ->
            if (isSuccess && o != null) {
                UserToken.isLogin = true
                o.BgImg = imgBackgroundUrl
                UserToken.profile = o
                // The header still holds the profile object bound in onCreate, so BgImg is set on
                // that object as well.
                headerBinder?.userProfile?.BgImg = imgBackgroundUrl
                loadHomePageBackgroundImage(imgBackgroundUrl)
                AppConfigBoxStore.getInstance(this)?.modify("user-profile", o.toString())
                ToastUtil.showShortToast(this, "背景图修改成功")
            } else {
                showReuploadBackgroundImageDialog(imgBackgroundUrl)
                ToastUtil.showShortToast(this, message)
            }
        }
    }

    /**
     * Only the button with id btnOk retries, and either button dismisses the dialog.
     */
    private fun showReuploadBackgroundImageDialog(imgBackgroundUrl: String) {
        val dialog = MessageDialog(this, "更新背景图失败，请重试", "取消", "重试")
        dialog.onDialogClickEvent = { _, v ->
            if (v == R.id.btnOk) {
                updateUserHomePageBackgroundImage(imgBackgroundUrl)
            }
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * isFirstLoad only decides whether the full-screen loading state is shown. The empty, error
     * and loaded states apply when isFirstLoad is set or the page is 1.
     */
    private fun getMoods(isFirstLoad: Boolean, curPageIndex: Int) {
        // getAndSet checks and claims the flag in one step, so a second call while a request runs
        // is dropped, not queued.
        if (isLoading.getAndSet(true)) {
            return
        }
        if (isFirstLoad) {
            if (binder.loaderLayout.loaderState != LoaderLayout.LoaderState.State_Loading) {
                binder.loaderLayout.loaderState = LoaderLayout.LoaderState.State_Loading
            }
        }
        // This page size of 15 must match the 15 used for isLastPage below.
        HttpMoodApi.getMoods(this,
                RequestPaginationModel(
                        curPageIndex,
                        15,
                        RequestMoodsEntity(
                                UserId = UserToken.profile?.Id,
                                SchoolId = UserToken.profile?.ShoolId
                        )
                ), { isSuccess, responsePaginationModel, _ ->
            if (isSuccess) {
                // The page index and last-page flag change only on success, so a failed next-page
                // request is retried with the same index.
                this.curPageIndex = curPageIndex
                // Example: with TotalCount 40, page 2 gives 30 < 40, so more pages follow; page 3
                // gives 45 ≥ 40, so it is the last page.
                this.isLastPage = curPageIndex * 15 >= responsePaginationModel!!.TotalCount!!
                val datas = responsePaginationModel.Datas
                if (datas != null && datas.isNotEmpty()) {
                    moodAdapter.addAll(datas.toMutableList(), true)
                    if (isFirstLoad || curPageIndex == 1) {
                        binder.loaderLayout.loaderState = LoaderLayout.LoaderState.State_None
                        binder.llEmptyHolder.visibility = View.GONE
                    }
                    ToastUtil.showShortToast(this, "数据加载完成")
                } else {
                    // A later page that comes back empty leaves the list as it is and only tells
                    // the user.
                    if (isFirstLoad || curPageIndex == 1) {
                        binder.loaderLayout.loaderState = LoaderLayout.LoaderState.State_NoData
                        binder.llEmptyHolder.visibility = View.VISIBLE
                    }
                    ToastUtil.showShortToast(this, if (curPageIndex == 1) "加载完成，暂无数据" else "加载完成，已是最后一页")
                }
            } else {
                if (isFirstLoad || curPageIndex == 1) {
                    binder.llEmptyHolder.visibility = View.GONE
                    binder.loaderLayout.loaderState = LoaderLayout.LoaderState.State_Error
                }
                ToastUtil.showShortToast(this, "数据加载失败，请稍后重试")
            }
        }, {
            // Called with false on page 1, it resets the paging state and clears the list, so a
            // pull-down replaces the list instead of appending to it. Called with true, it ends
            // the pull indicator and releases isLoading; until that call arrives, every getMoods
            // call returns at once.
            if (!it) {
                if (curPageIndex == 1) {
                    this.curPageIndex = 0
                    this.isLastPage = false
                    moodAdapter.clear(true)
                }
            } else {
                if (binder.lvMood.isRefreshing) {
                    binder.lvMood.onRefreshComplete()
                }
                isLoading.set(false)
            }
        })
    }
}
