/*
 * Settings screen that shows the app version and cache size, clears the cache, dials the number
 * shown in the customer-call row, checks for upgrades and logs out. On creation it reads the cache
 * size and quietly fetches upgrade info. A later tap on the upgrade row shows the dialog from the
 * stored info, or fetches again with a loading dialog and tip. The isLoading flag lets only one
 * upgrade request run at a time, and appUpgradeInfo carries the result from the quiet fetch to the
 * tap handler.
 */
package com.zenvotec.shuye.ui.mine.settings

import android.content.Intent
import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import com.zenvotec.framework.annotation.BackEventHandler
import com.zenvotec.framework.annotation.ContentView
import com.zenvotec.framework.component.ui.base.BaseActivity
import com.zenvotec.framework.data.notification.ActivityFinishNotification
import com.zenvotec.framework.util.io.file.CacheUtil
import com.zenvotec.framework.util.sys.ApkUtil
import com.zenvotec.framework.util.sys.view.ToastUtil
import com.zenvotec.framework.util.ui.dialog.DialogUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.business.response.system.AppUpgradeInfoEntity
import com.zenvotec.shuye.data.eventbus.OnLoginStatusChangedEvent
import com.zenvotec.shuye.databinding.ActivitySettingsBinding
import com.zenvotec.shuye.framework.app.config.AppConfiger
import com.zenvotec.shuye.framework.app.token.UserToken
import com.zenvotec.shuye.framework.component.dialog.common.UpgradeApplicationDialog
import com.zenvotec.shuye.framework.database.store.AppConfigBoxStore
import com.zenvotec.shuye.framework.http.api.HttpSignioApi
import com.zenvotec.shuye.framework.http.api.HttpSystemApi
import com.zenvotec.shuye.ui.signio.LoginActivity
import java.util.concurrent.atomic.AtomicBoolean
import org.simple.eventbus.EventBus

/**
 * 设置界面
 */
@ContentView(value = R.layout.activity_settings, statusBarColorId = R.color.colorPrimary)
@BackEventHandler
class SettingsActivity : BaseActivity<ActivitySettingsBinding>(), View.OnClickListener {

    /**
     * 是否正在请求版本更新信息
     */
    private var isLoading = AtomicBoolean(false)
    /**
     * Stays null until a fetch reports ok with non-null info; once set, taps open the dialog
     * without a new request.
     */
    private var appUpgradeInfo: AppUpgradeInfoEntity? = null
    /**
     * Lazy, so the instance is made on first access in onCreate rather than during construction.
     */
    private val cacheUtil by lazy {
        CacheUtil.getInstance(this, AppConfiger.APPLICATION_DIR)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binder.dtCheckUpgrade.setSubText("v${ApkUtil.getVersionName(this)}")
        binder.setOnClickEvent(this)
        binder.txtVersionName.text = "应用版本：v${ApkUtil.getVersionName(this)}"
        // When isOk is false the row shows the same no-cleanup text that clearAppCache sets after
        // clearing.
        this.cacheUtil.getCacheSize { isOk, size ->
            binder.dtClearCache.setSubText(if (isOk) Formatter.formatFileSize(this, size) else "无需清理")
        }
        // Quiet check: no loading dialog and no tip, only the message circle when info arrives.
        this.checkAppUpgrade(false, false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.dtClearCache -> this.clearAppCache()
            // Dials whatever text the row's subtext holds, passing null when it has none.
            R.id.dtCustomerCall -> ApkUtil.showCallDial(this, binder.dtCustomerCall.getSubText()?.toString())
            R.id.dtCheckUpgrade -> this.checkAppUpgrade()
            R.id.btnLgout -> this.logout()
        }
    }

    /**
     * 清理缓存文件
     */
    private fun clearAppCache() {
        this.cacheUtil.clearCache {
            binder.dtClearCache.setSubText("无需清理")
            ToastUtil.showShortToast(this, "清理完成")
        }
    }

    /**
     * 检查版本更新
     */
    private fun checkAppUpgrade() {
        // Covers a quiet check that failed or returned nothing; if that request is still running,
        // the isLoading guard drops this tap.
        if (this.appUpgradeInfo == null) {
            this.checkAppUpgrade(true, true)
        } else {
            DialogUtil.initAndShow(this, UpgradeApplicationDialog::class.java, arrayOf(AppUpgradeInfoEntity::class.java), arrayOf(this.appUpgradeInfo!!))
        }
    }

    /**
     * 登出操作
     */
    private fun logout() {
        val storage = AppConfigBoxStore.getInstance(this)
        // The guid is null when no profile is loaded.
        HttpSignioApi.logout(this, UserToken.profile?.guid) { isSuccess, _, message ->
            if (isSuccess) {
                // 删除用户相关的信息
                storage?.removeIfExists("user-token")?.removeIfExists("user-profile")
                EventBus.getDefault().post(OnLoginStatusChangedEvent(false))
                // 关闭整 APP 界面，去掉需要登陆的用户界面
                EventBus.getDefault().post(ActivityFinishNotification())
                // NEW_TASK with CLEAR_TASK empties the task, so login becomes its only screen.
                this.startActivity(Intent(this, LoginActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            } else {
                // On failure the stored token and profile stay in place.
                ToastUtil.showShortToast(this, message)
            }
        }
    }

    /**
     * 初始化设置检查是否需要版本更新
     */
    private fun checkAppUpgrade(isShowLoadingDialog: Boolean, isShowTipInfo: Boolean) {
        // 请求进行中则不重复向服务端请求
        if (!isLoading.getAndSet(true)) {
            HttpSystemApi.getAppUpgradeInfo(this, isShowLoadingDialog, isShowTipInfo, { isOk, upgradeInfo ->
                if (isOk && upgradeInfo != null) {
                    this.appUpgradeInfo = upgradeInfo
                    // The circle is only turned on here, never off.
                    binder.dtCheckUpgrade.setIsShowMessageCircle(true)
                }
            }, { // 请求完成进行回调修改状态，从而利用单击检查版本更新
                // Without this reset getAndSet would keep returning true and every later check
                // would be skipped.
                isLoading.set(false)
            })
        }
    }
}
