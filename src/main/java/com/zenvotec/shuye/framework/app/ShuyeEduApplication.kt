/*
 * Sets up shared libraries once per app start. attachBaseContext installs MultiDex before onCreate
 * runs. onCreate then registers the nine-grid image loader, builds the ObjectBox store and sets up
 * the emoji store, in that order, but only in the process whose name equals the package name. A
 * companion function moves the AppConfiger paths to external storage when it is mounted and
 * creates the folders.
 */
package com.zenvotec.shuye.framework.app

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.support.multidex.MultiDex
import android.widget.ImageView

import com.lzy.ninegrid.NineGridView
import com.zenvotec.framework.plugins.glide.ImageLoader
import com.zenvotec.framework.util.sys.ApkUtil
import com.zenvotec.shuye.BuildConfig
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.MyObjectBox
import com.zenvotec.shuye.framework.app.config.AppConfiger
import com.zenvotec.shuye.framework.database.store.EmojiBoxStore

import io.objectbox.BoxStore

import java.io.File

import kotlin.jvm.JvmStatic

class ShuyeEduApplication : Application() {

    var boxStoreInstance: BoxStore? = null
        private set

    override fun onCreate() {
        super.onCreate()
        // onCreate runs in every process of the app; this check keeps the setup to the main
        // process, so other processes leave boxStoreInstance null.
        if (ApkUtil.getProcessName(this, android.os.Process.myPid()) == "com.zenvotec.shuye") {
            try {
                //初始化NineGridImageLoader
                NineGridView.setImageLoader(NineGridImageLoader())
                //create database instance
                boxStoreInstance = objectBoxStore
                //create emotion database instance
                EmojiBoxStore.initEmotionBoxStore(this)

            } catch (ignore: Exception) {
                ignore.printStackTrace()
            }
        }
    }

    /**
     * Each read builds a new store, so onCreate reads it once and keeps it; debug flags are added
     * only in the dev build.
     */
    private val objectBoxStore: BoxStore
        get() {
            return MyObjectBox.builder()
                    .androidContext(this)
                    .apply { if (BuildConfig.IsDevEnvironment) debugFlags(3) }
                    .build()
        }

    class NineGridImageLoader : NineGridView.ImageLoader {

        override fun onDisplayImage(context: Context?, imageView: ImageView?, url: String?) {
            ImageLoader.display(
                    imageView,
                    context,
                    url,
                    R.drawable.ic_image_load_default_rectangle,
                    R.drawable.ic_image_load_fail_rectangle)
        }

        override fun getCacheImage(url: String?): Bitmap? {
            return null
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // This runs before onCreate, so the setup there can load classes from secondary dex files.
        MultiDex.install(base)
    }

    companion object {

        @JvmStatic
        fun createApplicationImportantDirectories() {
            // If storage is not mounted, the internal defaults stay; if it is mounted, each path
            // is rebuilt under <root>/shuye, e.g. the cache path becomes <root>/shuye/cache/.
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                val rootDir = Environment.getExternalStorageDirectory()
                AppConfiger.APPLICATION_DIR = rootDir.absolutePath + "/shuye"
                AppConfiger.APPLICATION_CACHE = AppConfiger.APPLICATION_DIR + "/cache/"
                AppConfiger.APPLICATION_CACHE_IMAGE = AppConfiger.APPLICATION_DIR + "/image/"
                AppConfiger.APPLICATION_CACHE_WEBVIEW = AppConfiger.APPLICATION_DIR + "/webview/"
                AppConfiger.APPLICATION_DOWNLOAD = AppConfiger.APPLICATION_DIR + "/download/"
            }

            File(AppConfiger.APPLICATION_DIR).mkdirs()
            val dirs = arrayListOf(
                    AppConfiger.APPLICATION_CACHE,
                    AppConfiger.APPLICATION_CACHE_IMAGE,
                    AppConfiger.APPLICATION_CACHE_WEBVIEW,
                    AppConfiger.APPLICATION_DOWNLOAD
            )
            for (dir in dirs) File(dir).mkdirs()
        }
    }
}
