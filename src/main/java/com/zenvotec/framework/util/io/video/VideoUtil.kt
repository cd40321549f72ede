/*
 * Reads one frame from a local video file into a Bitmap through MediaMetadataRetriever. It also
 * opens a system content picker limited to video types, and the picked item returns to the
 * activity's result callback under the given request code.
 */
package com.zenvotec.framework.util.io.video

import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Build
import android.support.v7.app.AppCompatActivity

import java.io.IOException

import kotlin.jvm.JvmStatic

object VideoUtil {

    /**
     * 获取一帧视频
     * 注意：使用完需要释放Bitmap
     * @param filePath 视频文件路径
     */
    @JvmStatic
    @Throws(IOException::class)
    fun getVideoThumbnail(filePath: String): Bitmap? {
        // Stays null if setting the source or reading the frame throws, so an unreadable file
        // yields null instead of an exception.
        var bitmap: Bitmap? = null
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(filePath)
            //获得一帧图片
            bitmap = retriever.getFrameAtTime()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } finally {
            try {
                // Runs in finally so the retriever is freed on success and failure alike; an error
                // from release is only logged, and the frame is still returned.
                retriever.release()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }

        }
        return bitmap
    }

    /**
     * 打开文件选择框
     */
    @JvmStatic
    fun chooseVideoFile(activity: AppCompatActivity, requestCode: Int) {
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        intent.type = "video/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("video/mp4", "video/ogg", "video/webm"))
        intent.action = Intent.ACTION_GET_CONTENT
        activity.startActivityForResult(intent, requestCode)
    }


}
