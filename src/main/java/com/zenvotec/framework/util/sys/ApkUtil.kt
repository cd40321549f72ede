/*
 * Wraps platform and support-library calls used across the app: resolving colors and drawables,
 * reading the app's own version, finding a process name by pid, and starting intents that install
 * a package, open the dialer or ask the media scanner to index a file. The tinted-drawable helper
 * builds on getDrawable and getColor, and installApk builds on getStandardUri, which picks a
 * content or file URI by API level. The object keeps no state, so its methods can be called in any
 * order.
 */
package com.zenvotec.framework.util.sys

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import android.support.v4.content.ContextCompat
import android.support.v4.content.FileProvider
import android.support.v4.graphics.drawable.DrawableCompat
import java.io.File

/**
 * 应用与资源工具
 */
object ApkUtil {

    /**
     * The !! assertion makes a null context throw NullPointerException before any lookup;
     * ContextCompat covers API levels that lack Context.getColor.
     */
    @JvmStatic
    fun getColor(context: Context?, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context!!, colorRes)

    /**
     * 获取drawable，已按固有尺寸设置bounds，可直接用于setCompoundDrawables
     */
    @JvmStatic
    fun getDrawable(context: Context?, @DrawableRes drawableRes: Int): Drawable =
        ContextCompat.getDrawable(context!!, drawableRes)!!.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }

    /**
     * 获取着色后的drawable（兼容低版本）
     */
    @JvmStatic
    fun getCompactDrawableTint(context: Context?, @DrawableRes drawableRes: Int, @ColorRes colorRes: Int): Drawable =
        DrawableCompat.wrap(getDrawable(context, drawableRes).mutate()).apply { DrawableCompat.setTint(this, getColor(context, colorRes)) }

    /**
     * Looks up the app's own package with flags 0; a null context short-circuits to 0 without
     * querying PackageManager.
     */
    @JvmStatic
    fun getVersionCode(context: Context?): Int =
        context?.let { it.packageManager.getPackageInfo(it.packageName, 0).versionCode } ?: 0

    /**
     * Same lookup as getVersionCode, except that a null context yields null.
     */
    @JvmStatic
    fun getVersionName(context: Context?): String? =
        context?.let { it.packageManager.getPackageInfo(it.packageName, 0).versionName }

    /**
     * 获取进程号对应的进程名
     */
    @JvmStatic
    fun getProcessName(context: Context, pid: Int): String? =
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
            ?.firstOrNull { it.pid == pid }?.processName

    /**
     * 安装apk，安装界面关闭后以requestCode回到activity
     */
    @JvmStatic
    fun installApk(activity: Activity, apkPath: String?, requestCode: Int) {
        // The URI comes from getStandardUri, so from API 24 it is a FileProvider content URI and
        // the read grant lets the installer open it; on older levels it is a file URI, where the
        // grant does not apply.
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(getStandardUri(activity, File(apkPath)), "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * 打开拨号界面
     */
    @JvmStatic
    fun showCallDial(context: Context?, phoneNumber: String?) {
        // A null number becomes "tel:" with nothing after it, so the dialer opens empty;
        // ACTION_DIAL only fills in the number and does not place the call. A null context sends
        // nothing.
        context?.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phoneNumber ?: ""))))
    }

    /**
     * 通知媒体库扫描文件，使其出现在相册等应用中
     */
    @JvmStatic
    fun syncDeviceResources(context: Context?, file: File) {
        // Uses Uri.fromFile directly rather than getStandardUri, so the broadcast carries a file
        // URI on every API level.
        context?.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
    }

    /**
     * 文件的Uri：7.0及以上经由FileProvider（&lt;包名&gt;.FileProvider）
     */
    @JvmStatic
    fun getStandardUri(context: Context, file: File): Uri =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            /**
             * The authority is the package name plus ".FileProvider", so the manifest must declare
             * a provider with exactly that authority whose paths cover the file, or getUriForFile
             * throws.
             */
            FileProvider.getUriForFile(context, context.packageName + ".FileProvider", file)
        else Uri.fromFile(file)
}
