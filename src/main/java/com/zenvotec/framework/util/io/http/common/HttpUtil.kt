/*
 * Runs two network jobs off the main thread and returns their results through callbacks.
 * isRedirectUrl checks on a new thread, with redirects disabled, whether the status is 301 or 302.
 * It hands the answer back through the Activity's UI thread or through a Handler. downloadFile
 * wraps an AsyncTask that streams the response into a file through FileUtil.write. It publishes
 * (received, total) progress, then a success flag, a message and the file.
 */
package com.zenvotec.framework.util.io.http.common

import android.app.Activity
import android.content.Context
import android.os.AsyncTask
import android.os.Handler
import android.os.Message
import com.zenvotec.framework.util.io.file.FileUtil
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlin.jvm.JvmStatic

object HttpUtil {

    /**
     * 判断请求返回的http状态码是否是301和302
     * @param context 环境
     * @param httpUrl 请求的url
     * @param funOnResult 结果callback
     */
    @JvmStatic
    fun isRedirectUrl(context: Any,
                      httpUrl: String?,
                      funOnStart: (() -> Unit)? = null,
                      funOnResult: (Boolean) -> Unit) {
        funOnStart?.invoke()
        // An Activity gets the result through runOnUiThread; any other context gets a Handler made
        // here on the calling thread's Looper, so that thread must have one.
        val isActivity = context is Activity

        //Handle result
        val handler = if (isActivity) null else object : Handler() {
            override fun handleMessage(msg: Message?) {
                super.handleMessage(msg)
                // Only messages with what 1 carry the Boolean result sent below.
                if (msg != null && msg.what == 1) {
                    funOnResult.invoke((msg.obj as Boolean))
                }
            }
        }

        //Thread of processing http request
        Thread(Runnable {
            // Stays false if the request throws, so a network error reads as not a redirect.
            var isRedirectUrl = false
            try {
                val conn = URL(httpUrl).openConnection() as HttpURLConnection
                // Otherwise the connection follows the redirect and reports the final status
                // instead of 301 or 302.
                conn.instanceFollowRedirects = false
                isRedirectUrl = (conn.responseCode == 301 || conn.responseCode == 302)
                conn.disconnect()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (isActivity) {
                (context as Activity).runOnUiThread {
                    funOnResult.invoke(isRedirectUrl)
                }
            } else {
                val msg = handler?.obtainMessage(1, isRedirectUrl)
                msg?.sendToTarget()
            }
        }).start()
    }

    /**
     * Starts the download at once with execute() and returns the running task, so the caller can
     * cancel it or check its status.
     */
    @JvmStatic
    fun downloadFile(context: Context?,
                     downloadUrl: String,
                     saveFileName: String,
                     funStart: (() -> Unit)? = null,
                     funReportDownloadProgress: ((rSize: Long, tSize: Long) -> Unit)? = null,
                     funPublishResult: ((success: Boolean, message: String, file: File?) -> Unit)? = null): AsyncTask<Void, Long, Pair<File?, String>> {
        //Thread of downloading file
        return object : AsyncTask<Void, Long, Pair<File?, String>>() {
            override fun onPreExecute() {
                super.onPreExecute()
                funStart?.invoke()
            }

            override fun doInBackground(vararg params: Void?): Pair<File?, String> {
                try {
                    val conn = URL(downloadUrl).openConnection() as HttpURLConnection
                    // Any status other than 200 fails without reading the body.
                    return if (conn.responseCode == 200) {
                        // contentLength is -1 when the server sends no length, so the total
                        // reported to progress can be -1.
                        val tSize = conn.contentLength.toLong()
                        // Published as (received, total), so the progress callback's first
                        // argument is the bytes read and the second the total size.
                        val result = FileUtil.write(saveFileName, conn.inputStream) { rSize ->
                            publishProgress(rSize, tSize)
                        }
                        // result.first says whether the write succeeded; on failure result.second
                        // must hold the exception whose message is reported.
                        if (result.first) {
                            Pair(File(saveFileName), "数据下载成功")
                        } else Pair(null, "数据保存失败,${result.second!!.message}")
                    } else {
                        //网络异常,下载失败
                        Pair(null, "网络错误，数据下载失败")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return Pair(null, "数据下载失败, ${e.message}")
                }
            }

            override fun onProgressUpdate(vararg values: Long?) {
                super.onProgressUpdate(*values)
                if (context != null) {
                    funReportDownloadProgress?.invoke(values[0] ?: 0L, values[1] ?: 0L)
                }
            }

            override fun onPostExecute(result: Pair<File?, String>) {
                super.onPostExecute(result)
                if (context != null) {
                    // Success means a non-null file, so the flag never depends on the message
                    // text.
                    funPublishResult?.invoke(result.first != null, result.second, result.first)
                }
            }
        }.execute()
    }
}
