/*
 * Shows an app upgrade offer, downloads the APK into a versioned file and starts its installation.
 * curAction is the state shared by the click handler and the download callbacks. A first click, or
 * one after a failure, starts a FileDownloader with this dialog as its listener, and a click
 * during the download does nothing. Progress callbacks drive the bar and its labels. On success
 * the state becomes install, and a later click installs the file. Closing stops any running
 * download and, when IsUpdate is 1, also posts ActivityFinishNotification.
 */
package com.zenvotec.shuye.framework.component.dialog.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.text.format.Formatter
import android.view.View
import com.zenvotec.framework.annotation.ContentView
import com.zenvotec.framework.component.dialog.BaseDialog
import com.zenvotec.framework.data.notification.ActivityFinishNotification
import com.zenvotec.framework.util.io.file.FileDownloader
import com.zenvotec.framework.util.sys.ApkUtil
import com.zenvotec.framework.util.sys.view.ToastUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.business.response.system.AppUpgradeInfoEntity
import com.zenvotec.shuye.databinding.DialogUpgradeApplicationBinding
import com.zenvotec.shuye.framework.app.config.AppConfiger
import com.zenvotec.shuye.framework.app.config.AppReqCode
import org.simple.eventbus.EventBus
import java.io.File
import java.text.DecimalFormat

/**
 * 版本升级对话框对象
 */
@ContentView(R.layout.dialog_upgrade_application)
class UpgradeApplicationDialog(context: Context, private val upgradeInfo: AppUpgradeInfoEntity) : BaseDialog<DialogUpgradeApplicationBinding>(context), FileDownloader.OnDownloadListener {

    private var fileDownloader: FileDownloader? = null
    /**
     * Moves from ACTION_DEFAULT to ACTION_DOWNLOAD on a click, then to ACTION_INSTALL or
     * ACTION_FAILED in onCompleted.
     */
    private var curAction = ACTION_DEFAULT // 当前的操作类型
    private val onSingleClickListener = OnSingleClickListener(context)
    private var downloadFile: File? = null

    init {
        // For example, VersionNum 2.1 and VersionValue 21 give shuye_2.1_21.apk in the download
        // directory. Any file already at that path is removed, so each download starts with no
        // target file.
        downloadFile = File(AppConfiger.APPLICATION_DOWNLOAD + "/shuye_" + upgradeInfo.VersionNum + "_" + upgradeInfo.VersionValue + ".apk")
        if (downloadFile!!.exists()) {
            downloadFile!!.delete()
        }
        // onCreate is called here, after downloadFile is set, and isInitializeCallOnCreate below
        // returns false.
        onCreate()
        // With both flags off, neither the back key nor an outside touch closes the dialog, so it
        // closes through the dismiss calls in this class.
        this.setCancelable(false)
        this.setCanceledOnTouchOutside(false)
    }

    override fun isInitializeCallOnCreate(): Boolean? {
        return false
    }

    override fun onInitView() {
        super.onInitView()
        binder.setOnClickEvent(onSingleClickListener)
        binder.upgradeInfo = upgradeInfo
    }

    override fun onStart() {
        // The bar shows 0 of 100 until the first onDownloading call replaces max with the byte
        // total.
        binder.pbDownload.max = 100
        binder.pbDownload.progress = 0
    }

    override fun onDownloading(total: Int, progress: Int) {
        binder.btnDownload.text = "正在下载..."
        binder.llProgressContainer.visibility = View.VISIBLE
        binder.pbDownload.max = total
        binder.pbDownload.progress = progress
        // For example, 512 of 2048 bytes gives 0.25, shown as 25%, and 1 of 3 gives 33.33%.
        binder.txtStartProgress.text = DecimalFormat("#.##%").format(progress * 1.0f / total)
        // Shows downloaded and total sizes as "done/total", formatted by Formatter.formatFileSize.
        binder.txtEndProgress.text = String.format("%s/%s", Formatter.formatFileSize(context, progress.toLong()), Formatter.formatFileSize(context, total.toLong()))
    }

