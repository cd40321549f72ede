/*
 * Shows the school introduction for the logged-in user. On creation, and again whenever the loader
 * layout asks for a reload, getSchoolIntroduce requests the school from HttpSystemApi using the
 * profile's ShoolId. A successful reply fills the web view, reveals the call button and clears the
 * loader state. The reply is also kept in schoolInfo, which the call button later reads for its
 * Tel.
 */
package com.zenvotec.shuye.ui.mine.about

import android.os.Bundle
import android.view.View
import com.zenvotec.framework.annotation.BackEventHandler
import com.zenvotec.framework.annotation.ContentView
import com.zenvotec.framework.component.ui.base.BaseActivity
import com.zenvotec.framework.component.widget.loaderlayout.LoaderLayout
import com.zenvotec.framework.util.sys.ApkUtil
import com.zenvotec.framework.util.sys.view.ToastUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.business.response.system.SchoolAreaInfoEntity
import com.zenvotec.shuye.databinding.ActivityAboutUsBinding
import com.zenvotec.shuye.framework.app.token.UserToken
import com.zenvotec.shuye.framework.http.api.HttpSystemApi

@ContentView(R.layout.activity_about_us, statusBarColorId = R.color.colorPrimary)
@BackEventHandler
class AboutUsActivity : BaseActivity<ActivityAboutUsBinding>(), View.OnClickListener {

    /**
     * Set only by a successful fetch, so it stays null until the first request succeeds.
     */
    private var schoolInfo: SchoolAreaInfoEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binder.setOnClickEvent(this)
        // The reload listener repeats the same request, letting the error state recover without
        // reopening the screen.
        binder.loaderLayout.setOnReloadListener(object : LoaderLayout.OnReloadListener {
            override fun onReload() {
                getSchoolIntroduce()
            }
        })
        getSchoolIntroduce()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnCall -> {
                // The call button stays hidden until a successful fetch makes it visible, so
                // schoolInfo is normally set by the time this runs.
                ApkUtil.showCallDial(this, schoolInfo?.Tel)
            }
        }
    }


    /**
     * 获取学校介绍
     */
    private fun getSchoolIntroduce() {
        val profile = UserToken.profile
        // The callback receives a success flag, the entity and a failure message; both success and
        // a non-null entity are needed to count as loaded.
        HttpSystemApi.getSchool(this, profile?.ShoolId) { success, data, unSuccessTip ->
            run {
                if (success && data != null) {
                    schoolInfo = data
                    binder.btnCall.visibility = View.VISIBLE
                    // A null Summary is replaced with fixed placeholder text, so the web view
                    // always gets some content.
                    binder.wbAboutUs.loadData(data.ShoolName, data.Summary ?: "暂无校区介绍")
                    binder.loaderLayout.setLoaderState(LoaderLayout.LoaderState.State_None)

                } else {
                    // On failure, schoolInfo keeps any earlier value and the call button keeps its
                    // earlier visibility.
                    binder.loaderLayout.setLoaderState(LoaderLayout.LoaderState.State_Error)
                    ToastUtil.showShortToast(this, unSuccessTip)
                }
            }
        }
    }

}
