package com.zenvotec.framework.plugins.luban

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message

import java.io.File

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * @param: [sourceImageFile, cacheDir, ignoreFileSize, funCallback]
 * @describe: use Luban compress images
 */
fun Context?.compressImage(
    sourceImageFile: File, cacheDir: File,
    ignoreFileSize: Int = 500/*KB*/, funCallback: (isSuccess: Boolean, targetFile: File?, error: Throwable?) -> Unit
) {
    // Asynchronous single-file compression; funCallback gets either the result file or the error,
    // and onStart reports nothing.
    Luban.with(this)
        .load(sourceImageFile)
        .putGear(1)
        .setTargetDir(cacheDir.absolutePath)

        .ignoreBy(ignoreFileSize)
        .setCompressListener(object : OnCompressListener {
            override fun onStart() {
            }

            override fun onSuccess(file: File?) {
                funCallback.invoke(true, file, null)
            }
            override fun onError(e: Throwable?) {
                funCallback.invoke(false, null, e)
            }
        }).launch()
}

/**
 * @param: [sourceImages, cacheDir, ignoreFileSize, funCallback]
 * @describe: compress multi images
 */
fun Context?.compressImages(
    sourceImages: List<String>, cacheDir: File, ignoreFileSize: Int = 500,
    funCallback: (isSuccess: Boolean, targetFiles: List<File>?, error: Throwable?) -> Unit
) {
    // get() blocks, so it runs on a new thread; an exception here is reported to funCallback
    // on the main thread.
    Thread {
        val listResultFile = try {
            Luban.with(this)
                .load(sourceImages)
                .putGear(1)
                .setTargetDir(cacheDir.absolutePath)
                .ignoreBy(ignoreFileSize).get()// sync call
        } catch (e: Exception) {
            Handler(Looper.getMainLooper()).post { funCallback.invoke(false, null, e) }
            return@Thread
        }

        // An Activity posts through runOnUiThread; any other or null receiver goes through a
        // Handler on the main looper, so funCallback runs on the main thread either way.
        if (this is Activity) {
            this.runOnUiThread {
                funCallback.invoke(true, listResultFile, null)
            }
        } else {
            // use Handler to  main thread call
            object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message?) {
                    super.handleMessage(msg)
                    msg?.let {
                        // what 1 tags the result message built by obtainMessage below.
                        if (msg.what == 1) {
                            funCallback.invoke(true, msg.obj as List<File>, null)
                        }
                    }
                }
            }.obtainMessage(1, listResultFile).sendToTarget()
        }
    }.start()
}

/**
 * @param: [sourceImageFile, cacheDir, ignoreFileSize]
 * @describe: compress file use sync call
 */
fun Context?.compressImageSync(
    sourceImageFile: File, cacheDir: File,
    ignoreFileSize: Int = 500
): File? {
    return try {
        val list = Luban.with(this)
            .load(sourceImageFile)
            .putGear(1)
            .setTargetDir(cacheDir.absolutePath)
            .ignoreBy(ignoreFileSize).get()// sync call
        // Only the first file of the returned list is used; any Exception is printed and turned
        // into null.
        list?.get(0)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * @param: [sourceImages, cacheDir, ignoreFileSize]
 * @describe: compress multi images sync
 */
fun Context?.compressImagesSync(
    sourceImages: List<String>, cacheDir: File,
    ignoreFileSize: Int = 500
): List<File>? {
    // Any Exception yields null for the whole batch, so callers cannot tell which file failed.
    return try {
        Luban.with(this)
            .load(sourceImages)
            .putGear(1)
            .setTargetDir(cacheDir.absolutePath)
            .ignoreBy(ignoreFileSize).get()// sync call
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