    override fun onCompleted(isSuccessful: Boolean, downloadFile: File?, message: String) {
        binder.llProgressContainer.visibility = View.GONE
        // The button is enabled again in both outcomes, so the user can install or retry.
        binder.btnDownload.isEnabled = true
        if (isSuccessful) {
            curAction = ACTION_INSTALL
            binder.btnDownload.text = "下载完成，点击安装"
            // On success the downloader's file replaces the path built in init, and installation
            // starts at once. Later clicks take the ACTION_INSTALL branch.
            this.downloadFile = downloadFile
            if (downloadFile != null && downloadFile.exists()) {
                // 安装应用程序
                ApkUtil.installApk(context as Activity, downloadFile.absolutePath, AppReqCode.APP_INSTALL_APK)
            } else {
                ToastUtil.showShortToast(context, "安装文件不存在，不能完成安装")
            }
        } else {
            // A later click takes the ACTION_FAILED branch, which starts a new download.
            curAction = ACTION_FAILED
            binder.btnDownload.text = "下载出错，点击重新下载"
        }
    }

    override fun onCanceled() {}


    private inner class OnSingleClickListener(private val context: Context) : View.OnClickListener {

        override fun onClick(v: View) {
            when (v.id) {
                R.id.btnClose -> {
                    stopDownloadThread()
                    // Only IsUpdate equal to 1 posts the notification, and any other value just
                    // dismisses the dialog.
                    if (upgradeInfo.IsUpdate == 1) {
                        // 关闭所有页面
                        EventBus.getDefault().post(ActivityFinishNotification())
                    }
                    this@UpgradeApplicationDialog.dismiss()
                }
                R.id.btnDownload ->
                        // 处理下载
                        when (curAction) {
                            ACTION_DEFAULT, ACTION_FAILED -> {
                                curAction = ACTION_DOWNLOAD
                                // Disabling the button blocks repeat clicks while downloading, and
                                // onCompleted enables it again.
                                binder.btnDownload.isEnabled = false
                                startDownloadThread()
                            }
                            ACTION_DOWNLOAD -> {
                            }
                            ACTION_INSTALL ->
                                    // 执行安装
                                    if (downloadFile != null && downloadFile!!.exists()) {
                                        // Installs directly on Android 8.0 and above only when
                                        // canRequestPackageInstalls is true, and otherwise opens
                                        // this package's unknown-sources settings. Both paths cast
                                        // context to Activity and use APP_INSTALL_APK, so the host
                                        // Activity gets either result under one request code.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            if (context.packageManager.canRequestPackageInstalls()) {
                                                ApkUtil.installApk(context as Activity, downloadFile?.absolutePath, AppReqCode.APP_INSTALL_APK)
                                            } else {
                                                // Installing from unknown sources is not a runtime permission: the user allows it for this app in settings
                                                (context as Activity).startActivityForResult(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.packageName)), AppReqCode.APP_INSTALL_APK)
                                            }
                                        } else {
                                            // Android 8.0之前
                                            ApkUtil.installApk(context as Activity, downloadFile?.absolutePath, AppReqCode.APP_INSTALL_APK)
                                        }
                                    } else {
                                        ToastUtil.showShortToast(context, "安装文件错误，不能完成安装")
                                    }
                        }
            }
        }

        /**
         * 启动下载线程
         */
        private fun startDownloadThread() {
            if (TextUtils.isEmpty(upgradeInfo.Url)) {
                ToastUtil.showShortToast(context, "下载地址不存在，请联系客户处理")
                this@UpgradeApplicationDialog.dismiss()
                return
            }
            if (fileDownloader != null) {
                fileDownloader = null
            }
            // Removes a partial file left by a failed attempt before the retry writes to the same
            // path.
            if (downloadFile != null && downloadFile!!.exists()) {
                downloadFile!!.delete()
            }
            // Passing the dialog as listener routes progress to onDownloading and the result to
            // onCompleted.
            fileDownloader = FileDownloader(context, upgradeInfo.Url, downloadFile, this@UpgradeApplicationDialog)
            fileDownloader!!.start()
        }

        /**
         * 停止下载线程
         */
        private fun stopDownloadThread() {
            // fileDownloader stays null if no download was ever started, so the close button then
            // only dismisses.
            if (fileDownloader != null) {
                fileDownloader!!.terminate()
            }
        }
    }


    companion object {

        /**
         * These codes are the values curAction is compared against in the click handler.
         */
        val ACTION_DEFAULT = -1
        /* 下载 */
        val ACTION_DOWNLOAD = 0
        /* 安装 */
        val ACTION_INSTALL = 1
        /* 失败 */
        val ACTION_FAILED = 2
    }


}
